package app.wallet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.dalverel.iswmobilesdk.modules.wallet.fragments.IswWalletCardsFragment

/**
 * This listener hides the card form container of the wallet cards fragment
 * when the animation ends.
 */
internal class FormContainerHider(private val fragment: IswWalletCardsFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Hiding only after the animation ends keeps the form visible while it animates out.
        fragment.formContainer.visibility = View.GONE
    }
}
