/*
 * Converts failed service calls into CardResponse values and turns a response into a caller's
 * state paired with a deferred action that dispatches ViewEvent.ShowPaymentResult to the shared
 * StateStore. Request actions in this package call toCardResponse when a callback reports an
 * error, and store the handle of the call they start in pendingRequest. buildResult itself
 * dispatches nothing: a screen is shown only when its caller invokes the returned action.
 */
package app.payment2

import app.call.CallHandle
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult
import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Common base class for activating sdk
 */
abstract class BasePaymentHandler(
    val paymentInfo: IswPaymentInfo,
    val stateManager: StateStore
) {

    /**
     * Each request action that starts a call overwrites this, so it holds only the handle of the
     * most recently started call.
     */
    var pendingRequest: CallHandle? = null

    /** Extract response from throwable response */
    fun toCardResponse(error: Throwable?): CardResponse {
        // Only an HttpException can yield a server code; any other throwable, or null, falls to
        // the branch with an empty code.
        val (responseCode, responseDescription) = when (error) {
            is HttpException -> {
                val httpCode = error.code().toString()

                try {
                    // extract response code
                    val errorBody = error.response()?.errorBody()?.string()
                    if (errorBody != null) {
                        // map error body
                        val json = JSONObject(errorBody)
                        // getString throws if either key is absent or the body is not JSON, and
                        // the catch then falls back to the HTTP status; for example, a 404 whose
                        // body lacks responseCode yields ("404", "Unable to process transaction").
                        val code = json.getString("responseCode")
                        val description = json.getString("responseDescription")
                        Pair(code ?: httpCode, description ?: "Unable to process transaction")
                    } else {
                        Pair(httpCode, "Unable to process transaction")
                    }
                } catch (e: Exception) {
                    Pair(httpCode, "Unable to process transaction")
                }
            }
            else -> {
                // Network failures that are not HTTP errors, and a null error, produce an empty
                // response code with the generic description.
                Pair("", "Unable to process transaction")
            }
        }

        return CardResponse(responseCode, responseDescription)
    }

    /** Build payment result from a given response */
    fun <T> buildResult(
        paymentChannel: PaymentChannel,
        state: T,
        response: CardResponse
    ): Pair<T, (() -> Unit)?> {
        // Only the code "T1" takes the failure branch, where the result is built inside the
        // action, so paymentInfo is read when the action runs rather than now.
        val failedPayment = "T1"
        // Both branches return state with an action that shows the result screen, so
        // callers must invoke second for anything to be shown.
        return when (response.responseCode) {
            failedPayment -> {
                Pair(state) {
                    // notify result screen
                    val errorMessage =
                        response.responseDescription ?: "Error occurred while processing transaction"

                    val result = IswPaymentResult(
                        response.responseCode ?: "-1",
                        errorMessage,
                        false,
                        paymentInfo.reference,
                        paymentInfo.amount,
                        paymentChannel
                    )

                    val event = ViewEvent.ShowPaymentResult(result)
                    stateManager.dispatch(event)
                }
            }
            else -> {
                // Only "00" counts as success; every other code, including the empty code from
                // toCardResponse, gives an unsuccessful result carrying the response's own
                // description, for example "Z5" gives isSuccess false.
                val isSuccess = response.responseCode == "00"

                val description: String = response.responseDescription ?: ""

                val result = IswPaymentResult(
                    response.responseCode ?: "-1",
                    description,
                    isSuccess,
                    paymentInfo.reference,
                    paymentInfo.amount,
                    paymentChannel
                )

                // notify handler
                Pair(state) {
                    val event = ViewEvent.ShowPaymentResult(result)
                    stateManager.dispatch(event)
                }
            }
        }
    }

}
