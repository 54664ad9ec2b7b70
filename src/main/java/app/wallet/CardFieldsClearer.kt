package app.wallet

import android.animation.Animator
import android.view.View
import com.dalverel.iswmobilesdk.modules.wallet.fragments.IswWalletCardsFragment

/**
 * Clears the text set to the EditText widgets of the expiry, cvv and pin containers
 * of the wallet cards fragment
 */
internal class CardFieldsClearer(private val fragment: IswWalletCardsFragment) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    /**
     * Runs on every end of the animation, so the fields are reset whenever it finishes.
     */
    override fun onAnimationEnd(animation: Animator) {
        arrayOf(fragment.expiryContainer, fragment.cvvContainer, fragment.pinContainer)
                .forEach {
                    it.visibility = View.GONE
                    // Throws if any of these containers has no EditText.
                    it.editText!!.setText("")
                }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
