/*
 * Checks the QR channel after the setup opens it and waits for the QR image. One test saves the
 * image through the storage permission request and then has the gateway mark the payment paid, so
 * that the sheet's polling reports a QR result. The other taps manual confirmation while the
 * payment is still pending and reads the alert text. The reference is unique per test instance, so
 * the gateway can mark this payment paid by it.
 */
package com.dalverel.iswmobilesdk

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.widget.ImageView
import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import gateway.GatewayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QrPaymentTest {
    private val gateway = GatewayStandIn()
    /**
     * nanoTime keeps references apart between tests, so marking one as paid cannot touch another.
     */
    private val reference = "QR-" + System.nanoTime()
    private lateinit var sheet: SheetDriver

    @Before
    fun start() {
        gateway.start()
        sheet = SheetDriver().pay(reference = reference)
        sheet.waitForText("5,000.00")
        sheet.click(R.id.btnQr)
        val image = sheet.view(R.id.qrCodeImage) as ImageView
        // The QR image is set once the gateway's QR code has arrived.
        sheet.waitFor("the QR image") { image.drawable }
    }

    @After
    fun stop() {
        sheet.close()
        gateway.close()
    }

    @Test
    fun saveImageThenPollToResult() {
        // saving asks for the storage permission, and saves once it is granted
        sheet.click(R.id.btnSave)
        // The shadow records the permission request, so the test can answer it with the same
        // request code.
        val request = shadowOf(sheet.activity).lastRequestedPermission
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        shadowOf(sheet.activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        sheet.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PERMISSION_GRANTED))
        // The toast is the only sign that the save happened once the permission was granted.
        sheet.waitFor("the saved image") { ShadowToast.getTextOfLatestToast()?.startsWith("Picture saved as") }

        // Marks this reference paid at the gateway; the sheet learns of it by polling.
        gateway.pay(reference)
        val result = sheet.waitFor("the host's result") { sheet.result }
        assertTrue(result.isSuccessful)
        assertEquals(PaymentChannel.QR, result.channel)
    }

    @Test
    fun manualConfirmWhilePending() {
        sheet.click(R.id.btnConfirmPayment)
        // The alert shows only because the gateway has not marked the payment paid.
        val dialog = sheet.waitFor("the pending message") { ShadowAlertDialog.getLatestAlertDialog() }
        assertEquals("Your transaction is still pending, Please wait a few seconds and try again.",
            shadowOf(dialog).message)
    }
}
