package app.model

import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import com.dalverel.iswmobilesdk.shared.models.payment.card.VisaCardinalInfo

/**
 * Has no defaults, so every field must be supplied whenever this state is built.
 */
internal data class VisaState(
    val channel: PaymentChannel,
    val checkingStatus: Boolean,
    val confirmedStatus: Boolean,
    val visaTimeout: Long,
    val error: Maybe<String>,
    val loading: LoadingState,
    val paymentId: Int,
    val cardinalInfo: VisaCardinalInfo
)
