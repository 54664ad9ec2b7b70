/*
 * One snapshot of the Visa flow, covering the payment's identity, status checks, timeout, error
 * and loading.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import com.dalverel.iswmobilesdk.shared.models.payment.card.VisaCardinalInfo

/**
 * No field has a default, so callers must pass every value.
 */
data class VisaState(
    val channel: PaymentChannel,
    val checkingStatus: Boolean,
    val visaTimeout: Boolean,
    val timeRemaining: Long,
    val error: Maybe<String>,
    val loading: LoadingState,
    val paymentId: Int,
    val cardinalInfo: VisaCardinalInfo
)
