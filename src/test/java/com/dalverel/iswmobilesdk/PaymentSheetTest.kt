package com.dalverel.iswmobilesdk

import gateway.GatewayStandIn
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {
    private val gateway = GatewayStandIn()
    private lateinit var sheet: SheetDriver

    @Before
    fun start() {
        gateway.start()
    }

    @After
    fun stop() {
        sheet.close()
        gateway.close()
    }

    @Test
    fun optionsShowAmountAndChannels() {
        sheet = SheetDriver().pay()
        sheet.waitForText("5,000.00")
        sheet.waitForText("Card")
    }
}
