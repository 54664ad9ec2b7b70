/*
 * Updates the collapse animation on each frame, shrinking the item from the expanded size by the
 * given deltas while its scroll offset moves from 0 to scrollDistance.
 */
package app.snap

import android.animation.ValueAnimator
import androidx.recyclerview.widget.LinearLayoutManager

class CollapseCardListener(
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

        val width = adapter.expandedWidth - (widthDelta * multiplier)
        val height = adapter.expandedHeight - (heightDelta * multiplier)

        holder.itemView.layoutParams.width = width.toInt()
        holder.itemView.layoutParams.height = height.toInt()

        // At multiplier 0.5 with a scrollDistance of 252, the item sits 126 px from the start.
        val offset = (scrollDistance * (multiplier))
        layoutManager.scrollToPositionWithOffset(position, offset.toInt())
    }
}
