/*
 * Updates an OTP fragment's resend button on each run, either showing the countdown or ending it
 * and re-enabling the button.
 */
package app.otp

import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.fragments.IswOtpFragment

import androidx.core.content.ContextCompat

internal class OtpTimerTask(private val countingDown: Boolean, private val label: String, private val seconds: String, private val fragment: IswOtpFragment, val idleText: String) : Runnable {
    override fun run() {
        // Minutes are fixed at 00, so label "Resend" with seconds "09" shows "Resend 00:09";
        // seconds appear exactly as passed.
        if(countingDown) {
            // update timer display
            fragment.resendOtpBtn.text = "$label 00:$seconds"
        } else {
            // cancel timer
            fragment.resendTimer?.cancel()
            // Clearing the count and timer reference lets a later resend start a fresh timer.
            fragment.resendCountdown = 0
            fragment.resendTimer = null

            // set style to active
            fragment.resendOtpBtn.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.iswColorPrimary
                )
            )
            fragment.resendOtpBtn.isEnabled = true
            fragment.resendOtpBtn.isClickable = true
            // update text
            fragment.resendOtpBtn.text = idleText
        }
    }
}
