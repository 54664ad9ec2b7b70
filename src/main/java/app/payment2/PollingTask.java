package app.payment2;

import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest;

import java.util.TimerTask;

public final class PollingTask extends TimerTask {

    public final PollingPaymentFlow gateway;
    public final ConfirmRequest request;

    public PollingTask(PollingPaymentFlow gateway, ConfirmRequest request) {
        this.gateway = gateway;
        this.request = request;
    }

    @Override
    public final void run() {
        // Runs on the Timer thread, reusing the same request on every tick.
        gateway.confirmOnWorker(request);
    }
}
