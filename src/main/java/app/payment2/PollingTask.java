/*
 * Timer task that, on every run, passes the same stored ConfirmRequest to the flow's
 * confirmOnWorker, so repeated scheduling repeats that call with one request.
 */
package app.payment2;

import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest;

import java.util.TimerTask;

public final class PollingTask extends TimerTask {

    public final PollingPaymentFlow flow;
    public final ConfirmRequest request;

    public PollingTask(PollingPaymentFlow flow, ConfirmRequest request) {
        this.flow = flow;
        this.request = request;
    }

    @Override
    public final void run() {
        flow.confirmOnWorker(request);
    }
}
