/*
 * Checks that loading the payment options can be retried after a failure, for both a gateway that
 * is not running and a client secret that the gateway rejects. Each test makes the first load
 * fail, sets things right and taps the retry button. The gateway field is a var because one test
 * closes it and replaces it, and stop() then closes the replacement.
 */
package com.dalverel.iswmobilesdk

import android.view.View
import gateway.GatewayStandIn
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SheetRetryTest {
    /**
     * A var because the first test replaces it with a newly started gateway.
     */
    private var gateway = GatewayStandIn()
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
    fun failedMerchantFetchRetriesAgainstARestartedGateway() {
        // Closed before paying, so the SDK's first requests fail.
        gateway.close()
        sheet = SheetDriver().pay()
        sheet.waitForText("Unable to Load Payment Options")
        // start() returns the gateway, so the new one is started and stored in one step.
        gateway = GatewayStandIn().start()
        retry()
        sheet.waitForText("Pay with Card")
    }

    // The passport answers a token only to "Basic base64(client id:secret)", and the collections
    // calls only to "Bearer <a token it issued>".
    @Test
    fun tokenIsAskedWithTheClientsBasicAuthAndSentAsBearer() {
        // The gateway now expects another secret, so the SDK's Basic auth is refused and no token
        // is issued.
        gateway.clientSecret = "another-secret"
        sheet = SheetDriver().pay()
        sheet.waitForText("Unable to Load Payment Options")
        // Restoring the secret lets the retry get a token.
        gateway.clientSecret = "test-client-secret"
        retry()
        sheet.waitForText("Pay with Card")
    }

    /**
     * The retry button on the load-failure page; it is found without waiting, so the page must
     * already be shown.
     */
    private fun retry() = sheet.activity.findViewById<View>(R.id.confirmationRetry).performClick()
}
