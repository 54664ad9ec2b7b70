package app.wallet

import android.animation.ValueAnimator
import com.dalverel.iswmobilesdk.modules.wallet.fragments.IswWalletCardsFragment

/**
 * The same sizing as ExpandFieldsUpdater, run 0 to 1 when the card is released: the subtitle grows
 * back to its recorded height as the card's fields fold away.
 */
internal class CollapseFieldsUpdater(fragment: IswWalletCardsFragment) :
    ValueAnimator.AnimatorUpdateListener by ExpandFieldsUpdater(fragment)
