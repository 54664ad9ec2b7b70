package com.dalverel.iswmobilesdk

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {

    @Test
    fun failedMerchantFetchOffersRetry() {
        val sheet = SheetDriver().pay()
        sheet.waitForText("Unable to Load Payment Options")
        sheet.activity.onUserCancel()
    }
}
