/*
 * Checks the USSD channel: the bank spinner's entries, the code shown for a bank, the dial intent
 * it starts and the polled result. Another test opens USSD and QR one after the other, in both
 * orders, on the same payment service. A third test calls the issuer fetch directly through
 * ServiceLocator and cancels it after its answer has arrived but before it is delivered, checking
 * that the callback never runs. The helpers open each channel and wait for its data.
 */
package com.dalverel.iswmobilesdk

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import app.payment.ServiceLocator
import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Issuer
import gateway.GatewayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UssdPaymentTest {
    private val gateway = GatewayStandIn()
    private val reference = "USSD-" + System.nanoTime()
    private lateinit var sheet: SheetDriver

    @Before
    fun start() {
        gateway.start()
        sheet = SheetDriver().pay(reference = reference)
    }

    @After
    fun stop() {
        sheet.close()
        gateway.close()
    }

    @Test
    fun chooseBankDialAndPoll() {
        val banks = openUssd()
        // The first entry is a prompt, so the gateway's two banks give three entries in all.
        assertEquals(listOf("Select a Bank", "First Example Bank", "Second Example Bank"),
            (0 until banks.adapter.count).map { (banks.adapter.getItem(it) as Issuer).name })
        banks.setSelection(1, false) // lays the choice out as a tap would; setSelection(1) reports no view here
        // view() waits until the code's view is shown; its text is then read.
        val code = sheet.waitFor("the bank's code") { (sheet.view(R.id.tvUssd) as TextView).text.toString() }
        assertEquals("*322*000*100000#", code)
        sheet.click(R.id.ussdContainer)
        val dial = shadowOf(sheet.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The code is URI-encoded in the tel: URI, so its # is not read as a fragment.
        assertEquals("tel:" + Uri.encode(code), dial.dataString)

        // Marks the payment paid so the sheet's polling finds it.
        gateway.pay(reference)
        val result = sheet.waitFor("the host's result") { sheet.result }
        assertTrue(result.isSuccessful)
        assertEquals(PaymentChannel.USSD, result.channel)
    }

    // The service keeps the issuers and the QR code for the payment: each channel must ask after its own
    @Test
    fun qrAfterUssdAndUssdAfterQr() {
        openUssd()
        sheet.click(R.id.chooseOptionsBtn)
        openQr()
        // The second order uses a new payment, so the first sheet is closed first.
        sheet.close()

        sheet = SheetDriver().pay()
        openQr()
        sheet.click(R.id.chooseOptionsBtn)
        openUssd()
    }

    @Test
    fun aCallCancelledWhileItsAnswerWaitsDeliversNothing() {
        var delivered = false
        // Called without a sheet, straight on the service; the returned handle can cancel the
        // call.
        val handle = ServiceLocator.ussdQrService().fetchUssdIssuers { _, _ -> delivered = true }
        // the answer is in once the handle's cancel hook is cleared; it then waits 500 ms on the main looper
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5 s of real time for the answer to arrive.
        while (handle.onCancel != null && System.currentTimeMillis() < end) Thread.sleep(10)
        // Cancels in the gap after the answer arrives and before its 500 ms delivery.
        handle.cancel()
        // A second of SDK time is longer than the 500 ms delay, so an uncancelled delivery would
        // have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(delivered)
    }

    private fun openUssd(): Spinner {
        sheet.click(R.id.btnUssd)
        val banks = sheet.view(R.id.banks) as Spinner
        // Three entries means the prompt plus the gateway's two banks have arrived.
        sheet.waitFor("the banks") { banks.adapter?.count == 3 }
        return banks
    }

    private fun openQr() {
        sheet.click(R.id.btnQr)
        val image = sheet.view(R.id.qrCodeImage) as ImageView
        // The image is set once the QR code has arrived.
        sheet.waitFor("the QR image") { image.drawable }
    }
}
