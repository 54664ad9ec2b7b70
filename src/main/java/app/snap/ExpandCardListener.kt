/*
 * Updates the expand animation on each frame, growing the item from the collapsed size by the
 * given deltas while its offset shrinks from scrollDistance to 0.
 */
package app.snap

import android.animation.ValueAnimator
import androidx.recyclerview.widget.LinearLayoutManager

class ExpandCardListener(
    private val adapter: CardCarouselAdapter,
    private val widthDelta: Int,
    private val heightDelta: Int,
    private val holder: CardCarouselAdapter.CardViewHolder,
    private val scrollDistance: Int,
    private val layoutManager: LinearLayoutManager,
    private val position: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val multiplier = animation.animatedValue as Float

        val width = adapter.collapsedWidth + (widthDelta * multiplier)
        val height = adapter.collapsedHeight + (heightDelta * multiplier)

        holder.itemView.layoutParams.width = width.toInt()
        holder.itemView.layoutParams.height = height.toInt()

        // At multiplier 0.5 with a scrollDistance of 252 the offset is 126, and at 1 the card
        // rests at offset 0.
        val offset = (scrollDistance * (1 - multiplier))
        layoutManager.scrollToPositionWithOffset(position, offset.toInt())
    }
}
