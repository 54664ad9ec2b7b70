/*
 * Lets the user drag a view vertically, then either slides it down to viewHeight and reports a
 * dismiss, or snaps it back to the top. onTouch moves the view directly on each move event and
 * passes events to the gesture detector, whose onFling starts a fling animation. When an animation
 * ends, the shared state field sets where animateTo goes: 0 for none, viewHeight for didsmiss. All
 * animations share one animator field, and a new touch cancels the running one. mDetector must be
 * assigned before the first touch.
 */
package app.util

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

class SwipeDismissListener(private val view: View,
                           private val viewHeight: Int,
                           private val callback: DismissCallback) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
    /**
     * onMove receives the view's y as a percent of viewHeight; for example, y 300 with a height of
     * 600 gives 50.
     */
    interface DismissCallback {
        fun onDismiss()
        fun onMove(percent: Float)
    }

    // After a fling animation, decides whether the view is dismissed or settles back.
    class FlingEndListener(private val velocityY: Float,
                           private val listener: SwipeDismissListener) : Animator.AnimatorListener {
        private var cancelled = false
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) { cancelled = true }
        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            // A fling cut short by a new touch leaves the view to the finger.
            if (cancelled) return
            // Both conditions are needed here: for example, with a height of 800, a view at 500
            // and a velocity of 1500, the view is dismissed.
            val shouldDismiss = velocityY > 1000 && listener.view.y > listener.viewHeight / 2
            listener.state = if (shouldDismiss) State.didsmiss else State.none
            // Either way, a 350 ms settle then carries the view to 0 or to viewHeight.
            settle(listener)
        }
    }

    class FlingUpdateListener(private val startY: Float,
                              private val dragDelta: Float,
                              private val listener: SwipeDismissListener) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator?) {
            val value = animation?.animatedValue as Float
            // The value is clamped at 0, so a fling never lifts the view above the top.
            val destY = Math.max(0f, startY + dragDelta * value)
            listener.view.y = destY

            val percent = (listener.view.y / listener.viewHeight) * 100
            listener.callback.onMove(percent)
        }
    }

    enum class State {
        none,
        didsmiss
    }

    /**
     * This is the gap between the finger's raw y and the view's y at ACTION_DOWN, so the view
     * keeps its grab point while it is dragged.
     */
    private var dragOffset: Float = 0.toFloat()

    lateinit var mDetector: GestureDetector
    private var animator: ValueAnimator? = null

    internal var enabled = true
    internal var state = State.none

    companion object {
        private fun settle(listener: SwipeDismissListener) {
            listener.animateTo(AccelerateDecelerateInterpolator(), 350)
        }
    }

    /**
     * Because state starts as none, construction animates the view from where it is up to the top
     * over 400 ms.
     */
    init {
        animateTo(DecelerateInterpolator(), 400)
    }

    override fun onFling(downEvent: MotionEvent, moveEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val startY = view.y
        val dragDelta = (moveEvent.rawY - downEvent.rawY) - view.y
        val minDelta = 20

        // If dragDelta is 20 or less in either direction, no fling runs and the view settles right
        // away.
        if (Math.abs(dragDelta) > minDelta) {
            val accelerationInterpolator = AccelerateDecelerateInterpolator()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(FlingUpdateListener(startY, dragDelta, this@SwipeDismissListener))
                duration = 350
                interpolator = accelerationInterpolator
                addListener(FlingEndListener(velocityY, this@SwipeDismissListener))
            }
            animator?.start()
        } else {
            animator?.cancel()
            // Unlike FlingEndListener, either a fast velocity or being past the halfway point is
            // enough to dismiss here.
            state = if (velocityY > 1000 || view.y > viewHeight / 2) State.didsmiss else State.none
            settle(this)
        }
        return true
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!enabled) {
            // While disabled, this returns false, so the touch is not consumed.
            return enabled
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()

                val lastX = event.rawX
                val lastViewX = v.x

                dragOffset = event.rawY - v.y
                mDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val destY = event.rawY - dragOffset
                // A drag is applied only while the target lies strictly between 0 and viewHeight.
                // Outside that range the view stays put, but the detector still sees the event.
                if (destY > 0 && destY < viewHeight) {
                    view.y = destY

                    val percent = (view.y / viewHeight) * 100
                    callback.onMove(percent)
                }
                mDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                val absorbed = mDetector.onTouchEvent(event)
                // If onFling did not handle the lift, the view snaps back to the top.
                if (!absorbed) {
                    state = State.none
                    settle(this)
                }
            }
            else -> {
                mDetector.onTouchEvent(event)
            }
        }
        return enabled
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true lets the detector keep tracking the gesture, so onFling can fire later.
        return true
    }

    // Animates the view to the top (none) or to the bottom edge (dismissed).
    internal fun animateTo(timeInterpolator: TimeInterpolator, duration: Long) {
        val startY = view.y
        val endY = when (state) {
            State.none -> 0
            State.didsmiss -> viewHeight
        }
        // For example, at y 200 with a height of 600 and state didsmiss, dragDelta is 400.
        val dragDelta = endY - startY

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                val value = animation?.animatedValue as Float
                val destY = startY + dragDelta * value
                view.y = destY

                val percent = (view.y / viewHeight) * 100
                callback.onMove(percent)
            }
            this.duration = duration
            interpolator = timeInterpolator
            addListener(object : Animator.AnimatorListener {
                private var cancelled = false
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) { cancelled = true }
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // A cancelled settle, such as one cut off by a new touch, never dismisses.
                    if (state == State.didsmiss && !cancelled) {
                        callback.onDismiss()
                    }
                }
            })
        }
        animator?.start()
    }
}
