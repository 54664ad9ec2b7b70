/*
 * Checks how a payment ends: the failure page and its retry and cancel buttons, the host callbacks
 * and finishing of the activity, and cancelling by back press or by flinging the sheet down. Each
 * test starts with the options page open, shown by the amount text. Wallet payments go through the
 * login, card list and pay steps in the helpers at the bottom, with the gateway's card outcome
 * deciding approval or decline. The touch tests send MotionEvents to the drag handle and advance
 * the main looper to watch the sheet's position.
 */
package com.dalverel.iswmobilesdk

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import gateway.GatewayStandIn
import gateway.GatewayStandIn.CardOutcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaymentFinishTest {
    private val gateway = GatewayStandIn()
    private lateinit var sheet: SheetDriver

    @Before
    fun start() {
        gateway.start()
        sheet = SheetDriver().pay()
        // The amount text appears only once the options page has loaded.
        sheet.waitForText("5,000.00")
    }

    @After
    fun stop() {
        sheet.close()
        gateway.close()
    }

    @Test
    fun failureRetriesThenSuccessReports() {
        declinedWalletPayment()
        sheet.waitForText("Insufficient funds")
        // every other channel is offered, with retry and cancel
        for (id in listOf(R.id.btnRetry, R.id.btnCard, R.id.btnQr, R.id.btnUssd, R.id.btnCancel)) sheet.view(id)
        // The channel that just failed is not offered again.
        assertNull(sheet.visibleText("Pay with Verve Wallet"))
        // A failure is not reported to the host until the user cancels or pays.
        assertNull(sheet.result)

        // The outcome is changed before the retry, so the second wallet payment is approved.
        gateway.cardOutcome = CardOutcome.APPROVE
        sheet.click(R.id.btnRetry)
        payWithWallet()
        sheet.waitForText("has been completed")
        val result = sheet.waitFor("the host's result") { sheet.result }
        assertTrue(result.isSuccessful)
        assertEquals(PaymentChannel.WALLET, result.channel)
        // After a successful result the activity finishes itself.
        assertTrue(sheet.activity.isFinishing)
    }

    @Test
    fun backAndSwipeOnOptionsCancel() {
        sheet.activity.onBackPressed()
        sheet.waitFor("the host's cancel") { sheet.cancelled }
        assertTrue(sheet.activity.isFinishing)
        // The first sheet is closed before a second payment is opened.
        sheet.close()

        sheet = SheetDriver().pay()
        sheet.waitForText("5,000.00")
        flingDown()
        sheet.waitFor("the host's cancel") { sheet.cancelled }
        // Cancelling reports no payment result to the host.
        assertNull(sheet.result)
    }

    @Test
    fun aTouchDuringAFlingHoldsTheSheet() {
        val sheetView = flingDown()
        val flungFrom = sheetView.y
        // the finger lands as soon as the fling has moved the sheet
        repeat(1000) { if (sheetView.y == flungFrom) shadowOf(Looper.getMainLooper()).runOneTask() }
        val now = SystemClock.uptimeMillis()
        sheet.activity.findViewById<View>(R.id.dragHandle)
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, sheetView.y + 10f, 0))
        val held = sheetView.y
        // A second of SDK time is well past any fling; the sheet must neither move nor close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(held, sheetView.y)
        assertFalse(sheet.cancelled)
    }

    /** A quick drag of the handle down past half the sheet; returns the sheet. */
    private fun flingDown(): View {
        val handle = sheet.activity.findViewById<View>(R.id.dragHandle)
        val sheetView = sheet.activity.findViewById<View>(R.id.bottomSheetContainer)
        val height = sheetView.height.toFloat()
        val down = SystemClock.uptimeMillis()
        // With a sheet 1000 px high, the finger goes from y 10 to 400 to 600 in 40 ms; it is quick
        // and ends past half the height.
        val moves = listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to height * 0.4f,
            MotionEvent.ACTION_UP to height * 0.6f)
        moves.forEachIndexed { i, (action, y) ->
            handle.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, action, 10f, y, 0))
        }
        return sheetView
    }

    @Test
    fun failureCancelReportsTheFailure() {
        declinedWalletPayment()
        sheet.click(R.id.btnCancel)
        val result = sheet.waitFor("the host's result") { sheet.result }
        assertFalse(result.isSuccessful)
        // On cancel from the failure page, the host gets the decline's description in the result.
        assertEquals("Insufficient funds", result.responseDescription)
    }

    private fun declinedWalletPayment() {
        // The gateway's card outcome also decides wallet payments, so DECLINE makes this payment
        // fail.
        gateway.cardOutcome = CardOutcome.DECLINE
        sheet.click(R.id.btnWallet)
        sheet.type(R.id.etUserName, "wallet@example.com")
        sheet.type(R.id.etPassword, "wallet-password")
        sheet.click(R.id.btnGetCards)
        payWithWallet()
    }

    private fun payWithWallet() {
        val cards = sheet.view(R.id.rvCards) as RecyclerView
        // Scrolling lays out the item at position 1 so that its view holder exists; waitFor then
        // waits until it does.
        cards.scrollToPosition(1)
        sheet.waitFor("the wallet's cards") { cards.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        sheet.type(R.id.etCvv, "123")
        sheet.type(R.id.pinInputEditText, "1234")
        sheet.click(R.id.btnPay)
    }
}
