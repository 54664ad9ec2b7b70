/*
 * Holds the whole payment screen state: payment info, loading state, transaction status, and an
 * optional error, merchant options and current view, each wrapped in Maybe.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantResponse

data class AppState(val paymentInfo: IswPaymentInfo,
                             val loading: LoadingState,
                             val paymentState: TransactionStatus,
                             val error: Maybe<ProcessingError>,
                             val options: Maybe<MerchantResponse>,
                             val currentView: Maybe<ViewState>
) {
    /**
     * Builds the starting state from payment info alone: idle, ongoing, and nothing present yet.
     */
    constructor(info: IswPaymentInfo):
            this(info, LoadingState.Idle,
                        TransactionStatus.ONGOING, Maybe.Absent(), Maybe.Absent(), Maybe.Absent())
}
