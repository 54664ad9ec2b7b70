/*
 * Hosts the payment flow's child pages and switches between them according to the AppState passed
 * to setState. Each call reads the current view state. If the page on screen already has the
 * matching type, it hands the sub-state to that page and stops. Otherwise it builds a new page,
 * gives it the state (and the payment info, for the card and wallet pages) and swaps it into
 * R.id.currentPage on the child back stack. The options page is kept in homePage, so returning to
 * options pops back to it rather than creating another one.
 */
package com.dalverel.iswmobilesdk.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.modules.card.IswCardFragment
import com.dalverel.iswmobilesdk.modules.home.IswPaymentOptionsFragment
import com.dalverel.iswmobilesdk.modules.ussdqr.IswQrFragment
import com.dalverel.iswmobilesdk.modules.ussdqr.IswUssdFragment
import com.dalverel.iswmobilesdk.modules.wallet.IswWalletFragment
import com.dalverel.iswmobilesdk.shared.fragments.IswBasePaymentFragment
import com.dalverel.iswmobilesdk.shared.fragments.IswOtpFragment
import com.dalverel.iswmobilesdk.shared.fragments.IswResultFragment
import com.dalverel.iswmobilesdk.shared.fragments.IswVisaFragment
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantResponse
import app.model.AppState
import app.model.Maybe
import app.model.ViewState.CardState
import app.model.ViewState.OptionsState
import app.model.ViewState.OtpPaymentState
import app.model.ViewState.QrCodeState
import app.model.ViewState.ResultState
import app.model.ViewState.UssdCodeState
import app.model.ViewState.VisaState
import app.model.ViewState.WalletState
import app.model.ViewEvent.ChooseAnOption

class IswPaymentFragment : Fragment() {
    var homePage: IswPaymentOptionsFragment? = null
    var currentPage: IswBasePaymentFragment? = null
    /**
     * Resolved on first use, so the SDK's payment manager only has to exist once something
     * dispatches; the !! throws if it is still null then.
     */
    val stateManagerLazy = lazy {
        IswMobileSdk.instance.paymentManager!!.stateStore
    }
    /**
     * The card and wallet branches of setState read this, so it must have been restored in
     * onCreate before either of those states arrives.
     */
    lateinit var paymentInfo: IswPaymentInfo
    /**
     * Assigned only when an OptionsState builds the home page, so cancelCurrentPayment throws if
     * it runs before that has happened.
     */
    lateinit var options: MerchantResponse
    /**
     * Must be set by a setState call before onViewCreated runs, which reads it.
     */
    lateinit var appState: AppState

    /**
     * Sends the flow back to the options screen through the shared store, using the merchant
     * options captured when the home page was first built.
     */
    fun cancelCurrentPayment() {
        stateManagerLazy.value.dispatch(ChooseAnOption(options))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment arguments win over saved state; with neither, onCreate returns and paymentInfo
        // stays uninitialized.
        val args = arguments ?: savedInstanceState ?: return

        paymentInfo = args.getParcelable<IswPaymentInfo>(KEY_PAYMENT_INFO) ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.isw_fragment_payment, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replays the state stored by any setState call made before the fragment was added.
        setState(appState)
    }

    fun setState(appState: AppState) {
        this.appState = appState
        // The state is stored before this check, so a call that arrives while detached is not
        // lost; onViewCreated replays it.
        if (!isAdded) return

        // An absent view state leaves the current page untouched.
        when (val currentView = appState.currentView) {
            is Maybe.Present -> {
                val pageState = currentView.value
                val page = when (pageState) {
                    is QrCodeState -> {
                        (currentPage as? IswQrFragment)?.let { page ->
                            page.setState(pageState.state)
                            // This return leaves setState entirely, so the transaction at the
                            // bottom is skipped and the existing QR page updates in place; the
                            // other reuse branches work the same way.
                            return
                        }
                        IswQrFragment().also { page ->
                            page.setState(pageState.state)
                        }
                    }
                    is UssdCodeState -> {
                        (currentPage as? IswUssdFragment)?.let { page ->
                            page.setState(pageState.state)
                            return
                        }
                        IswUssdFragment().also { page ->
                            page.setState(pageState.state)
                        }
                    }
                    is WalletState -> {
                        (currentPage as? IswWalletFragment)?.let { page ->
                            page.state = pageState.state
                            return
                        }
                        IswWalletFragment().also { page ->
                            page.arguments = Bundle().apply {
                                // Card and wallet pages get the payment info in their arguments
                                // because they display or use the amount.
                                putParcelable("payment_amount_key", paymentInfo)
                            }
                            page.state = pageState.state
                        }
                    }
                    is CardState -> {
                        (currentPage as? IswCardFragment)?.let { page ->
                            page.setState(pageState.state)
                            return
                        }
                        IswCardFragment().also { page ->
                            page.arguments = Bundle().apply {
                                putParcelable("payment_amount_key", paymentInfo)
                            }
                            page.setState(pageState.state)
                        }
                    }
                    is OtpPaymentState -> {
                        (currentPage as? IswOtpFragment)?.let { page ->
                            page.setState(pageState.state)
                            return
                        }
                        IswOtpFragment().also { page ->
                            page.setState(pageState.state)
                        }
                    }
                    is VisaState -> {
                        (currentPage as? IswVisaFragment)?.let { page ->
                            page.setState(pageState.state)
                            return
                        }
                        IswVisaFragment().let { page ->
                            page.arguments = Bundle()
                            page.setState(pageState.state)
                            page.setState(pageState.state)
                            page
                        }
                    }
                    is ResultState -> {
                        // A result page is never reused, so each ResultState makes a fresh page
                        // and a new back-stack entry.
                        IswResultFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable(IswResultFragment.KEY_RESULT, pageState.state)
                            }
                        }
                    }
                    is OptionsState -> {
                        homePage?.let {
                            currentPage = it
                            // With flags 0, popBackStack removes the entries above the one named
                            // idTag and keeps homePage itself on top. The options held in this
                            // state are not reapplied on this path.
                            childFragmentManager.popBackStack(it.idTag, 0)
                            return
                        }
                        options = pageState.options
                        IswPaymentOptionsFragment().also {
                            it.setOptions(options.paymentOptions)
                            // Remembered so that later OptionsState calls take the pop-back path
                            // above.
                            homePage = it
                        }
                    }
                }

                if (page != currentPage) {
                    currentPage = page
                    // Each page is added under its idTag as both fragment tag and back-stack name;
                    // the options branch relies on that name when it pops back.
                    childFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.isw_fade_in,
                            R.anim.isw_fade_out,
                            R.anim.isw_fade_in,
                            R.anim.isw_fade_out
                        )
                        .replace(R.id.currentPage, page, page.idTag)
                        .addToBackStack(page.idTag)
                        .commit()
                    // Runs the commit immediately rather than on a later frame, so the child
                    // fragment manager already holds the new page when the next setState arrives.
                    childFragmentManager.executePendingTransactions()
                }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Key under which onCreate looks up the IswPaymentInfo in the arguments or saved state.
         */
        val KEY_PAYMENT_INFO = "payment_info_key"
    }
}
