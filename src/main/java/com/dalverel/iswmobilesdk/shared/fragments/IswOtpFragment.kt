/*
 * Collects an OTP and turns each button press into a ViewEvent on the inherited stateManager:
 * submit, resend or cancel. The host pushes OtpState through setState, which stores it and, once
 * the fragment is added, updates the title, the disable-OTP checkbox, the error label and the
 * resend button. The resend countdown runs on a java.util.Timer with OtpCountdownTask as its tick.
 * The canResend flag starts a new countdown only on the first non-resending state after load or
 * after a resending state. onDestroy cancels the timer.
 */
package com.dalverel.iswmobilesdk.shared.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.call.ErrorClearingWatcher
import app.model.Maybe
import app.model.OtpAction
import app.model.OtpState
import app.model.PaymentAction
import app.model.ViewEvent
import app.otp.OtpCountdownTask
import com.dalverel.iswmobilesdk.R
import java.util.Timer

internal class IswOtpFragment : IswBasePaymentFragment() {
    lateinit var otpEditText: EditText
    lateinit var otpTitle: TextView
    lateinit var errorLabel: TextView
    lateinit var submitOtp: CardView
    lateinit var cancelBtn: CardView
    lateinit var resendOtpBtn: Button
    lateinit var disableOtp: CheckBox

    var resendTimer: Timer? = null
    @JvmField var resendCountdown = 0
    private var canResend = true
    private lateinit var state: OtpState

    /**
     * Clears the typed code and re-enables submit, so the user can enter a new code after an
     * invalid or rejected one.
     */
    private fun showError(message: String) {
        otpEditText.setText("")
        errorLabel.text = message
        errorLabel.visibility = View.VISIBLE
        submitOtp.isEnabled = true
        submitOtp.isClickable = true
    }

    override fun onClick(view: View) {
        // validate click source if its the submit button
        view.isEnabled = false
        view.isClickable = false

        if (view.id == R.id.submitOtp) {
            // get the otp value
            var otp = otpEditText.text.toString().trim()

            // Only codes of five or more characters pass: "1234" shows the error, while "12345" is
            // dispatched.
            if (otp.isNotEmpty() && 4 < otp.length) {
                // Disabling OTP for the card is requested only when the state allows it and the
                // box is ticked. A ticked box is ignored otherwise.
                val disableOtpForCard = state.canDisableOtp && disableOtp.isChecked

                // create request params
                val param = OtpAction.ProcessOtp(otp, disableOtpForCard)
                val action = PaymentAction.OtpRequestAction(param)
                val event = ViewEvent.ProcessSelectedOption(action)

                // dispatch action
                stateManager.dispatch(event)
            } else {
                showError("Please enter a valid OTP")
            }
        } else if (view.id == R.id.retryBtn) {
            // create request params
            val param = OtpAction.ResendOtp("${state.paymentId}")
            val action = PaymentAction.OtpRequestAction(param)
            val event = ViewEvent.ProcessSelectedOption(action)

            // dispatch action
            stateManager.dispatch(event)
        } else if (view.id == R.id.cancelBtn) {
            cancelCurrentPayment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.isw_fragment_otp, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the countdown ticks once the fragment is destroyed.
        resendTimer?.cancel()
        resendTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        otpEditText = view.findViewById(R.id.pinInputEditText)
        submitOtp = view.findViewById(R.id.submitOtp)
        otpTitle = view.findViewById(R.id.otpSubTitle)
        errorLabel = view.findViewById(R.id.errorLabel)
        cancelBtn = view.findViewById(R.id.cancelBtn)
        resendOtpBtn = view.findViewById(R.id.retryBtn)
        disableOtp = view.findViewById(R.id.disableOtp)

        // clear errors when editing text
        otpEditText.addTextChangedListener(ErrorClearingWatcher(errorLabel))

        // set listeners
        cancelBtn.setOnClickListener(this)
        submitOtp.setOnClickListener(this)
        resendOtpBtn.setOnClickListener(this)

        // Replays the state set before the view existed. setState must have been called first
        // because state is lateinit.
        setState(state)
    }

    fun setState(state: OtpState) {
        this.state = state
        if (!isAdded) return

        // update text view
        otpTitle.text = state.otpMessage

        // show disable otp checkbox for card payments
        val disableOtpVisibility = if (state.canDisableOtp) View.VISIBLE else View.GONE
        disableOtp.visibility = disableOtpVisibility

        // show errors if any and make field available
        val otpError = state.otpError
        if (otpError is Maybe.Present) {
            showError(otpError.value)
        }

        // Starts a countdown only when none is pending and no resend is in flight. The resending
        // branch below re-arms canResend, so the state that follows a resend restarts the
        // countdown.
        if (canResend && !state.resending) {
            // start countdown timer
            val errorMessage = "An error occurred. Try again in" // countdown is appended to this message

            // set to show no error condition
            val noResendError = state.resendError is Maybe.Absent
            resendOtpBtn.isEnabled = false
            resendOtpBtn.isClickable = false

            // Uses the hint colour for a normal countdown and the error colour when the last
            // resend failed.
            val color = if (noResendError) R.color.iswHintTextColor else R.color.iswColorError
            resendOtpBtn.setTextColor(ContextCompat.getColor(requireContext(), color))

            // get the default message
            val message = if (noResendError) "Didn't get it? Resend new code in" else errorMessage
            val initialCountdown = 30
            val countdownMessage = if (noResendError) {
                "$message 00:30"
            } else {
                "$message 00:30"
            }

            // update content
            resendOtpBtn.text = countdownMessage

            // text shown once the countdown is over
            val successMessage = if (noResendError) "Didn't get it? Resend new code" else "Resend new code"

            // create a countdown tick
            val timerTick = OtpCountdownTask(this, message, successMessage)
            // The countdown starts at 30, matching the 00:30 in the initial button text.
            resendCountdown = initialCountdown

            // create a timer for [initialCountDown] seconds and run every second
            resendTimer = Timer("Waiting to resend")
            // The first tick runs immediately and then every 1000 ms on the Timer's own background
            // thread.
            resendTimer!!.schedule(timerTick, 0, 1000)

            // mark as resent successful
            canResend = false
        } else if(state.resending) {
            canResend = true

            // show info that we are resending otp
            resendOtpBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.iswHintTextColor
                )
            )

            // The button stays disabled while the resend is in flight. The next non-resending
            // state starts a fresh countdown and sets new text.
            resendOtpBtn.isEnabled = false
            resendOtpBtn.isClickable = false
            resendOtpBtn.text = "Resending OTP code..."
        }
    }
}
