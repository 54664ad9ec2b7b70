/*
 * Checks which card icon CardBrandDetector picks from a card number. With the second argument
 * true, only the number's leading digits decide, so masked numbers of different lengths still get
 * a brand. With it false, the whole number must also be a length that the brand allows. A number
 * that matches no brand gets the empty card icon.
 */
package com.dalverel.iswmobilesdk

import app.call.CardBrandDetector
import com.dalverel.iswmobilesdk.R.drawable.isw_ic_card_american_express
import com.dalverel.iswmobilesdk.R.drawable.isw_ic_card_diners_club
import com.dalverel.iswmobilesdk.R.drawable.isw_ic_card_discover
import com.dalverel.iswmobilesdk.R.drawable.isw_ic_card_empty
import com.dalverel.iswmobilesdk.R.drawable.isw_ic_card_jcb
import com.dalverel.iswmobilesdk.R.drawable.isw_ic_card_maestro
import com.dalverel.iswmobilesdk.R.drawable.isw_ic_card_mc
import com.dalverel.iswmobilesdk.R.drawable.isw_ic_card_unionpay
import com.dalverel.iswmobilesdk.R.drawable.isw_ic_card_verve
import com.dalverel.iswmobilesdk.R.drawable.isw_ic_card_visa
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardBrandDetectorTest {

    // As the wallet's card carousel asks: the masked PAN's leading digits.
    @Test
    fun leadingDigitsPickTheBrand() {
        // Some brands are reached from more than one prefix (222100 and 539983 both give the mc
        // icon). The masked numbers are 14, 15 and 16 characters long, so no length is checked
        // here; 900000 matches no brand. Each number is also the assertion message, so a failure
        // names the number.
        mapOf(
            "411111******1111" to isw_ic_card_visa, "539983******1234" to isw_ic_card_mc,
            "222100******1234" to isw_ic_card_mc, "378282*****0005" to isw_ic_card_american_express,
            "305693****5904" to isw_ic_card_diners_club, "353011******0000" to isw_ic_card_jcb,
            "622126******1234" to isw_ic_card_unionpay, "601111******1117" to isw_ic_card_discover,
            "675911******1234" to isw_ic_card_maestro, "506099******1234" to isw_ic_card_verve,
            "900000******1234" to isw_ic_card_empty
        ).forEach { (pan, icon) -> assertEquals(pan, icon, CardBrandDetector.detectBrand(pan, true)) }
    }

    @Test
    fun wholeNumberMustAlsoHaveTheBrandsLength() {
        assertEquals(isw_ic_card_visa, CardBrandDetector.detectBrand("4111111111111111", false))
        // The same leading digits as the line above, but 20 digits long, give the empty icon.
        assertEquals(isw_ic_card_empty, CardBrandDetector.detectBrand("41111111111111111111", false))
    }
}
