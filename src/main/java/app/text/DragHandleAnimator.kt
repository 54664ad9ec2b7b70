/*
 * Animates the payment bottom sheet's drag handle while a ValueAnimator runs. On each frame it
 * sets the handle's height and its icon's width between the given start and end sizes.
 */
package app.text

import android.animation.ValueAnimator
import com.dalverel.iswmobilesdk.modules.IswPaymentBottomSheetFragment

/**
 * This animator animates the dragHandle of the provided [IswPaymentBottomSheetFragment]
 * from the provided [startHeight] to [endHeight]
 */
internal class DragHandleAnimator(private val fragment: IswPaymentBottomSheetFragment,
                         private val startHeight: Int, private val endHeight: Int,
                         private val startWidth: Int, private val endWidth: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float

        val handleParams = fragment.dragHandle.layoutParams
        // This is a linear step. With startHeight 10, endHeight 30 and value 0.5, the height is 10
        // + 20 × 0.5 = 20. toInt drops any fraction.
        handleParams.height = startHeight + ((endHeight - startHeight) * value).toInt()

        val iconParams = fragment.dragHandleIcon.layoutParams
        iconParams.width = startWidth + ((endWidth - startWidth) * value).toInt()

        // Assigning layoutParams back makes each view lay itself out again with the new size.
        fragment.dragHandle.layoutParams = handleParams
        fragment.dragHandleIcon.layoutParams = iconParams
    }
}
