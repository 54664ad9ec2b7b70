package com.dalverel.iswmobilesdk

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import gateway.GatewayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletPaymentTest {
    private val gateway = GatewayStandIn()
    private lateinit var sheet: SheetDriver

    @Before
    fun start() {
        gateway.start()
        sheet = SheetDriver().pay()
        sheet.waitForText("5,000.00")
        sheet.click(R.id.btnWallet)
    }

    @After
    fun stop() {
        sheet.close()
        gateway.close()
    }

    @Test
    fun signInChooseCardAndPay() {
        signIn("wallet@example.com", "wallet-password")
        chooseCard(1) // the VISA card: its expiry is stored, it takes a PIN
        assertEquals(View.GONE, sheet.activity.findViewById<View>(R.id.etExpiryContainer).visibility)
        assertTrue(sheet.view(R.id.etPinContainer).isShown && sheet.view(R.id.etCvvContainer).isShown)
        sheet.type(R.id.etCvv, "123")
        sheet.type(R.id.pinInputEditText, "1234")
        sheet.click(R.id.btnPay)
        val result = sheet.waitFor("the host's result") { sheet.result }
        assertTrue(result.isSuccessful)
        assertEquals(PaymentChannel.WALLET, result.channel)
    }

    @Test
    fun formChecks() {
        signIn("not a user", "wallet-password")
        sheet.waitForText("enter a valid email or phone")
        signIn("wallet@example.com", "")
        sheet.waitForText("enter a valid password")

        signIn("wallet@example.com", "wallet-password")
        sheet.click(R.id.btnPay) // no card chosen yet: nothing is paid and pay stays usable
        assertTrue(sheet.view(R.id.btnPay).isEnabled)
        chooseCard(0) // VERVE ECASH: no stored expiry, no PIN
        assertEquals(View.GONE, sheet.activity.findViewById<View>(R.id.etPinContainer).visibility)
        sheet.click(R.id.btnPay)
        sheet.waitForText("Invalid expiry")
        // A valid expiry is typed here so that the next error can only come from the two-digit CVV
        // 12.
        sheet.type(R.id.etExpiry, "12/99")
        sheet.type(R.id.etCvv, "12")
        sheet.click(R.id.btnPay)
        sheet.waitForText("Invalid cvv")
        // Clicking the chosen card again hides its form, and the card list must still scroll
        // sideways afterwards.
        chooseCard(0, chosen = false)
        assertTrue((sheet.view(R.id.rvCards) as RecyclerView).layoutManager!!.canScrollHorizontally())
        chooseCard(1)
        sheet.type(R.id.etCvv, "123")
        // The CVV 123 passes, so the three-digit PIN 123 is what brings the error.
        sheet.type(R.id.pinInputEditText, "123")
        sheet.click(R.id.btnPay)
        sheet.waitForText("Invalid pin")
    }

    @Test
    fun signInErrors() {
        // a phone number passes the form; the gateway refuses the password
        signIn("08030000000", "wrong-password")
        sheet.waitForText("Invalid username or password")
        gateway.close()
        signIn("wallet@example.com", "wallet-password")
        sheet.waitForText("An error occurred getting wallet cards, please try again")
    }

    private fun signIn(user: String, password: String) {
        sheet.type(R.id.etUserName, user)
        sheet.type(R.id.etPassword, password)
        sheet.click(R.id.btnGetCards)
    }

    private fun chooseCard(index: Int, chosen: Boolean = true) {
        // The view is scrolled to first because findViewHolderForAdapterPosition gives null for an
        // item that is not laid out, and waitFor keeps asking until a holder is there.
        val cards = sheet.view(R.id.rvCards) as RecyclerView
        cards.scrollToPosition(index)
        sheet.waitFor("the wallet's cards") { cards.findViewHolderForAdapterPosition(index) }.itemView.performClick()
        val form = sheet.activity.findViewById<View>(R.id.walletCardFormContainer)
        // A chosen card's form counts as ready once its alpha reaches 1, and a card that is not
        // chosen once its form is GONE.
        sheet.waitFor("the card's fields") { if (chosen) form.alpha == 1f else form.visibility == View.GONE }
    }
}
