/*
 * Dispatches an already built ViewEvent unchanged to the handler's StateStore.
 */
package app.payment2

import app.model.ViewEvent

internal class ForwardResult(private val handler: VisaAuthHandler, private val event: ViewEvent) : () -> Unit {
    override fun invoke() {
        handler.stateManager.dispatch(event)
    }
}
