package app.wallet

import android.animation.ValueAnimator
import com.dalverel.iswmobilesdk.modules.wallet.fragments.IswWalletCardsFragment

/**
 * Sizes the wallet cards subtitle to the animated fraction of the height the fragment recorded for
 * it: a chosen card animates 1 to 0 and folds it away to make room for the card's fields.
 */
internal class ExpandFieldsUpdater(private val fragment: IswWalletCardsFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        fragment.subtitleLabel.apply {
            layoutParams = layoutParams.apply { height = (fragment.subtitleHeight * fraction).toInt() }
            alpha = fraction
        }
    }
}
