/*
 * Marks a call cancelled, then runs any registered cancel hook.
 */
package app.call

class CallHandle {
    fun cancel() {
        cancelled = true
        onCancel?.run()
    }

    internal var onCancel: Runnable? = null
    internal var cancelled = false
}
