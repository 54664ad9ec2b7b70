/*
 * Runs a PollingTask on a new Timer at once and then every 5000 ms, storing that Timer in the
 * flow's pollTimer field.
 */
package app.payment2

import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest
import java.util.Timer

internal class ConfirmStatusStarter(private val flow: PollingPaymentFlow, private val request: ConfirmRequest) : () -> Unit {

    override fun invoke() {
        val pollingTask = PollingTask(flow, request)
        flow.pollTimer = Timer("Confirming code status")
        flow.pollTimer!!.schedule(pollingTask, 0, 5000)
    }

}
