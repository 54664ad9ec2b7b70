/*
 * Maps a card number to the drawable of its brand, falling back to an empty-card drawable when
 * nothing matches, including for an empty string. With isStart true only the leading digits are
 * tested, so a partly typed number can be recognised. Otherwise each pattern also bounds the total
 * length. Patterns are tried in insertion order and the first hit wins.
 */
package app.call

import com.dalverel.iswmobilesdk.R
import java.util.regex.Pattern

internal object CardBrandDetector {
    private const val ERROR_CODE = -1

    fun detectBrand(rawPan: String, isStart: Boolean): Int {

        val cardBrandRegexes = if (isStart) {
            linkedMapOf<Int, Pattern>().apply {
                put(R.drawable.isw_ic_card_mc, Pattern.compile("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)"))
                put(R.drawable.isw_ic_card_visa, Pattern.compile("^4"))
                put(R.drawable.isw_ic_card_american_express, Pattern.compile("^3[47]"))
                put(R.drawable.isw_ic_card_diners_club, Pattern.compile("^3(?:0[0-5]|[68][0-9])"))
                put(R.drawable.isw_ic_card_jcb, Pattern.compile("^(?:2131|1800|35\\d{3})"))
                put(R.drawable.isw_ic_card_unionpay, Pattern.compile("^62"))
                put(R.drawable.isw_ic_card_discover, Pattern.compile("^6(?:011|[2345][0-9]{2})"))
                put(R.drawable.isw_ic_card_maestro, Pattern.compile("^(?:5018|5020|5038|5612|5893|6304|6759|6761|6762|6763|0604|6390|67\\d\\d)"))
                put(R.drawable.isw_ic_card_verve, Pattern.compile("^506"))
            }
        } else {
            linkedMapOf<Int, Pattern>().apply {
                put(R.drawable.isw_ic_card_mc, Pattern.compile("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{0,12}$"))
                // Visa takes 4 plus up to 12 digits, optionally followed by 3 more, so any total
                // length from 1 to 16 digits matches.
                put(R.drawable.isw_ic_card_visa, Pattern.compile("^4[0-9]{0,12}(?:[0-9]{3})?$"))
                put(R.drawable.isw_ic_card_american_express, Pattern.compile("^3[47][0-9]{0,13}$"))
                put(R.drawable.isw_ic_card_diners_club, Pattern.compile("^3(?:0[0-5]|[68][0-9])[0-9]{0,11}$"))
                put(R.drawable.isw_ic_card_jcb, Pattern.compile("^(?:2131|1800|35\\d{3})\\d{0,11}$"))
                // In full mode UnionPay needs 16 to 19 digits in total, so a shorter number falls
                // through to Discover, e.g. the 10-digit 6212345678 fails here but matches 62 plus
                // 12 plus 345678 in Discover's pattern.
                put(R.drawable.isw_ic_card_unionpay, Pattern.compile("^62[0-9]{14,17}$"))
                put(R.drawable.isw_ic_card_discover, Pattern.compile("^6(?:011|[2345][0-9]{2})[0-9]{0,12}$"))
                put(R.drawable.isw_ic_card_maestro, Pattern.compile("^(?:5018|5020|5038|5612|5893|6304|6759|6761|6762|6763|0604|6390|67\\d\\d)[0-9]{8,15}$"))
                put(R.drawable.isw_ic_card_verve, Pattern.compile("^506[0-9]{0,16}$"))
            }
        }

        // -1 marks that no pattern has matched yet; it is swapped for the empty-card drawable on
        // return.
        var brandResource = ERROR_CODE

        // match card number to pattern list
        cardBrandRegexes.let { list ->
            for ((key, pattern) in list) {
                // The first match in insertion order wins: a 62 prefix fits both UnionPay and
                // Discover, and UnionPay is put first.
                if (pattern.matcher(rawPan).find()) {
                    brandResource = key
                    // return@let leaves only the let block, which ends the loop at the first match
                    // and keeps that brand.
                    return@let
                }
            }
        }

        // default to empty resource
        return if (brandResource == ERROR_CODE) R.drawable.isw_ic_card_empty else brandResource
    }
}
