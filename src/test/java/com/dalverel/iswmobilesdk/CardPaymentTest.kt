/*
 * Drives card payments end to end: SheetDriver plays the host app and a local gateway object
 * answers the SDK's calls, with flags that choose PIN support and whether a card is approved, sent
 * to OTP or sent to 3-D Secure. Each test sets those flags before paying, fills in views by id and
 * waits for text or for the host's result. The helpers at the bottom find shown views and
 * fragments by walking the window's view tree and the fragment managers. The 3-D Secure tests read
 * and advance Robolectric's SDK clock to check the SDK's timed status checks without waiting in
 * real time.
 */
package com.dalverel.iswmobilesdk

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.model.CardAction
import app.model.OtpAction
import app.model.PaymentAction
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.shared.fragments.IswOtpFragment
import com.dalverel.iswmobilesdk.shared.fragments.IswVisaFragment
import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse
import gateway.GatewayStandIn
import gateway.GatewayStandIn.CardOutcome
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
class CardPaymentTest {
    /**
     * A new gateway is made for each test, because JUnit makes a new instance of the class for
     * every test method.
     */
    private val gateway = GatewayStandIn()
    /**
     * Set by the first payWithCard or openVisaPage call; stop() reads it, so every test must make
     * one of those calls.
     */
    private lateinit var sheet: SheetDriver

    @Before
    fun start() {
        gateway.start()
    }

    @After
    fun stop() {
        // The sheet is closed before the gateway, so that cancelling a payment left open can still
        // reach the gateway.
        sheet.close()
        gateway.close()
    }

    @Test
    fun cardWithPinPaysAndReportsTheResult() {
        // The gateway supports a PIN by default, so the PIN page comes before the result.
        payWithCard()
        sheet.waitForText("Enter your card PIN")
        type(R.id.pinInputEditText, "1234")
        click(R.id.submitPin)
        sheet.waitForText("has been completed")
        val result = sheet.waitFor("the host's result") { sheet.result }
        assertTrue(result.isSuccessful)
        // The gateway's approval code reaches the host unchanged in the result.
        assertEquals("00", result.responseCode)
        assertEquals(PaymentChannel.CARD, result.channel)
    }

    @Test
    fun cardWithoutPinSupportGoesStraightToPayment() {
        // With PIN support off, the SDK skips the PIN page.
        gateway.supportsPin = false
        payWithCard()
        // The flag stays true once set, because the PIN page could appear and go between two polls
        // while the loop waits for the result.
        var askedPin = false
        val result = sheet.waitFor("the host's result") {
            askedPin = askedPin || sheet.visibleText("Enter your card PIN") != null
            sheet.result
        }
        assertFalse(askedPin)
        assertTrue(result.isSuccessful)
    }

    @Test
    fun otpPageWarnsOnInvalidOtpThenAcceptsTheIssuedOne() {
        gateway.supportsPin = false
        gateway.cardOutcome = CardOutcome.OTP
        payWithCard()
        sheet.waitForText("Enter the OTP sent to this email ada@example.com or this phone number 08030000000")
        // The disableOtp view stays hidden on the first OTP page.
        assertEquals(View.GONE, sheet.activity.findViewById<View>(R.id.disableOtp).visibility)
        // Five digits pass the OTP length check, so the rejection comes from the gateway.
        type(R.id.pinInputEditText, "00000")
        click(R.id.submitOtp)
        sheet.waitForText("Invalid OTP provided")
        // Sends the OTP that the gateway issued for this payment.
        type(R.id.pinInputEditText, gateway.otp(1000)!!)
        click(R.id.submitOtp)
        assertTrue(sheet.waitFor("the host's result") { sheet.result }.isSuccessful)
    }

    @Test
    fun resendCountsDownThenIssuesANewOtp() {
        gateway.supportsPin = false
        gateway.cardOutcome = CardOutcome.OTP
        payWithCard()
        val resend = shown<TextView>(R.id.retryBtn)
        // The countdown text reaching 00:2x shows that the countdown has started and is running
        // down; resend stays disabled until it ends.
        sheet.waitFor("the countdown to tick") { resend.text.startsWith("Didn't get it? Resend new code in 00:2") }
        assertFalse(resend.isEnabled)
        // Shorten the 30 s wait: the fragment's own countdown field.
        fragment(IswOtpFragment::class.java)!!.resendCountdown = 1
        sheet.waitFor("resend to be offered") { resend.isEnabled }
        assertEquals("Didn't get it? Resend new code", resend.text.toString())
        val firstOtp = gateway.otp(1000)
        resend.performClick()
        // takeIf gives null while the gateway still holds the first OTP, so waitFor keeps looping
        // until a different OTP is issued.
        sheet.waitFor("a new OTP") { gateway.otp(1000)?.takeIf { it != firstOtp } }
        // The countdown shows again after a resend.
        sheet.waitFor("the countdown to restart") { resend.text.startsWith("Didn't get it? Resend new code in 00:") }
        type(R.id.pinInputEditText, gateway.otp(1000)!!)
        click(R.id.submitOtp)
        assertTrue(sheet.waitFor("the host's result") { sheet.result }.isSuccessful)
    }

    @Test
    fun visa3dSecureChecksStatusAfterFiveSecondsThenAuthenticates() {
        // The returned time is read from the SDK clock that the status checks run on.
        val start = openVisaPage()
        gateway.completeThreeDSecure(1000)
        val result = sheet.waitFor("the host's result") { sheet.result }
        // waitFor advances that clock by 100 ms each round, so a difference of at least 5000 ms
        // shows that the first status check came no sooner than 5 s.
        assertTrue(SystemClock.uptimeMillis() - start >= 5000)
        assertTrue(result.isSuccessful)
        assertEquals(PaymentChannel.CARD, result.channel)
    }

    @Test
    fun visa3dSecureFailsWhenTheStatusStaysPending() {
        val start = openVisaPage()
        // A check every 5 s while 60 s remain; the SDK clock is run on in 1 s steps to get there sooner.
        sheet.waitFor("the time-out", 60000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            sheet.visibleText("Unable to process payment.")
        }
        sheet.waitForText("Payment Failed")
        // The failure must not come before 55 s of SDK time have passed since the 3-D Secure page
        // opened.
        assertTrue(SystemClock.uptimeMillis() - start >= 55000)
    }

    @Test
    fun otpAndVisaResultsArrivingAfterTheUserLeftAreIgnored() {
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions thrown on any thread, including late callbacks, instead of letting
        // them end the run; the old handler is put back in finally so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            openVisaPage() // its status check is due in 5 s
            val store = sheet.activity.stateManager
            // Resetting the card action leaves the 3-D Secure page while its status check is still
            // pending.
            store.dispatch(ViewEvent.ProcessSelectedOption(PaymentAction.CardAction(CardAction.Reset)))
            shown<View>(R.id.etPan)
            // An OTP result that arrives after the user has left the OTP flow.
            store.dispatch(ViewEvent.ProcessSelectedOption(PaymentAction.OtpRequestAction(
                OtpAction.ProcessedOtpResult(CardResponse("00", "Approved")))))
            // 80 rounds of 100 ms move the SDK clock 8 s, past the 5 s status check; the real
            // sleeps give background threads time to post their answers.
            repeat(80) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            assertEquals(listOf<Throwable>(), crashes)
            // The card form is still shown, so neither late result moved the sheet.
            shown<View>(R.id.etPan)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun cardFormShowsEachCheckError() {
        // Each call refills the same form and uses defaults for the other fields, so only one
        // field is invalid each time.
        payWithCard("4111111111111112")
        sheet.waitForText("Invalid pan")
        // Month 13 fails the expiry check.
        payWithCard(expiry = "13/39")
        sheet.waitForText("Invalid expiry")
        // An expiry with year 20 also fails the expiry check.
        payWithCard(expiry = "01/20")
        sheet.waitForText("Invalid expiry")
        // A two-digit cvv fails.
        payWithCard(cvv = "12")
        sheet.waitForText("Invalid cvv")
    }

    @Test
    fun pinNeedsFourToSixDigitsAndOtpAtLeastFive() {
        // PIN support stays on, so the PIN page comes first and the OTP page follows it.
        gateway.cardOutcome = CardOutcome.OTP
        payWithCard()
        // Three digits are too few for a PIN.
        type(R.id.pinInputEditText, "123")
        click(R.id.submitPin)
        sheet.waitForText("Please enter a valid pin")
        // Six digits are accepted, and the flow moves on to the OTP page.
        type(R.id.pinInputEditText, "123456")
        click(R.id.submitPin)
        sheet.waitForText("Enter the OTP sent")
        // Four digits are too few for an OTP, though four would be enough for a PIN.
        type(R.id.pinInputEditText, "1234")
        click(R.id.submitOtp)
        sheet.waitForText("Please enter a valid OTP")
    }

    /** Opens the card form (first call only), fills it in and taps Pay. */
    private fun payWithCard(pan: String = "4111111111111111", expiry: String = "12/39", cvv: String = "123") {
        // Only the first call opens the sheet and picks the card channel; later calls refill the
        // form that is already open.
        if (!::sheet.isInitialized) {
            sheet = SheetDriver().pay()
            click(R.id.btnCard)
        }
        type(R.id.etPan, pan)
        type(R.id.etExpiry, expiry)
        type(R.id.etCvv, cvv)
        click(R.id.btnPay)
    }

    /** Pays into 3-D Secure and does what the callback URL loading in the web view does (Robolectric's
     * web view loads no page); returns the SDK clock's time of it (its 5 s polls run on this clock). */
    private fun openVisaPage(): Long {
        gateway.supportsPin = false
        gateway.cardOutcome = CardOutcome.THREE_D_SECURE
        payWithCard()
        // Waits until the 3-D Secure fragment exists and has set its web view client.
        val client = sheet.waitFor("the 3-D Secure page") { fragment(IswVisaFragment::class.java)?.webViewClient }
        // Loading the client's own target URL is what moves the SDK on to its status checks.
        client.onLoadResource(shown<WebView>(R.id.visaWebView), client.targetUrl)
        return SystemClock.uptimeMillis()
    }

    private fun type(id: Int, text: String) = shown<TextView>(id).setText(text)

    private fun click(id: Int) = shown<View>(id).performClick()

    /**
     * Waits until a shown view with this id exists, and throws an AssertionError after the
     * timeout.
     */
    private fun <T : View> shown(id: Int): T = sheet.waitFor("view $id") { find<T>(sheet.activity.window.decorView, id) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(view: View, id: Int): T? {
        // isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
        // whole.
        if (!view.isShown) return null
        if (view.id == id) return view as T
        // Children are searched from last to first, so a view in a later child, which is drawn on
        // top, wins over a view with the same id beneath it.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find<T>(view.getChildAt(i), id)?.let { return it }
        return null
    }

    private fun <T : Fragment> fragment(type: Class<T>): T? = find(sheet.activity.supportFragmentManager, type)

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        // Searches depth-first through each fragment's child fragments and returns the first
        // instance of the type it finds.
        for (f in manager.fragments) (if (type.isInstance(f)) type.cast(f) else find(f.childFragmentManager, type))?.let { return it }
        return null
    }
}
