/*
 * Gives payment screens shared access to the SDK's state store, the parent IswPaymentFragment's
 * payment info and cancellation, and a default handler that cancels when chooseOptionsBtn is
 * tapped.
 */
package com.dalverel.iswmobilesdk.shared.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.payment2.StateStore
import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.modules.IswPaymentFragment
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo

abstract class IswBasePaymentFragment : Fragment(), View.OnClickListener {

    private var setupDone = false
    /**
     * Looks up the store on first use only. The !! throws if the payment manager is still null at
     * that moment.
     */
    private val stateManagerLazy = lazy {
        val sdk = IswMobileSdk.instance
        sdk.paymentManager!!.stateStore
    }

    val stateManager: StateStore
        get() = stateManagerLazy.value

    val idTag: String
        get() = this::class.java.simpleName

    val isSetup: Boolean
        get() = setupDone

    /**
     * Throws if the parent fragment is missing or is not an IswPaymentFragment.
     */
    val parent: IswPaymentFragment
        get() = (parentFragment as IswPaymentFragment?)!!

    val paymentInfo: IswPaymentInfo
        get() = parent.paymentInfo

    fun cancelCurrentPayment() {
        parent.cancelCurrentPayment()
    }

    fun toast(msg: String) {
        // Does nothing once the fragment has no context.
        context?.let {  Toast.makeText(it, msg, Toast.LENGTH_LONG).show() }
    }

    /**
     * After this runs isSetup reports true, and this class never resets it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // mark setup as done
        setupDone = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // if there's a choose options button for this fragment
        view.findViewById<View>(R.id.chooseOptionsBtn)?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.chooseOptionsBtn -> cancelCurrentPayment()
        }
    }
}
