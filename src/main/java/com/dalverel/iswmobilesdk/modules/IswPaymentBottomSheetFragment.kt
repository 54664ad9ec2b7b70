/*
 * Hosts the payment flow in a bottom sheet that starts below the screen and can be swiped down or
 * animated out. Callers push each AppState through setState, which stores it even before the view
 * exists; onViewCreated then creates the IswPaymentFragment, hands it the same state and renders
 * it. Each later setState either dismisses the sheet once the transaction is no longer ongoing, or
 * resizes the drag handle, forwards the state to the payment page and overlays, updates or removes
 * a loader fragment in the same container. onDismiss reports the result or a cancel to the host
 * activity if it implements IswPaymentCallback.
 */
package com.dalverel.iswmobilesdk.modules

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.model.AppState
import app.model.LoadingState
import app.model.LoadingState.Loading
import app.model.Maybe.Absent
import app.model.Maybe.Present
import app.model.ViewState
import app.model.TransactionStatus
import app.text.CancelPaymentAction
import app.text.DragHandleAnimator
import app.util.SwipeDismissListener
import app.util.SwipeDismissListener.DismissCallback
import com.dalverel.iswmobilesdk.IswMobileSdk.IswPaymentCallback
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.fragments.IswLoaderFragment
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo

class IswPaymentBottomSheetFragment : Fragment(), DismissCallback {
    /**
     * Last state passed to setState; it must be set before onViewCreated runs, because
     * onViewCreated reads it and hands it to the payment page.
     */
    private lateinit var appState: AppState
    private lateinit var paymentContainerFragment: IswPaymentFragment
    private lateinit var container: CoordinatorLayout
    internal lateinit var dragHandleIcon: CardView
    internal lateinit var dragHandle: LinearLayout
    /**
     * Overlay shown above the payment page during loading or errors; null when none is shown, and
     * reused rather than re-added while present.
     */
    private var loaderFragment: IswLoaderFragment? = null
    /**
     * Created only after the first global layout, which is why dismiss and setState check
     * isInitialized before touching it.
     */
    private lateinit var touchHandler: SwipeDismissListener
    lateinit var paymentInfo: IswPaymentInfo
    /**
     * Whether the drag handle is at its large size; starts true, and setState compares against it
     * so the resize animation runs only on a change.
     */
    var expanded = true

    /**
     * Constructor order is red, blue, green, which differs from argb's order; callers pass the
     * components by matching name.
     */
    data class ColorState(val red: Int, val blue: Int, val green: Int)

    /**
     * Lazy because resolving the colour resource needs the attached context.
     */
    private val colorState: ColorState by lazy {
        val color = ContextCompat.getColor(requireContext(), R.color.iswDragHandleBg)
        ColorState(Color.red(color), Color.blue(color), Color.green(color))
    }

    override fun onMove(percent: Float) {
        // Backdrop opacity falls as the sheet moves: percent 0 gives alpha 120, percent 60 gives
        // alpha 60.
        val alpha = (120 - percent).toInt()
        val color = Color.argb(alpha, colorState.red, colorState.green, colorState.blue)
        System.out.print(Integer.toHexString(color))
        container.setBackgroundColor(color)
    }

    fun dismiss() {
        // Before the first layout pass the sheet is still off screen, so it is dismissed at once.
        if (!::touchHandler.isInitialized) return onDismiss()
        // animate the sheet out of view
        touchHandler.state = SwipeDismissListener.State.didsmiss
        // Slides the sheet out over 500 ms, speeding up toward the end.
        touchHandler.animateTo(AccelerateInterpolator(), 500L)
    }

    override fun onDismiss() {
        val currentView = appState.currentView
        // Only a ResultState view counts as a result; any other view, or no view, is reported as a
        // cancel.
        if (currentView is Present && currentView.value is ViewState.ResultState) {
            val resultState = currentView.value

            // notify user with result state
            val response = resultState.state
            // The safe cast means nothing is reported when the host activity does not implement
            // IswPaymentCallback.
            val callback = activity as? IswPaymentCallback
            callback?.onPaymentCompleted(response)
        } else {
            // otherwise notify user of cancel action
            notifyUserCancel()
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        (arguments ?: savedInstance)?.let {
            // Arguments win over the saved bundle. The return leaves onCreate itself, since let is
            // inline, when the key is missing, which leaves paymentInfo unset for onViewCreated.
            paymentInfo = it.getParcelable(KEY_PAYMENT_INFO) ?: return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstance: Bundle?) =
            inflater.inflate(R.layout.isw_fragment_bottomsheet, parent, false)


    override fun onViewCreated(view: View, savedInstance: Bundle?) {

        // init payment fragment
        paymentInfo.let { info ->
            val frag = IswPaymentFragment()
            val args = Bundle().apply {
                putParcelable(IswPaymentFragment.KEY_PAYMENT_INFO, info)
            }
            frag.arguments = args
            // The page gets the state now, as a resolved state dismisses the sheet before passing it on.
            frag.appState = appState
            paymentContainerFragment = frag
        }

        // replace puts the payment page into mainPage; the loader is later added on top of the
        // same container rather than replacing it.
        childFragmentManager.beginTransaction()
                .replace(R.id.mainPage, paymentContainerFragment)
                .commit()

        container = view.findViewById(R.id.bottomSheetLayoutContainer)
        dragHandle = view.findViewById(R.id.dragHandle)
        dragHandleIcon = view.findViewById(R.id.dragHandleIcon)

        val layout = view.findViewById<ConstraintLayout>(R.id.bottomSheetContainer)

        // start the bottom sheet below the screen
        val metrics = DisplayMetrics()
        // Uses the full display height in pixels, so the sheet's top starts at the display's
        // bottom edge.
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        layout.y = metrics.heightPixels.toFloat()

        // setup touch handler to provide sliding touch events
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs after layout so the sheet's measured height is known; setupTouchHandler
            // unregisters this listener, so it runs only once.
            override fun onGlobalLayout() {
                setupTouchHandler(layout, this@IswPaymentBottomSheetFragment, this)
            }
        }

        // and setup touch handler to listen on global layout was finished
        dragHandle.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // render state for existing state
        setState(appState)
    }

    fun setState(appState: AppState) {
        // Stored first so the state is kept even when the view is not ready; onViewCreated renders
        // it later.
        this.appState = appState
        if (!isAdded || view == null) {
            // if not yet added/view has not be created yet, do not render changes
            return
        }

        // dismiss if state was resolved
        if (appState.paymentState != TransactionStatus.ONGOING) {
            // Any status other than ONGOING ends the method here, so the payment page and loader
            // get no further updates from this call.
            dismiss()
            return
        }

        // calculate to expand or not
        val expanded = appState.loading == LoadingState.Idle && appState.currentView.let {
            when (it) {
                is Present -> {
                    when (val view = it.value) {
                        is ViewState.OptionsState -> true
                        is ViewState.ResultState -> view.state.isSuccessful
                        else -> false
                    }
                }
                else -> false
            }
        }

        // if we have view present and expanded state has changed
        if (this.expanded != expanded) {
            // With no view the stored flag is left unchanged, so the same comparison is repeated
            // on the next state.
            if (appState.currentView !is Absent) {
                // animate the drag handle to its new size
                val fromHeight = dragHandle.layoutParams.height
                val fromWidth = dragHandleIcon.layoutParams.width
                // Targets are 50 dp by 70 dp when expanded and 25 dp by 35 dp when collapsed,
                // converted with the system display metrics; at density 2.0, 50 dp becomes 100 px.
                val toHeight = (if (expanded) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics)
                else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, Resources.getSystem().displayMetrics)).toInt()
                val toWidth = (if (expanded) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, Resources.getSystem().displayMetrics)
                else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, Resources.getSystem().displayMetrics)).toInt()
                val interpolator = AccelerateInterpolator()
                // The animator yields a fraction from 0 to 1, which DragHandleAnimator receives
                // together with the start and end sizes.
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.addUpdateListener(DragHandleAnimator(this, fromHeight, toHeight, fromWidth, toWidth))
                animator.duration = 350L
                animator.interpolator = interpolator
                animator.start()

                this.expanded = expanded
                if (::touchHandler.isInitialized) {
                    // A collapsed sheet cannot be swiped; setupTouchHandler applies the same flag
                    // if the handler is created later.
                    touchHandler.enabled = expanded
                }
            }
        }

        // set the render state
        paymentContainerFragment.setState(appState)


        // handle loading fragment
        when (val loading = appState.loading) {
            is Loading -> {
                // A loading state shows its message in the overlay.
                val state = IswLoaderFragment.LoaderState.Loading(loading.message)

                // render within loading fragment with the fade animations
                loaderFragment?.setState(state)
                        ?: IswLoaderFragment().apply {
                            // The state is set before the add so the new loader has it when first
                            // shown; add stacks it over the payment page instead of replacing it.
                            setState(state)
                            this@IswPaymentBottomSheetFragment.childFragmentManager
                                    .beginTransaction()
                                    .setCustomAnimations(R.anim.isw_fade_in, R.anim.isw_fade_out, R.anim.isw_fade_in, R.anim.isw_fade_out)
                                    .add(R.id.mainPage, this)
                                    .commit()
                            // Kept so later loading or error states update this instance instead
                            // of stacking another loader.
                            loaderFragment = this
                        }
            }
            else -> {
                // check for view error
                when (val error = appState.error) {
                    is Present -> {
                        // The retry action comes from the error, while the overlay's cancel action
                        // is bound to this fragment through CancelPaymentAction.
                        val action = error.value.retryAction

                        // set error state
                        val state = IswLoaderFragment.LoaderState.ErrorLoading(error.value.message, CancelPaymentAction(this), action)

                        // render within loading fragment with the fade animations
                        loaderFragment?.setState(state)
                                ?: IswLoaderFragment().apply {
                                    setState(state)
                                    this@IswPaymentBottomSheetFragment.childFragmentManager
                                            .beginTransaction()
                                            .setCustomAnimations(R.anim.isw_fade_in, R.anim.isw_fade_out, R.anim.isw_fade_in, R.anim.isw_fade_out)
                                            .add(R.id.mainPage, this)
                                            .commit()
                                    loaderFragment = this
                                }
                    }
                    else -> {
                        // remove loader if present
                        removeLoaderFragment(true)
                    }
                }
            }
        }
    }

    internal fun cancelPayment() {
        // With no view, or while payment options are shown, cancelling goes straight to the host's
        // onUserCancel; any other view cancels the payment in progress through the payment page
        // and drops the loader without animation.
        when (val currentView = appState.currentView) {
            is Absent -> notifyUserCancel()
            is Present -> {
                if (currentView.value is ViewState.OptionsState) {
                    notifyUserCancel()
                } else {
                    // cancel the payment in progress and hide the loader
                    paymentContainerFragment.cancelCurrentPayment()
                    removeLoaderFragment(false)
                }
            }
        }
    }

    /**
     * Does nothing when no loader is shown; clearing the reference makes the next loading state
     * create a fresh loader.
     */
    private fun removeLoaderFragment(animate: Boolean) {
        loaderFragment?.let {
            var transaction = childFragmentManager.beginTransaction()
            if (animate) {
                transaction = transaction
                        .setCustomAnimations(R.anim.isw_fade_in, R.anim.isw_fade_out,
                                R.anim.isw_fade_in, R.anim.isw_fade_out)
            }
            transaction.remove(it).commit()
            loaderFragment = null
        }
    }

    private fun notifyUserCancel() {
        val callback = activity as? IswPaymentCallback
        callback?.onUserCancel()
    }

    companion object {
        /**
         * Bundle key under which onCreate looks up the payment info.
         */
        internal val KEY_PAYMENT_INFO = "payment_info_key"

        private fun setupTouchHandler(layout: ConstraintLayout, frag: IswPaymentBottomSheetFragment, listener: ViewTreeObserver.OnGlobalLayoutListener) {
            // layout.height is read here, after layout, so the handler gets the measured sheet
            // height.
            val handler = SwipeDismissListener(layout, layout.height, frag)
            // The handler is both the touch listener and the gesture listener, and receives its
            // own detector.
            handler.mDetector = GestureDetector(frag.requireContext(), handler)
            frag.touchHandler = handler
            handler.enabled = frag.expanded

            frag.dragHandle.setOnTouchListener(handler)
            // Unregisters the one-shot listener so a later layout does not create a second
            // handler.
            frag.dragHandle.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
