/*
 * One sealed case per screen of the payment flow, each holding that screen's state or, for
 * ResultState, the finished IswPaymentResult, so a when over a ViewState can cover every case.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult
import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantResponse

sealed class ViewState {
    data class OptionsState(val options: MerchantResponse): ViewState()

    /**
     * The type is written out in full because inside ViewState the bare name CardState would mean
     * this nested class, not app.model.CardState.
     */
    data class CardState(val state: app.model.CardState): ViewState()

    data class WalletState(val state: VerveWalletState): ViewState()

    data class QrCodeState(val state: app.model.QrCodeState): ViewState()

    data class UssdCodeState(val state: app.model.UssdCodeState): ViewState()

    data class OtpPaymentState(val state: OtpState): ViewState()

    data class VisaState(val state: app.model.VisaState): ViewState()

    data class ResultState(val state: IswPaymentResult): ViewState()
}
