package app.payment2

import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest
import java.util.Timer

internal class ConfirmStatusStarter(private val state: PollingPaymentFlow, private val request: ConfirmRequest) : () -> Unit {

    override fun invoke() {
        val pollingTask = PollingTask(state, request)
        state.pollTimer = Timer("Confirming code status")
        // Runs the first poll at once, then every 5000 ms until pollTimer is cancelled.
        state.pollTimer!!.schedule(pollingTask, 0, 5000)
    }

}
