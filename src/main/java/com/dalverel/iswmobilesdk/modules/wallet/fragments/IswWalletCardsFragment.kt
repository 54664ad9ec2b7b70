/*
 * Shows the wallet's saved cards in a horizontal carousel, lets the user pick one, and turns that
 * pick plus any extra fields into a card payment sent to stateManager. A state assigned while the
 * fragment is added builds the carousel through renderWallet, unless an adapter already exists.
 * The adapter reports selection changes to toggleSelectedCard, which shows or hides the expiry,
 * CVV and PIN fields and toggles carousel scrolling. onPayClicked runs validateInputs, then builds
 * an IswCard from the selected card and the field text.
 */
package com.dalverel.iswmobilesdk.modules.wallet.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.call.CardDeviceInfoProvider
import app.call.ErrorClearingWatcher
import app.model.Maybe
import app.model.PaymentAction
import app.model.VerveWalletState
import app.model.ViewEvent
import app.model.WalletAction
import app.snap.CardCarouselAdapter
import app.snap.ScrollVectorSnapHelper
import app.wallet.CardFieldsClearer
import app.wallet.CollapseFieldsUpdater
import app.wallet.ExpandFieldsUpdater
import app.wallet.FormContainerHider
import com.google.android.material.textfield.TextInputLayout
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.modules.wallet.utils.DisablingLayoutManager
import com.dalverel.iswmobilesdk.shared.fragments.IswBasePaymentFragment
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Wallet
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.WalletPaymentMethod
import com.dalverel.iswmobilesdk.shared.views.edittext.CardExpiryEditText

internal class IswWalletCardsFragment : IswBasePaymentFragment() {
    /**
     * Set only by toggleSelectedCard. Null means no card is picked, and validateInputs treats that
     * as invalid, so paying does nothing.
     */
    private var selectedPaymentMethod: WalletPaymentMethod? = null
    /**
     * Stays null until renderWallet builds the carousel. The state setter renders only while it is
     * null.
     */
    private var cardsAdapter: CardCarouselAdapter? = null
    /**
     * Filled in after the first layout pass by recordSubtitleHeight, and zero until then.
     */
    var subtitleHeight: Int = 0

    private fun recordSubtitleHeight() {
        this.subtitleHeight = subtitleLabel.height
    }

    private fun toggleSelectedCard(newCard: WalletPaymentMethod?) {
        selectedPaymentMethod = newCard

        if (selectedPaymentMethod != null) {
            val bin = newCard!!.cardTypeGatewayConfiguration

            // The expiry field is shown only for cards without a stored expiry, which matches how
            // onPayClicked picks the expiry source.
            expiryContainer.visibility = if (selectedPaymentMethod!!.hasExpiryDate) View.GONE else View.VISIBLE
            cvvContainer.visibility = if (bin.supportsCvv2) View.VISIBLE else View.GONE
            pinContainer.visibility = if (bin.supportsPin) View.VISIBLE else View.GONE

            // The form starts transparent so it fades in over 350 ms alongside the field animator.
            formContainer.alpha = 0f
            formContainer.visibility = View.VISIBLE
            formContainer.animate()
                .alpha(1f)
                .setDuration(350)
                .setListener(null)
                .start()

            val interpolator = AccelerateDecelerateInterpolator()
            val animator = ValueAnimator.ofFloat(1f, 0f)

            animator.addUpdateListener(ExpandFieldsUpdater(this))
            animator.duration = 350
            animator.interpolator = interpolator
            animator.start()

        } else {
            // Deselecting fades the form out, with FormContainerHider given this fragment as the
            // listener for that fade.
            formContainer.animate()
                .alpha(0f)
                .setDuration(350)
                .setListener(FormContainerHider(this))
                .start()
            val interpolator = AccelerateDecelerateInterpolator()
            val animator = ValueAnimator.ofFloat(0f, 1f)

            animator.addUpdateListener(CollapseFieldsUpdater(this))
            animator.duration = 350
            animator.interpolator = interpolator
            // Unlike the expand animator, the collapse animator also carries CardFieldsClearer as
            // a lifecycle listener.
            animator.addListener(CardFieldsClearer(this))
            animator.start()

        }

        // The cast relies on the layout manager set in renderWallet; its scrolling is on exactly
        // while no card is selected.
        val lm = cardsRecyclerView.layoutManager as DisablingLayoutManager
        lm.horizontalScrollEnabled = selectedPaymentMethod == null
    }

    private fun onPayClicked(v: View) {
        // validateInputs returns true on bad input and also when no card is selected, so in both
        // cases nothing is sent.
        if (validateInputs()) return

        // The button is disabled before the payment is dispatched, and this method does not enable
        // it again.
        payButton.isEnabled = false
        payButton.isClickable = false

        selectedPaymentMethod?.let {
            val bin = it.cardTypeGatewayConfiguration

            val expiryMonth: String
            val expiryYear: String
            val cvv: String
            val pin: String

            // A stored expiry is read from the card and must be non-null. Otherwise, month and
            // year come from the expiry field.
            if (it.hasExpiryDate) {
                expiryMonth = it.expiryMonth!!
                expiryYear = it.expiryYear!!
            } else {
                expiryMonth = expiryEditText.cardExpiryMonth
                expiryYear = expiryEditText.cardExpiryYear
            }

            // When the card type reports no CVV2 or no PIN support, fixed literals are sent in
            // place of field text.
            if (bin.supportsCvv2) {
                cvv = cvvEditText.text.toString()
            } else {
                cvv = "fff"
            }

            if (bin.supportsPin) {
                pin = pinEditText.text.toString()
            } else {
                pin = "ffff"
            }

            // In this constructor call, the year comes before the month.
            val card = IswCard(
                it.cardHash,
                expiryYear,
                expiryMonth,
                cvv,
                it.cardIdentifier
            )
            card.cardPin = pin


            // prepare is called with the context before deviceInfo on every payment attempt.
            CardDeviceInfoProvider.prepare(requireContext())
            val deviceInfo = CardDeviceInfoProvider.deviceInfo(requireContext())

            // prep action
            val action = PaymentAction.VerveWalletAction(
                WalletAction.ProcessPayment(
                    card = card,
                    deviceInfo = deviceInfo
                )
            )
            // The card is wrapped as ProcessPayment inside VerveWalletAction and handed to
            // stateManager as the selected option.
            stateManager.dispatch(ViewEvent.ProcessSelectedOption(option = action))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sends the stored state back through the setter now that the fragment is added, so a
        // state assigned early still renders.
        state = state
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.isw_fragment_wallet_cards, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit views are bound here, before onActivityCreated sends the state back
        // through the setter. renderWallet and the field toggles depend on them.
        cardsRecyclerView = view.findViewById(R.id.rvCards)
        payButton = view.findViewById(R.id.btnPay)
        payButtonText = view.findViewById(R.id.btnPayText)
        errorText = view.findViewById(R.id.errorLabel)
        subtitleLabel = view.findViewById(R.id.walletSubTitle)
        expiryContainer = view.findViewById(R.id.etExpiryContainer)
        cvvContainer = view.findViewById(R.id.etCvvContainer)
        pinContainer = view.findViewById(R.id.etPinContainer)
        formContainer = view.findViewById(R.id.walletCardFormContainer)
        expiryEditText = view.findViewById(R.id.etExpiry)
        cvvEditText = view.findViewById(R.id.etCvv)
        pinEditText = view.findViewById(R.id.pinInputEditText)

        expiryEditText.addTextChangedListener(ErrorClearingWatcher(errorText))
        cvvEditText.addTextChangedListener(ErrorClearingWatcher(errorText))
        pinEditText.addTextChangedListener(ErrorClearingWatcher(errorText))

        // Posting delays the read until after layout, when the label has a measured height.
        subtitleLabel.post(this::recordSubtitleHeight)

        // The button may be absent from the layout, hence the safe call.
        val changeOptions = view.findViewById<View>(R.id.chooseOptionsBtn)
        changeOptions?.setOnClickListener { onCancelClicked(it) }
    }

    private fun onCancelClicked(unused: View) {
        parent.cancelCurrentPayment()
    }

    /**
     * Display wallet card data
     */
    private fun renderWallet(wallet: Wallet) {
        val payString = getString(R.string.isw_title_pay_action_string, paymentInfo.amountString)
        payButtonText.text = payString

        // With more than two cards, for example three, clipping to padding is turned off so
        // neighbouring cards can draw into the padding.
        val shouldOverflow = wallet.paymentMethods.size > 2

        // A wallet with no user or no cards cancels the payment through the parent and builds
        // nothing.
        if (wallet.user == null || wallet.paymentMethods.isEmpty()) {
            toast("No Wallet information found")
            parent.cancelCurrentPayment()
            return
        }

        // The same snap helper is attached to the list and passed to the adapter, along with
        // toggleSelectedCard as the selection callback.
        val helper = ScrollVectorSnapHelper()
        helper.attachToRecyclerView(cardsRecyclerView)
        cardsAdapter = CardCarouselAdapter(
            wallet.paymentMethods,
            cardsRecyclerView,
            helper,
            ::toggleSelectedCard
        )

        cardsRecyclerView.adapter = cardsAdapter
        // toggleSelectedCard casts to this type, so setting a different layout manager here would
        // break that cast.
        cardsRecyclerView.layoutManager = DisablingLayoutManager(requireContext())
        cardsRecyclerView.clipToPadding = !shouldOverflow

        if (wallet.paymentMethods.isEmpty()) {
            payButton.isClickable = false
            payButton.isEnabled = false
        } else {
            payButton.setOnClickListener(this::onPayClicked)
        }
    }

    /**
     * View state handlers
     */

    var state: VerveWalletState = VerveWalletState()
        set(value) {
            // While the fragment is not added, the value is only stored, and onActivityCreated
            // later sends it back through the setter.
            if (!isAdded) {
                field = value
                return
            }

            // Once cardsAdapter exists, later states are not rendered again.
            if (cardsAdapter == null) {
                when (val wallet = value.wallet) {
                    is Maybe.Absent -> {
                        toast("No cards available")
                    }
                    is Maybe.Present -> {
                        renderWallet(wallet.value)
                    }
                }
            }
        }

    /**
     * Validates card inputs
     */
    private fun validateInputs(): Boolean {
        // Returns true when something is invalid. With no card selected nothing is checked and
        // true is returned, so pay stays usable until a card is chosen.
        selectedPaymentMethod?.run {
            val binConfig = this.cardTypeGatewayConfiguration

            val cvv = cvvEditText.text.toString()
            val pin = pinEditText.text.toString()

            // Each check passes when the card does not need that field: a stored expiry, no CVV2
            // support or no PIN support.
            val validExpiry = this.hasExpiryDate || expiryEditText.isValidExpiry()
            val validCvv = !binConfig.supportsCvv2 ||
                    (binConfig.supportsCvv2 && cvv.length == 3)
            // For example, a PIN of 123 fails and 12345 passes. A CVV must be exactly three
            // characters.
            val validPin = !binConfig.supportsPin ||
                    (binConfig.supportsPin && pin.length in 4..6)


            // Only the first failure is reported, in the order expiry, CVV, PIN.
            val (message, invalid) = when {
                (!validExpiry) -> "Invalid expiry" to true
                (!validCvv) -> "Invalid cvv" to true
                (!validPin) -> "Invalid pin" to true
                else -> "" to false
            }
            // A valid result leaves the error label as it is.
            if (invalid) {
                errorText.text = message
                errorText.visibility = View.VISIBLE
            }

            return invalid
        }
        return true
    }

    /**
     * Elements
     */
    internal lateinit var subtitleLabel: TextView
    private lateinit var cardsRecyclerView: RecyclerView
    private lateinit var payButton: CardView
    private lateinit var errorText: TextView
    private lateinit var payButtonText: TextView
    internal lateinit var formContainer: LinearLayout
    internal lateinit var expiryContainer: TextInputLayout
    internal lateinit var cvvContainer: TextInputLayout
    internal lateinit var pinContainer: TextInputLayout
    private lateinit var expiryEditText: CardExpiryEditText
    private lateinit var cvvEditText: EditText
    private lateinit var pinEditText: EditText


}
