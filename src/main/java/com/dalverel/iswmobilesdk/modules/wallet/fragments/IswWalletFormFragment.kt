/*
 * Collects a wallet username and password, checks them locally, and dispatches them to the shared
 * state store as a wallet credential action. Authentication results come back through setState,
 * which shows an error and re-enables the proceed button. The button is disabled on each submit
 * and re-enabled only when local validation fails or setState reports an invalid credential or
 * authentication error. A state passed to setState before the fragment is added is stored and
 * replayed in onActivityCreated, once the views are bound.
 */
package com.dalverel.iswmobilesdk.modules.wallet.fragments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.call.ErrorClearingWatcher
import app.model.Maybe
import app.model.PaymentAction
import app.model.WalletAction
import app.model.VerveWalletState
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.fragments.IswBasePaymentFragment
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.WalletUserCredential

class IswWalletFormFragment : IswBasePaymentFragment() {

    // views
    lateinit var proceedBtn: CardView
    lateinit var etUsername: EditText
    lateinit var etPassword: EditText
    lateinit var errorText: TextView

    /**
     * Holds a state received before the fragment was added, so onActivityCreated can apply it
     * later.
     */
    private var state: VerveWalletState = VerveWalletState()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.isw_fragment_wallet_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // capture view
        proceedBtn = view.findViewById(R.id.btnGetCards)
        errorText = view.findViewById(R.id.errorLabel)
        etUsername = view.findViewById(R.id.etUserName)
        etPassword = view.findViewById(R.id.etPassword)

        // bind listeners
        etUsername.addTextChangedListener(ErrorClearingWatcher(errorText))
        etPassword.addTextChangedListener(ErrorClearingWatcher(errorText))


        // Replaces the listener the base class set on the same view; both paths end in cancelling
        // the current payment through the parent.
        view.findViewById<View>(R.id.chooseOptionsBtn)?.setOnClickListener(::onCancelClick)
        proceedBtn.setOnClickListener(::onProceedClick)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Views were bound in onViewCreated, which runs before this, so the stored state can touch
        // them here.
        setState(state)
    }

    /**
     * invalidCredential takes precedence over errorAuthenticating. If neither is set, the label
     * and button are left as they are, so a button disabled by onProceedClick stays disabled.
     */
    fun setState(state: VerveWalletState) {
        // if fragment is not yet added, store state locally
        if (!isAdded) {
            this.state = state
            return
        }

        // notify user of invalid credentials
        if (state.invalidCredential) {
            errorText.text = "Invalid username or password"
            errorText.visibility = View.VISIBLE
            proceedBtn.isEnabled = true
            proceedBtn.isClickable = true
        } else if (state.errorAuthenticating is Maybe.Present) {
            errorText.text = state.errorAuthenticating.value
            errorText.visibility = View.VISIBLE
            proceedBtn.isEnabled = true
            proceedBtn.isClickable = true
        }
    }


    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        parent.cancelCurrentPayment()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onProceedClick(view: View) {
        // disable button while credentials are processed
        proceedBtn.apply {
            isEnabled = false
            isClickable = false
        }

        // The predicate trims every character with a code at or below space, control characters
        // included, from both ends.
        val username = etUsername.text.toString().trim { it <= ' ' }
        val password = etPassword.text.toString().trim { it <= ' ' }

        val isUsernameEmpty = username.isEmpty()
        val isEmailField = Patterns.EMAIL_ADDRESS.matcher(username).matches()
        val isPhone = Patterns.PHONE.matcher(username).matches()
        val isInvalidUsername = isUsernameEmpty || (!isEmailField && !isPhone)
        val isEmptyPassword = password.isEmpty()

        if (isInvalidUsername || isEmptyPassword) {
            // state error and show it
            val message = when {
                isInvalidUsername -> "enter a valid email or phone"
                isEmptyPassword -> "enter a valid password"
                else -> ""
            }
            errorText.text = message
            errorText.visibility = View.VISIBLE

            // enable buttons
            proceedBtn.apply {
                isEnabled = true
                isClickable = true
            }
            return
        }

        // submit credentials
        val credential = WalletUserCredential(username, password)

        val action = ViewEvent.ProcessSelectedOption(
                PaymentAction.VerveWalletAction(
                        WalletAction.ProcessCredentials(credential)
                )
        )
        // After dispatch the button stays disabled until setState reports a failure.
        stateManager.dispatch(action)
    }

}
