package app.text

import com.dalverel.iswmobilesdk.modules.IswPaymentBottomSheetFragment

/**
 * Cancels the payment of the provided [IswPaymentBottomSheetFragment].
 */
internal class CancelPaymentAction(private val fragment: IswPaymentBottomSheetFragment) : () -> Unit {

    /**
     * Lets the fragment's cancel be passed wherever a no-argument callback is expected.
     */
    override fun invoke() = fragment.cancelPayment()
}
