/*
 * Shows a payment bottom sheet built from the payment info in the launching intent and keeps it in
 * step with the SDK's shared state store. The activity registers as a store observer in onCreate,
 * keeps each state it is sent, and passes it to the sheet only while resumed. Completing or
 * cancelling unregisters the observer, finishes the activity, then hands the outcome to the SDK
 * singleton.
 */
package com.dalverel.iswmobilesdk.modules

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.model.AppState
import app.model.Maybe
import app.model.ViewState
import app.payment2.StateStore
import app.payment2.StatusListener
import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult

internal class IswPaymentActivity : AppCompatActivity(), IswMobileSdk.IswPaymentCallback, StatusListener {

    /**
     * Turns false once finish() has run, which onCreate checks before pushing the store's state.
     */
    override fun isActive(): Boolean = !isFinishing

    /**
     * Resolved on first access; the SDK's paymentManager must be set by then or the !! throws.
     */
    val stateManager: StateStore by lazy {
        IswMobileSdk.instance.paymentManager!!.stateStore
    }
    private lateinit var bottomSheet: IswPaymentBottomSheetFragment

    private lateinit var state: AppState
    /**
     * Cleared in onStop, so states that arrive in the background are only stored and get applied
     * on the next onResume.
     */
    private var isResumed = false

    override fun finish() {
        super.finish()

        // overide animations
        overridePendingTransition(0, R.anim.isw_fade_out)
    }

    /**
     * super is never called, so pressing back never finishes the activity by itself.
     */
    override fun onBackPressed() {
        // only close the sheet while the payment options are shown
        when (val view = state.currentView) {
            is Maybe.Present -> when (view.value) {
                is ViewState.OptionsState -> bottomSheet.dismiss()
                else -> Unit
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.isw_activity_payment)
        isResumed = true

        val params = intent.getParcelableExtra<IswPaymentInfo>("kye_payment_info")
        params?.let {

            // create payment fragment
            bottomSheet = IswPaymentBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(IswPaymentBottomSheetFragment.KEY_PAYMENT_INFO, it)
                }
            }

            // setup bottom sheet fragment
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.bottomSheet, bottomSheet)
                .commit()
        }

        stateManager.apply {
            observers.add(this@IswPaymentActivity)
            // push the store's current state
            if (isActive()) {
                onStatusChanged(state)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stateManager.observers.remove(this)
    }

    override fun onPaymentCompleted(result: IswPaymentResult) {
        // Unregistering first stops further states from reaching an activity that is closing.
        stateManager.observers.remove(this)

        finish()
        IswMobileSdk.instance.setResult(result)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true

        if (isResumed) {
            bottomSheet.setState(state)
        }
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
    }

    override fun onUserCancel() {
        stateManager.observers.remove(this)

        finish()
        IswMobileSdk.instance.cancelPayment()
    }

    override fun onStatusChanged(newState: AppState) {
        // Always stored, even while stopped, so onResume can pass on the latest state.
        state = newState

        if (isResumed) {
            bottomSheet.setState(newState)
        }
    }

    companion object
}
