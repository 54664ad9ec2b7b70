/*
 * Reduces payment-flow actions into a new AppState plus an optional side-effect function, for the
 * card, OTP, QR, USSD, Verve wallet and Visa channels. reduceAction is the single reducer handed
 * to StateStore. It first cancels pending work, then handles top-level actions itself or routes
 * ProcessSelectedOption to processSelectedOption. That method takes the channel's sub-state out of
 * currentView and passes it to a per-channel reducer, which returns the new sub-state and an
 * effect. The store wraps the sub-state back into currentView and lifts its loading flag, and for
 * card, QR and USSD also its error, to the app level. The effects are built with lazily created
 * handlers that all share paymentInfo and the one stateStore.
 */
package app.payment2

import app.call.CallHandle
import app.model.ViewEvent as AppAction
import app.model.AppState
import app.model.CardState
import app.model.CredentialType
import app.model.LoadingState
import app.model.Maybe
import app.model.PaymentAction
import app.model.ViewState
import app.model.QrCodeState
import app.model.QrEvent
import app.model.OtpAction
import app.model.OtpState
import app.model.TransactionStatus
import app.model.UssdCodeState
import app.model.UssdEvent
import app.model.VerveWalletState
import app.model.VisaAction
import app.model.VisaState
import app.model.WalletResult
import app.model.AuthMethod
import app.model.CardAction
import app.model.WalletAction
import app.payment.ServiceLocator
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo

/**
 * Holds the payment flow state and reduces [AppAction]s for each payment option,
 * handing side effects to the per-channel handlers.
 *
 * @param paymentInfo The [IswPaymentInfo] object containing all necessary data for the transaction.
 */
class PaymentStore(val paymentInfo: IswPaymentInfo) {

    // Current pending request, cancelled whenever a new action is reduced.
    internal var pendingRequest: CallHandle? = null

    /**
     * Every action first cancels pendingRequest and the QR and USSD flows' pending work, so a
     * running poll or request stops as soon as any other action arrives, even one for another
     * channel. The result pairs the new AppState with the side effect to run next, or null when
     * the action only changes state; StateStore is built with this function as its reducer.
     */
    private fun reduceAction(state: AppState, action: AppAction): Pair<AppState, (()->Unit)?> {
        // Clean up any pending requests or timers from previous states before proceeding.
        pendingRequest?.cancel()
        // Cleared after cancelling so the next action does not cancel the same handle again.
        pendingRequest = null

        // Reading qrReducer and ussdReducer here builds both lazy handlers, with stateStore, on
        // the first reduced action.
        qrReducer.cancelPending()
        ussdReducer.cancelPending()

        // Top-level actions change only loading, error, paymentState or currentView; Start is the
        // only one among them that returns an effect, and channel actions go to
        // processSelectedOption.
        return when(action) {
            is AppAction.Dismiss -> {
                // Mark the transaction as complete.
                state.copy(paymentState = TransactionStatus.COMPLETED) to null
            }
            is AppAction.Retry -> {
                // Mark the transaction as cancelled.
                state.copy(paymentState = TransactionStatus.CANCELLED) to null
            }
            is AppAction.Start -> {
                // Start the payment flow by fetching the available payment options.
                val fn = MerchantInfoFetcher(this)
                // The loading text stays while MerchantInfoFetcher, given this store, runs as the
                // returned effect.
                state.copy(loading = LoadingState.Loading("Retrieving payment options...")) to fn
            }
            is AppAction.ProcessSelectedOption -> processSelectedOption(state, action)
            is AppAction.ErrorLoadingOptions -> {
                // currentView is kept; only loading is cleared and the error set.
                state.copy(loading = LoadingState.Idle, error = Maybe.Present(action.error)) to null
            }
            is AppAction.ChooseAnOption -> {
                // Showing the options clears any earlier error and replaces whatever channel view
                // was current, which also discards that channel's sub-state.
                state.copy(
                    loading = LoadingState.Idle,
                    error = Maybe.Absent(),
                    currentView = Maybe.Present(ViewState.OptionsState(action.options))
                ) to null
            }
            is AppAction.ShowPaymentResult -> {
                // The result view replaces the channel view, so later channel events other than
                // each channel's starting event find no sub-state and are dropped by
                // processSelectedOption.
                state.copy(
                    loading = LoadingState.Idle,
                    error = Maybe.Absent(),
                    currentView = Maybe.Present(ViewState.ResultState(action.result))
                ) to null
            }
        }
    }

    /**
     * Each branch takes the channel's sub-state from currentView only when that view is current,
     * reduces the action with it, then wraps the new sub-state back into currentView. An action is
     * reduced only if its view is current or it is the channel's starting action (card Reset,
     * OtpAction.EnterOtp, QrEvent.Idle, UssdEvent.BackToStart, WalletAction.Idle,
     * VisaAction.EnterVisaOtp); otherwise the state comes back unchanged with no effect.
     */
    private fun processSelectedOption(state: AppState, action: AppAction.ProcessSelectedOption): Pair<AppState, (() -> Unit)?> {
        // Null when no view is present or the current view belongs to another channel.
        val cardState = (state.currentView as? Maybe.Present)?.value?.let {
            (it as? ViewState.CardState)?.state
        }

        val option = action.option

        return when(option) {
            is PaymentAction.CardAction -> {
                // Because of this guard, cardState is non-null in every branch except Reset, which
                // is what the !! below rely on.
                if (cardState != null || option.action is CardAction.Reset) {

                    val (cardSt, fn) = when (val a = option.action) {
                        CardAction.Reset -> {
                            // Reset starts from a default CardState and ignores any existing one.
                            CardState() to null
                        }
                        is CardAction.ProcessCardConfig -> {
                            // When the card config supports a PIN, the flow just switches input to
                            // PIN with no request; otherwise the state is kept and
                            // CardAuthResponder runs with the action and cardReducer.
                            if (a.config.supportsPin) {
                                cardState!!.copy(
                                    loading = LoadingState.Idle,
                                    inputState = CredentialType.PIN
                                ) to null
                            } else {
                                cardState!! to CardAuthResponder(a, cardReducer)
                            }
                        }
                        is CardAction.ProcessPayment -> {
                            // cardReducer builds both the new card state and its effect.
                            cardReducer.beginCardPayment(
                                cardState!!,
                                a.card,
                                a.deviceInfo
                            )
                        }
                        is CardAction.ProcessedPaymentResult -> {
                            cardReducer.handleCardResponse(cardState!!, a.result)
                        }
                        is CardAction.RetrieveCardConfig -> {
                            // Stores the card, marks input as Card and shows loading while
                            // CardBinLookup runs with the card and device info.
                            cardState!!.copy(
                                loading = LoadingState.Loading("Processing..."),
                                card = Maybe.Present(a.card),
                                inputState = CredentialType.Card
                            ) to CardBinLookup(cardReducer, a.card, a.deviceInfo)
                        }
                    }

                    // The card state's loading and error are lifted to the app level, so the
                    // top-level flags mirror the card view.
                    state.copy(
                        loading = cardSt.loading,
                        error = cardSt.error,
                        currentView = Maybe.Present(ViewState.CardState(cardSt))
                    ) to fn
                } else state to null
            }
            is PaymentAction.OtpRequestAction -> {
                // Same lookup as for the card: null unless the OTP view is current.
                val otpState = (state.currentView as? Maybe.Present)?.value?.let {
                    (it as? ViewState.OtpPaymentState)?.state
                }

                // Only EnterOtp may start the OTP flow; other OTP events, such as a late result,
                // are ignored unless the OTP view is current.
                if (otpState != null || option.action is OtpAction.EnterOtp) {
                    // reduceOtpAction is given the whole AppState and returns it already wrapped,
                    // unlike the other channels, whose reducers return only the sub-state.
                    reduceOtpAction(state, otpState, option.action)
                } else state to null
            }
            is PaymentAction.QrCodeAction -> {
                val qrState = (state.currentView as? Maybe.Present)?.value?.let {
                    (it as? ViewState.QrCodeState)?.state
                }

                // Idle is the only QR event allowed without a current QR view; it ignores qrState,
                // as does GenerateQr.
                if (qrState != null || option.action is QrEvent.Idle) {
                    val (qrCodeState, fn) = reduceQrAction(qrState, option.action)

                    state.copy(
                        loading = qrCodeState.loadingQr,
                        error = qrCodeState.error,
                        currentView = Maybe.Present(ViewState.QrCodeState(qrCodeState))
                    ) to fn
                } else state to null
            }
            is PaymentAction.UssdCodeAction -> {
                val ussdCodeState = (state.currentView as? Maybe.Present)?.value?.let {
                    (it as? ViewState.UssdCodeState)?.state
                }


                // BackToStart and Cancel both build fresh state and ignore ussdCodeState, but only
                // BackToStart may open the USSD view; Cancel needs that view to be current
                // already.
                if (ussdCodeState != null || option.action is UssdEvent.BackToStart) {
                    val (st, fn) = reduceUssdAction(ussdCodeState, option.action)

                    state.copy(
                        loading = if (st.loadingBanks is LoadingState.Loading) {
                            st.loadingBanks
                        } else st.loadingUssd,
                        error = st.error,
                        currentView = Maybe.Present(ViewState.UssdCodeState(st))
                    ) to fn

                } else state to null
            }
            is PaymentAction.VerveWalletAction -> {
                val walletState = (state.currentView as? Maybe.Present)?.let {
                    when(val st = it.value) {
                        is ViewState.WalletState -> st.state
                        else -> null
                    }
                }

                // Only Idle can open the wallet view; EnterCredentials also ignores walletState
                // but still needs the view to be current.
                if (walletState != null || option.action is WalletAction.Idle) {
                    val (walletSt, fn) = reduceWalletAction(walletState, option.action)

                    // Only loading is lifted here; state.error keeps its previous value, unlike in
                    // the card, QR and USSD branches.
                    state.copy(
                        loading = walletSt.loading,
                        currentView = Maybe.Present(ViewState.WalletState(walletSt))
                    ) to fn
                } else state to null
            }
            is PaymentAction.VisaAction -> {
                val visaState = (state.currentView as? Maybe.Present)?.let {
                    when(val st = it.value) {
                        is ViewState.VisaState -> st.state
                        else -> null
                    }
                }

                // Only EnterVisaOtp may start the Visa flow; other Visa events, such as a late
                // status check, are ignored unless the Visa view is current.
                if (visaState != null || option.action is VisaAction.EnterVisaOtp) {
                    val (visaSt, fn) = reduceVisaAction(visaState, option.action)

                    // As with the wallet, only loading is lifted and state.error is left
                    // unchanged.
                    state.copy(
                        loading = visaSt.loading,
                        currentView = Maybe.Present(ViewState.VisaState(visaSt))
                    ) to fn
                } else state to null

            }
        }
    }

    private fun reduceOtpAction(
        state: AppState,
        otpState: OtpState?,
        otpAction: OtpAction
    ):  Pair<AppState, (() -> Unit)?> {

        // Each branch yields a sub-state and optional effect pair; the guard in
        // processSelectedOption means otpState is non-null in every branch except EnterOtp.
        val otpSt = when (otpAction) {
            is OtpAction.EnterOtp -> {
                // EnterOtp always builds a fresh state from the action, so a second EnterOtp
                // replaces the current OTP view; an empty error string becomes Absent.
                OtpState(
                    channel = otpAction.channel,
                    loading = LoadingState.Idle,
                    resending = false,
                    otpError = if (otpAction.error.isEmpty()) Maybe.Absent() else Maybe.Present(
                        otpAction.error
                    ),
                    resendError = Maybe.Absent(),
                    paymentId = otpAction.paymentId,
                    otpMessage = otpAction.otpMessage,
                    canDisableOtp = otpAction.canDisableOtp,
                ) to null
            }
            is OtpAction.ProcessOtp -> {
                // The effect is built from the state as it was before loading is set, with the
                // entered OTP and the disableOtp flag.
                val fn = VerifyOtpRequest(otpReducer, otpState!!, otpAction.otp, otpAction.disableOtp)
                otpState.copy(
                    loading = LoadingState.Loading("Authenticating..."),
                    resending = false,
                    otpError = Maybe.Absent(),
                    resendError = Maybe.Absent()
                ) to fn
            }
            is OtpAction.ProcessedOtpResult -> {

                // A "T1" response code keeps the OTP state unchanged and runs InvalidOtpNotifier;
                // any other code goes to otpReducer.buildResult, which returns both the next state
                // and the effect.
                if (otpAction.result.responseCode == "T1") {

                    otpState!! to InvalidOtpNotifier(otpState, otpReducer)

                } else {
                    otpReducer.buildResult(
                        otpState!!.channel,
                        otpState,
                        otpAction.result
                    )
                }
            }
            is OtpAction.ResendOtp -> {
                val fn = ResendTokenRequest(otpReducer, otpAction.paymentId)
                // Resending sets the resending flag rather than loading, so the main loading state
                // stays Idle while ResendTokenRequest runs.
                otpState!!.copy(loading = LoadingState.Idle, resending = true) to fn
            }
            is OtpAction.ProcessedResendOtpResult -> {
                // The resend result always clears resending; an empty error clears resendError,
                // otherwise the error is stored.
                otpState!!.copy(
                    loading = LoadingState.Idle,
                    resending = false,
                    resendError = if (otpAction.error.isEmpty()) Maybe.Absent() else Maybe.Present(
                        otpAction.error
                    )
                ) to null
            }
        }

        // Only loading is lifted to the app level; OTP errors stay inside OtpState.
        return state.copy(
            loading = otpSt.first.loading,
            currentView = Maybe.Present(ViewState.OtpPaymentState(otpSt.first))
        ) to otpSt.second
    }

    private fun reduceQrAction(
        qrState: QrCodeState?,
        qrEvent: QrEvent
    ): Pair<QrCodeState, (() -> Unit)?> {
        // Every event except Idle and GenerateQr reads qrState!!, which holds because the guard
        // admits those events only while the QR view is current.
        return when(qrEvent) {
            is QrEvent.Idle -> {
                val service = ServiceLocator.ussdQrService()
                // When the service already has QR enabled, its data is shown at once with no
                // request; otherwise an empty state is returned and QrCodeRequestFactory runs.
                if (service.isQrEnabled()) {
                    QrCodeState(
                        qrCode = Maybe.Present(service.getQrData()),
                        loadingQr = LoadingState.Idle,
                        polling = false
                    ) to null
                } else {
                    QrCodeState() to
                            QrCodeRequestFactory(qrReducer)
                }
            }
            is QrEvent.GenerateQr -> {
                val service = ServiceLocator.ussdQrService()
                // A new QrCodeState is built, so any previous QR code, error or poll message is
                // dropped while QrCodeRequester runs with the event's code.
                QrCodeState(loadingQr = LoadingState.Loading("Generating QR Code...")) to
                        QrCodeRequester(qrReducer, service, qrEvent.code)
            }
            is QrEvent.PollQrStatus -> {
                val userTriggered = qrEvent.isUserTriggered
                // Only qrCode carries over; every field not passed here, such as error, takes its
                // QrCodeState default.
                val updated = QrCodeState(
                    qrCode = qrState!!.qrCode,
                    loadingQr = LoadingState.Idle,
                    polling = true,
                    wasManualPoll = userTriggered,
                    pollMessage = Maybe.Absent()
                )
                // A user-triggered poll goes to ConfirmPollAction, while an automatic one goes to
                // ConfirmStatusStarter.
                val ac = if (userTriggered) {
                    ConfirmPollAction(qrReducer, qrEvent.confirmRequest)
                } else ConfirmStatusStarter(qrReducer, qrEvent.confirmRequest)

                updated to ac
            }
            is QrEvent.ShowQrCode -> {
                // Showing a code and showing an error both end polling and clear loading.
                qrState!!.copy(
                    qrCode = Maybe.Present(qrEvent.qrData),
                    loadingQr = LoadingState.Idle,
                    polling = false
                ) to null
            }
            is QrEvent.ShowQrCodeError -> {
                qrState!!.copy(
                    loadingQr = LoadingState.Idle,
                    polling = false,
                    error = Maybe.Present(qrEvent.error)
                ) to null
            }
            is QrEvent.QrStatusResult -> {
                // qrReducer decides the next state and effect from the poll result.
                qrReducer.resolvePollStatus(qrState!!, qrEvent.result)
            }
            is QrEvent.PollStatusMessage -> {
                // Clearing wasManualPoll here means the next PollQrStatus sets it afresh from
                // isUserTriggered.
                qrState!!.copy(wasManualPoll = false, pollMessage = Maybe.Present(qrEvent.msg)) to null
            }
        }
    }

    private fun reduceUssdAction(
        ussdCodeState: UssdCodeState?,
        ussdEvent: UssdEvent
    ): Pair<UssdCodeState, (() -> Unit)?> {

        // BackToStart and Cancel never read ussdCodeState; every other event uses ussdCodeState!!,
        // which the guard allows only while the USSD view is current.
        return when(ussdEvent) {
            is UssdEvent.BackToStart -> {
                val service = ServiceLocator.ussdQrService()
                // If USSD is already enabled, the issuers come straight from the service with no
                // effect; otherwise an empty state is returned with BanksFailureAction.
                if (service.isUssdEnabled()) {

                    UssdCodeState(banks = Maybe.Present(service.getIssuers())) to null
                } else {
                    UssdCodeState() to BanksFailureAction(ussdReducer)
                }
            }
            is UssdEvent.Cancel -> {
                val service = ServiceLocator.ussdQrService()
                // Cancel discards the current USSD state and reloads the issuer list through
                // BanksLoadAction.
                UssdCodeState(
                    error = Maybe.Absent(),
                    loadingBanks = LoadingState.Loading("Retrieving Issuers...")
                ) to
                        BanksLoadAction(ussdReducer, service)
            }
            is UssdEvent.GetUssd -> {
                val service = ServiceLocator.ussdQrService()
                // Earlier banks and USSD code are kept; only the error is cleared while
                // UssdCodeRequestAction runs for the chosen issuer and request.
                ussdCodeState!!.copy(
                    error = Maybe.Absent(),
                    loadingUssd = LoadingState.Loading("Generating USSD Code...")
                ) to
                        UssdCodeRequestAction(ussdReducer, service, ussdEvent.issuer, ussdEvent.request)
            }
            is UssdEvent.PollUssdStatus -> {
                val userTriggered = ussdEvent.isUserTriggered
                // Unlike the QR poll, which rebuilds its state, this copies the current USSD
                // state, so banks and the code stay while both loading flags are reset.
                val updated = ussdCodeState!!.copy(
                    error = Maybe.Absent(),
                    polling = true,
                    wasManualPoll = userTriggered,
                    pollMessage = Maybe.Absent(),
                    loadingBanks = LoadingState.Idle,
                    loadingUssd = LoadingState.Idle
                )
                // As with QR, user-triggered polls use ConfirmPollAction and automatic ones use
                // ConfirmStatusStarter.
                val ac = if (userTriggered) {
                    ConfirmPollAction(ussdReducer, ussdEvent.confirmRequest)
                } else ConfirmStatusStarter(ussdReducer, ussdEvent.confirmRequest)

                updated  to ac
            }
            is UssdEvent.UssdStatusResult -> {
                // ussdReducer decides the next state and effect from the poll result.
                ussdReducer.resolvePollStatus(ussdCodeState!!, ussdEvent.result)
            }
            is UssdEvent.ShowBanks -> {
                ussdCodeState!!.copy(
                    banks = Maybe.Present(ussdEvent.banks),
                    loadingBanks = LoadingState.Idle
                ) to null
            }
            is UssdEvent.ShowBanksError -> {
                // Both USSD error events also stop polling and clear both loading flags, so the
                // app-level loading derived in processSelectedOption falls to loadingUssd, which
                // is Idle.
                ussdCodeState!!.copy(
                    error = Maybe.Present(ussdEvent.error),
                    polling = false,
                    wasManualPoll = false,
                    loadingBanks = LoadingState.Idle,
                    loadingUssd = LoadingState.Idle
                ) to null
            }
            is UssdEvent.ShowUssd -> {
                ussdCodeState!!.copy(
                    ussd = Maybe.Present(ussdEvent.ussd),
                    loadingUssd = LoadingState.Idle
                ) to null
            }
            is UssdEvent.ShowUssdError -> {
                ussdCodeState!!.copy(
                    error = Maybe.Present(ussdEvent.error),
                    polling = false,
                    wasManualPoll = false,
                    loadingBanks = LoadingState.Idle,
                    loadingUssd = LoadingState.Idle
                ) to null
            }
            is UssdEvent.UssdPollMessage -> {
                // Clearing wasManualPoll here means the next PollUssdStatus sets it afresh from
                // isUserTriggered.
                ussdCodeState!!.copy(wasManualPoll = false, pollMessage = Maybe.Present(ussdEvent.msg)) to null
            }
        }

    }


    private fun reduceWalletAction(walletState: VerveWalletState?, action: WalletAction) : Pair<VerveWalletState, (()-> Unit)?> {
        return when(action) {
            // Idle and EnterCredentials do not read walletState; every other wallet action uses
            // walletState!!, which is only reached while the wallet view is current.
            WalletAction.Idle -> {
                val service = ServiceLocator.walletService()
                // A linked wallet goes straight to card input with the stored wallet; otherwise a
                // default state is returned and WalletCredentialPrompt runs.
                if (service.isWalletLinked()) {
                    VerveWalletState(
                        inputState = AuthMethod.Card,
                        wallet = Maybe.Present(service.getWallet())
                    ) to null
                } else {
                    VerveWalletState() to WalletCredentialPrompt(
                        walletReducer
                    )
                }
            }
            is WalletAction.EnterCredentials -> VerveWalletState() to null
            is WalletAction.ProcessCredentials -> {
                // Clears the earlier rejection flag and error before WalletLogin runs with the
                // entered credentials.
                walletState!!.copy(
                    loading = LoadingState.Loading("Authenticating..."),
                    invalidCredential = false,
                    errorAuthenticating = Maybe.Absent()
                ) to
                        WalletLogin(walletReducer, action.credentials)
            }
            is WalletAction.ProcessedCredentialResult -> {
                val result = action.result
                // invalidCredential is true only for Failure (rejected credentials) and the error
                // text only for Cancelled; any result other than Success sends the user back to
                // Auth with no wallet.
                walletState!!.copy(
                    loading = LoadingState.Idle,
                    invalidCredential = result is WalletResult.Failure,
                    inputState = if (result is WalletResult.Success) AuthMethod.Card else AuthMethod.Auth,
                    wallet = if (result is WalletResult.Success) Maybe.Present(result.wallet) else Maybe.Absent(),
                    errorAuthenticating = if (result is WalletResult.Cancelled) {
                        Maybe.Present("An error occurred getting wallet cards, please try again")
                    } else Maybe.Absent()
                ) to null
            }
            is WalletAction.ProcessPayment -> {
                // walletReducer returns the next wallet state and its effect for both payment
                // steps.
                walletReducer.beginCardPayment(walletState!!, action.card, action.deviceInfo)
            }
            is WalletAction.ProcessedPaymentResult -> {
                walletReducer.handleCardResponse(walletState!!, action.result)
            }
        }
    }
    /**
     * Every Visa action except EnterVisaOtp reads visaState!!; the guard in processSelectedOption
     * allows those actions only while the Visa view is current.
     */
    private fun reduceVisaAction(visaState: VisaState?, visaAction: VisaAction): Pair<VisaState, (() -> Unit)?> {
        return when(visaAction) {
            VisaAction.Reset -> {
                visaState!!.copy(loading = LoadingState.Idle) to null
            }
            is VisaAction.EnterVisaOtp -> {
                // Each EnterVisaOtp starts a new state with a 60000 ms window that CheckVisaStatus
                // counts down in 5000 ms steps; loading is on, but no effect is returned here.
                VisaState(
                    channel = visaAction.channel,
                    visaTimeout = false,
                    checkingStatus = false,
                    timeRemaining = 60000L,
                    error = Maybe.Absent(),
                    loading = LoadingState.Loading("Processing..."),
                    paymentId = visaAction.paymentId,
                    cardinalInfo = visaAction.cardinalInfo
                ) to null
            }

            is VisaAction.CheckVisaStatus -> {
                // Both candidate effects are built with the state as it was before this step's
                // countdown.
                val poller = CardAuthRetry(visaReducer, visaState!!)
                val timeout = PaymentFailureHandler(visaReducer, visaState)
                // Stop polling once less than five seconds remain.
                val fn: () -> Unit = if (visaState.timeRemaining <= 5000L) timeout else poller
                // From 60000, the checks at 60000, 55000 and so on down to 10000 choose
                // CardAuthRetry, eleven in all, leaving 5000; the twelfth check sees 5000, chooses
                // PaymentFailureHandler and stores 0. Setting visaTimeout true lets a following
                // check result loop back.
                visaState.copy(
                    visaTimeout = true,
                    checkingStatus = false,
                    timeRemaining = visaState.timeRemaining - 5000L,
                    loading = LoadingState.Loading("Authenticating...")
                ) to fn
            }
            is VisaAction.ProcessVisa -> {
                // ProcessVisa sets visaTimeout false, so a check result arriving afterwards no
                // longer loops back into CheckVisaStatus or ProcessVisa and goes to
                // ProcessedVisaAuthResult instead.
                val fn = VisaAuthRequest(visaReducer, visaAction.paymentId, visaState!!)
                visaState.copy(
                    visaTimeout = false,
                    checkingStatus = true,
                    loading = LoadingState.Loading("Authenticating...")
                ) to fn
            }
            is VisaAction.ProcessedVisaAuthResult -> {
                // visaReducer builds the final state and effect from the channel and the result.
                visaReducer.buildResult(visaState!!.channel, visaState, visaAction.result)
            }
            is VisaAction.ProcessedVisaCheckResult -> {
                val current = visaState!!
                val isPending = visaAction.result.responseCode == "T1"
                val needsAuth = visaAction.result.responseCode == "T0"
                // Keep polling on "T1", authenticate on "T0", otherwise finish with the result.
                val nextAction = if (isPending && current.visaTimeout) {
                    AppAction.ProcessSelectedOption(
                        PaymentAction.VisaAction(VisaAction.CheckVisaStatus(current.cardinalInfo))
                    )
                } else if (needsAuth && current.visaTimeout) {
                    AppAction.ProcessSelectedOption(
                        PaymentAction.VisaAction(VisaAction.ProcessVisa(current.paymentId))
                    )
                } else {
                    AppAction.ProcessSelectedOption(
                        PaymentAction.VisaAction(VisaAction.ProcessedVisaAuthResult(visaAction.result))
                    )
                }
                // The state is left unchanged; the chosen action is handed to ForwardResult, with
                // visaReducer, as the effect.
                current to ForwardResult(visaReducer, nextAction)
            }

            is VisaAction.Dismiss -> {
                // Dismiss keeps the Visa view but stores a fixed error and clears loading.
                visaState!!.copy(
                    error = Maybe.Present("Error loading view"),
                    loading = LoadingState.Idle
                ) to null
            }
        }
    }


    /**
     * Each handler is built on first use with the shared store, so stateStore must already
     * be set by then.
     */
    private val otpReducer: OtpHandler by lazy {
        OtpHandler(paymentInfo, stateStore)
    }
    private val visaReducer: VisaAuthHandler by lazy {
        VisaAuthHandler(paymentInfo, stateStore)
    }

    private val ussdReducer: UssdPaymentFlow by lazy {
        UssdPaymentFlow(paymentInfo, stateStore)
    }

    private val qrReducer: QrPaymentFlow by lazy {
        QrPaymentFlow(paymentInfo, stateStore)
    }

    private val cardReducer: CardPaymentHandler by lazy {
        CardPaymentHandler(paymentInfo, stateStore)
    }

    private val walletReducer: WalletHandler by lazy {
        WalletHandler(paymentInfo, stateStore)
    }


    // Runs state changes and side effects through reduceAction. Built on first use; the executor
    // thread that reduces Start waits on this lazy until the store is assigned.
    internal val stateStore: StateStore by lazy { StateStore(paymentInfo, ::reduceAction) }

    init {
        // The token is set before stateStore is first used, so before any request; the lazy
        // handlers are created later, on first use.
        ServiceLocator.setAccessToken(paymentInfo.accessToken)
    }
}
