/*
 * Shows wallet payment cards in a horizontal RecyclerView, where a tap grows one card to nearly
 * the screen width and a later tap shrinks it back. Each holder binds a card's masked number,
 * issuer, brand icon and expiry. Its click listener starts a 350 ms ValueAnimator whose update
 * listener resizes the item and scrolls it on every frame. The adapter's selectedCard is the
 * shared state: null means the next tap expands, and any other value means it collapses.
 */
package app.snap

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.WalletPaymentMethod

import java.util.Locale

import app.call.CardBrandDetector

class CardCarouselAdapter(
    private val cards: List<WalletPaymentMethod>,
    private val recyclerView: RecyclerView,
    snapHelper: ScrollVectorSnapHelper,
    private val onCardToggled: (WalletPaymentMethod?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to the tapped card on expand and back to null on collapse; it alone picks the branch a
     * tap takes, whichever holder is tapped.
     */
    private var selectedCard: WalletPaymentMethod? = null
    /**
     * These sizes are computed once, on first read, in pixels from the system display density, and
     * the listeners read them on every frame; at density 3, 291 dp is 873 px.
     */
    val collapsedWidth by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            291f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    val collapsedHeight by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            169f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Screen width less 32 dp, fixed at first read, so it does not change on a later rotation; a
     * 1080 px screen at density 3 gives 1080 - 96 = 984 px.
     */
    val expandedWidth by lazy {
        val display = Point()
        recyclerView.context.getSystemService(Context.WINDOW_SERVICE)
            .let { it as WindowManager }
            .defaultDisplay.getSize(display)
        display.x - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            32f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    val expandedHeight by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            198f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CardViewHolder).bind(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.isw_list_item_wallet_card, parent, false)
        return CardViewHolder(itemView)
    }

    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val context: Context = itemView.context
        private val frontContainer: ConstraintLayout = view.findViewById(R.id.cardFrontContainer)
        private val cardIcon: ImageView = itemView.findViewById(R.id.cardIcon)
        private val panText: TextView = itemView.findViewById(R.id.tvCardPan)
        private val issuerText: TextView = itemView.findViewById(R.id.tvCardIssuer)
        private val expiryLabel: TextView = view.findViewById(R.id.expiryDateLabel)
        private val expiryText: TextView = itemView.findViewById(R.id.tvCardExpiry)

        fun bind(card: WalletPaymentMethod) {
            // The match ignores case, and ecash cards never show an expiry.
            val isEcashCard = card.cardTypeName.equals("VERVE ECASH", true)

            expiryLabel.visibility = if (!isEcashCard && card.hasExpiryDate) View.VISIBLE
            else View.GONE

            expiryText.visibility = if (!isEcashCard && card.hasExpiryDate) View.VISIBLE
            else View.GONE

            // set card info
            panText.text = "• • • • \t • • • • \t • • • • \t " +
                    card.maskedPan
                        .takeLast(4)
                        .map { it.toString() }
                        .reduce { a, b -> "$a $b" }

            // The number line above spaces out the last four characters, so a PAN ending 1234 ends
            // in "1 2 3 4"; reduce throws if maskedPan is empty.
            if (isEcashCard) {
                frontContainer.setBackgroundResource(R.drawable.isw_wallet_card_ecash_bg)
                cardIcon.setImageResource(R.drawable.isw_verve_ecash)
                issuerText.text = "QUICKTELLER"
            } else {
                issuerText.text = card.issuer.name.uppercase(Locale.getDefault())
                var brand = CardBrandDetector.detectBrand(
                    card.maskedPan,
                    true
                )
                // The detected Verve icon is swapped for the white-and-red variant, and other
                // brands are shown as detected.
                if (brand == R.drawable.isw_ic_card_verve) {
                    brand = R.drawable.isw_verve_white_red
                }
                cardIcon.setImageResource(brand).also {
                    cardIcon.visibility = View.VISIBLE
                }
                frontContainer.setBackgroundResource(R.drawable.isw_wallet_card_bg)

                // Without an expiry date the old text stays, but the views were hidden above, so a
                // reused holder does not show it.
                if (card.hasExpiryDate) {
                    expiryText.text =
                        context.getString(R.string.isw_card_expiry, card.expiryMonth, card.expiryYear)
                }
            }

            itemView.setOnClickListener { view ->
                if (selectedCard == null) { // perform expand
                    val position = cards.indexOf(card)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // null when no card is wholly in view (a screen narrower than a card and its margins); unused
                    layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())

                    // Distance from the card's left edge to 16 dp inside the list's edge, which
                    // the expand scrolls down to zero; with left 300, list left 0 and 16 dp = 48
                    // px, diff is 252.
                    val diff =
                        itemView.left - recyclerView.left - TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    // Saved on this holder so the collapse can work out how far to scroll back.
                    originalLeft = itemView.left

                    val interpolator = AccelerateDecelerateInterpolator()
                    // Growth added over the run: 984 - 873 = 111 px wide and 594 - 507 = 87 px
                    // high at density 3.
                    val deltaX = expandedWidth - collapsedWidth
                    val deltaY = expandedHeight - collapsedHeight

                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.addUpdateListener(
                        ExpandCardListener(
                            this@CardCarouselAdapter,
                            deltaX,
                            deltaY,
                            this,
                            diff,
                            layoutManager,
                            position
                        )
                    )
                    animator.duration = 350
                    animator.interpolator = interpolator
                    animator.start()
                } else { // reverse expand
                    val deltaX = expandedWidth - collapsedWidth
                    val deltaY = expandedHeight - collapsedHeight
                    // Distance the item moved while expanded; for example, originalLeft 300 and a
                    // current left of 48 give 252, which the collapse scrolls back out.
                    val diff = originalLeft - itemView.left

                    val interpolator = AccelerateDecelerateInterpolator()
                    val position = cards.indexOf(card)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.addUpdateListener(
                        CollapseCardListener(
                            this@CardCarouselAdapter,
                            deltaX,
                            deltaY,
                            this,
                            diff,
                            layoutManager,
                            position
                        )
                    )
                    animator.duration = 350
                    animator.interpolator = interpolator
                    animator.start()
                }

                // Runs right after start, before any frame, so onCardToggled gets the new
                // selection (the card or null) while the animation is still running.
                selectedCard = if (selectedCard == null) card else null
                onCardToggled.invoke(selectedCard)
            }
        }

        /**
         * Left edge saved when this holder expands; it stays 0 until then.
         */
        var originalLeft = 0
    }
}
