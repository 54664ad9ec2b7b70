/*
 * Events the payment view reacts to: plain start, dismiss and retry signals, plus events carrying
 * a chosen option, merchant options, a payment result or a loading error.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult
import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantResponse

sealed class ViewEvent {
    object Start: ViewEvent()
    object Dismiss: ViewEvent()
    object Retry: ViewEvent()

    data class ProcessSelectedOption(val option: PaymentAction): ViewEvent()
    data class ChooseAnOption(val options: MerchantResponse): ViewEvent()

    data class ShowPaymentResult(val result: IswPaymentResult): ViewEvent()
    data class ErrorLoadingOptions(val error: ProcessingError): ViewEvent()
}
