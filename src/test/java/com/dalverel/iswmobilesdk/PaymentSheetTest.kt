/*
 * Checks the options page and when the sheet shows state under changes to its lifecycle. The
 * gateway can turn a channel off before paying, and that channel's button is then hidden. With
 * start false the driver only creates the activity, so state changes made through the activity's
 * state manager happen before the sheet has a view. The tests then drive the controller's
 * lifecycle forward and check that the sheet shows the state or reports the ended payment.
 */
package com.dalverel.iswmobilesdk

import android.view.View
import app.model.Maybe
import app.model.ViewState
import app.model.TransactionStatus
import app.model.ViewEvent
import gateway.GatewayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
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

    @Test
    fun aDisabledChannelIsHidden() {
        // The gateway reports USSD as off for this merchant.
        gateway.ussdEnabled = false
        sheet = SheetDriver().pay()
        sheet.waitForText("5,000.00")
        assertEquals(View.GONE, sheet.activity.findViewById<View>(R.id.btnUssd).visibility)
    }

    @Test
    fun statesFromBeforeTheSheetHasAViewShowOnceItHasOne() {
        sheet = SheetDriver().pay(start = false)
        // The options state is reached inside the state manager before any view exists.
        sheet.waitFor("the options") { sheet.activity.stateManager.state.currentView.let { it is Maybe.Present && it.value is ViewState.OptionsState } }
        // Only after the remaining lifecycle steps does the amount appear, so the stored state is
        // shown once the view is made.
        sheet.controller.start().postCreate(null).resume().visible()
        sheet.waitForText("5,000.00")
    }

    @Test
    fun aPaymentEndedBeforeTheSheetIsLaidOutIsReported() {
        sheet = SheetDriver().pay(start = false)
        // Dismiss ends the payment before the sheet has been laid out.
        sheet.activity.stateManager.dispatch(ViewEvent.Dismiss)
        // A dismissed payment is marked COMPLETED in the state.
        sheet.waitFor("the ended payment") { sheet.activity.stateManager.state.paymentState == TransactionStatus.COMPLETED }
        sheet.controller.start().postCreate(null).resume()
        // The host hears a cancel once the activity resumes.
        sheet.waitFor("the host's cancel") { sheet.cancelled }
    }
}
