/*
 * Scales dp by screen density, e.g. 10 dp at 480 dpi gives 10 × 480 / 160 = 30 px.
 */
package app.call

import android.content.Context
import android.util.DisplayMetrics

internal object DimensionUtil {

    /**
     * Convert dps to pixels.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        val displayMetrics = context.resources.displayMetrics
        return dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
