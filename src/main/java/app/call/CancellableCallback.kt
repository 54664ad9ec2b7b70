/*
 * Wraps a Retrofit call so its outcome reaches one handler on the main thread after a 500 ms
 * delay, and can be stopped through the returned CallHandle. enqueue stores the handler, starts
 * the call and wires the handle's cancel hook to Call.cancel. Both callbacks clear that hook, drop
 * the outcome if cancelled, and route it through deliverDelayed, which checks the flag again just
 * before delivering.
 */
package app.call

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class CancellableCallback<T>(private val call: Call<T>) : Callback<T> {
    private val handle = CallHandle()
    private var responseHandler: ((T?, Throwable?) -> Unit)? = null

    fun enqueue(responseHandler: (response: T?, throwable: Throwable?) -> Unit): CallHandle {
        this.responseHandler = responseHandler
        call.enqueue(this)

        handle.onCancel = Runnable { cancelCall() }
        return handle
    }

    override fun onFailure(call: Call<T?>, t: Throwable) {
        handle.onCancel = null
        if (call.isCanceled) return
        if (handle.cancelled) return
        // deliver with 500 mills delay
        deliverDelayed(result = null, error = t)
    }

    override fun onResponse(call: Call<T?>, response: Response<T?>) {
        handle.onCancel = null
        // terminate early if request was cancelled
        if (handle.cancelled) return

        // otherwise process the response
        when {
            response.isSuccessful -> deliverDelayed(result = response.body(), error = null)
            // Codes 400 to 511 become an HttpException with a null result; any other unsuccessful
            // code, such as 302, reaches the handler as body() with no error.
            response.code() in 400..511 -> deliverDelayed(null, HttpException(response))
            else -> deliverDelayed(result = response.body(), error = null)
        }
    }

    private fun cancelCall() = call.cancel()
    /**
     * The !! relies on enqueue having stored the handler first.
     */
    private fun deliverResult(result: T?, error: Throwable?) = responseHandler!!.invoke(result, error)
    private fun deliverDelayed(result: T?, error: Throwable?) {
        // Results reach the handler on the main thread 500 ms after the call completes, unless
        // the handle is cancelled meanwhile.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!handle.cancelled) deliverResult(result, error)
        }, 500)
    }
}
