/*
 * Timer task that lowers the OTP fragment's resend countdown by one and posts an OtpTimerTask to
 * the UI thread with the formatted seconds.
 */
package app.otp;

import com.dalverel.iswmobilesdk.shared.fragments.IswOtpFragment;

import java.util.TimerTask;

public final class OtpCountdownTask extends TimerTask {

    public final IswOtpFragment fragment;
    public final String label;
    public final String idleText;

    public OtpCountdownTask(IswOtpFragment fragment, String label, String idleText) {
        this.fragment = fragment;
        this.label = label;
        this.idleText = idleText;
    }

    @Override
    public void run() {
        // Skipped once detached, since requireActivity would then have no activity to run on.
        if (!fragment.isDetached()) {
            fragment.resendCountdown -= 1;

            // Pads single digits: 9 becomes "09", while 12 stays "12".
            String secondsText = fragment.resendCountdown < 10 ? "0" + fragment.resendCountdown : String.valueOf(fragment.resendCountdown);
            final boolean countingDown = fragment.resendCountdown >= 0;

            fragment
                    .requireActivity()
                    .runOnUiThread(
                            new OtpTimerTask(countingDown, label, secondsText, fragment, idleText));
        }
    }
}
