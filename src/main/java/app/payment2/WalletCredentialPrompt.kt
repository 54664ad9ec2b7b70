package app.payment2

import app.model.PaymentAction
import app.model.WalletAction
import app.model.ViewEvent

/**
 * Represents the action for asking the user for wallet credentials
 */
internal class WalletCredentialPrompt(private val handler: WalletHandler) : () -> Unit {
    /**
     * Credential entry is started with an empty string, so nothing from an earlier attempt is
     * carried into it.
     */
    override fun invoke() {
        //Notify user of action
        val result = ViewEvent.ProcessSelectedOption(
            PaymentAction.VerveWalletAction(WalletAction.EnterCredentials(""))
        )
        handler.stateManager.dispatch(result)
    }
}
