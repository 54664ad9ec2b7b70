package com.dalverel.iswmobilesdk

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.dalverel.iswmobilesdk.modules.IswPaymentActivity
import com.dalverel.iswmobilesdk.shared.models.core.Environment
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult
import com.dalverel.iswmobilesdk.shared.models.core.IswSdkConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Plays the host app in the tests: initializes the SDK, calls pay, lets Robolectric start the
 * activity the SDK asked for, and runs the main looper until the sheet shows what a test waits for.
 */
internal class SheetDriver {
    var result: IswPaymentResult? = null
    var cancelled = false
    lateinit var controller: ActivityController<IswPaymentActivity>
    val activity: IswPaymentActivity get() = controller.get()

    /** With start false the activity is only created: its sheet is added but has no view yet. */
    fun pay(amount: Long = 500000, reference: String = "REF-" + System.nanoTime(), start: Boolean = true): SheetDriver {
        val app = RuntimeEnvironment.getApplication()
        IswMobileSdk.initialize(app, IswSdkConfig("test-client-id", "test-client-secret", "MX1000", "566", Environment.TEST))
        val info = IswPaymentInfo("cust-1", "Ada Obi", "ada@example.com", "08030000000", reference, amount, "5,000.00")
        IswMobileSdk.instance.pay(info, object : IswMobileSdk.IswPaymentCallback {
            override fun onUserCancel() { cancelled = true }
            override fun onPaymentCompleted(result: IswPaymentResult) { this@SheetDriver.result = result }
        })
        val intent = shadowOf(app).nextStartedActivity
        controller = Robolectric.buildActivity(IswPaymentActivity::class.java, intent).let { if (start) it.setup() else it.create() }
        return this
    }

    /** Runs the main looper (and the SDK's delayed deliveries) until the condition holds. */
    fun <T> waitFor(what: String, timeoutMs: Long = 20000, condition: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            condition()?.takeIf { it != false }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Ends a payment the test left open, so the next test's pay starts a new one. */
    fun close() {
        if (result == null && !cancelled) IswMobileSdk.instance.cancelPayment()
        controller.pause().stop().destroy()
    }

    fun visibleText(text: String): TextView? = findText(activity.window.decorView, text)

    fun waitForText(text: String, timeoutMs: Long = 20000) = waitFor("\"$text\"", timeoutMs) { visibleText(text) }

    private fun findText(view: View, text: String): TextView? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
