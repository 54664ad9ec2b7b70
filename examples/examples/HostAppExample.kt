/*
 * Runs the SDK's pay flow from start to finish under Robolectric. It starts a local gateway with
 * supportsPin set to false, initializes the SDK, and calls pay with a callback that records into
 * received. It then takes the activity start the SDK asked for and builds that activity. From
 * there it waits for the sheet to show an amount, prints the visible payment options, fills the
 * card form, taps pay, and prints the result page and the callback text. waitFor advances the main
 * looper between checks, so each step that waits on a reply goes through it.
 */
package examples

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.models.core.Environment
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult
import com.dalverel.iswmobilesdk.shared.models.core.IswSdkConfig
import gateway.GatewayStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The example host app: against the gateway stand-in it initializes the SDK, calls pay, lets
 * Robolectric start the activity the SDK asked for, prints what the sheet shows, pays by card as a
 * user would and prints what the callback receives. Run with: mvn -q test -Dtest=HostAppExample
 */
@RunWith(RobolectricTestRunner::class)
class HostAppExample {
    /**
     * Written by whichever callback the SDK calls; it stays null until then, which waitFor reads
     * as not ready yet.
     */
    private var received: String? = null

    @Test
    fun run() {
        val gateway = GatewayStandIn().apply { supportsPin = false }.start()
        val app = RuntimeEnvironment.getApplication()
        val sdk = IswMobileSdk.initialize(app,
            IswSdkConfig("test-client-id", "test-client-secret", "MX1000", "566", Environment.TEST))
        val info = IswPaymentInfo("cust-1", "Ada Obi", "ada@example.com", "08030000000", "REF-1001", 500000, "5,000.00")
        sdk.pay(info, object : IswMobileSdk.IswPaymentCallback {
            override fun onUserCancel() {
                received = "onUserCancel()"
            }

            override fun onPaymentCompleted(result: IswPaymentResult) {
                received = "onPaymentCompleted($result)"
            }
        })

        // Robolectric records the intent that pay started rather than launching it; if none was
        // started, the next line fails on the missing component.
        val intent = shadowOf(app).nextStartedActivity
        // asSubclass throws ClassCastException unless the named class is an Activity, which
        // buildActivity requires.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("the SDK asked for ${type.name}")
        // Passing the SDK's intent gives the activity its extras; setup() runs create, start,
        // resume and the first layout.
        val activity = Robolectric.buildActivity(type, intent).setup().get()

        // The amount view can exist before its text is filled, so empty text counts as not ready.
        val amount = waitFor { activity.findViewById<TextView>(R.id.tvAmount)?.takeIf { it.text.isNotEmpty() } }
        println("sheet: ${amount.text}")
        for (id in listOf(R.id.btnCard, R.id.btnWallet, R.id.btnQr, R.id.btnUssd)) {
            val button = activity.findViewById<ViewGroup>(id)
            // Each option is assumed to hold its label as its first child; hidden options are
            // skipped.
            if (button.visibility == View.VISIBLE) println("  offers: ${(button.getChildAt(0) as TextView).text}")
        }

        activity.findViewById<View>(R.id.btnCard).performClick()
        // The card page appears after the click is handled, so its field is awaited rather than
        // read at once.
        val pan = waitFor { activity.findViewById<EditText>(R.id.etPan) }
        println("card page: typing 4111 1111 1111 1111, 12/30, 123")
        pan.setText("4111111111111111")
        activity.findViewById<EditText>(R.id.etExpiry).setText("12/30")
        activity.findViewById<EditText>(R.id.etCvv).setText("123")
        activity.findViewById<View>(R.id.btnPay).performClick()

        val title = waitFor { activity.findViewById<TextView>(R.id.resultTitle) }
        println("result page: ${title.text} - ${activity.findViewById<TextView>(R.id.resultSubtitle).text}")
        // The callback may arrive after the result page shows, so it is awaited too.
        println("callback: ${waitFor { received }}")
        gateway.close()
    }

    /** Runs the main looper, as Android would, until [find] gives something. */
    private fun <T> waitFor(find: () -> T?): T {
        // Real time bounds the wait; each round idles 100 ms of looper time, then sleeps 20 ms so
        // background replies can land, which allows at most about 1500 rounds.
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            find()?.let { return it }
            Thread.sleep(20)
        }
        // Any waitFor that runs out of time ends here, whatever it was waiting for.
        throw AssertionError("the sheet did not get there in 30 s")
    }
}
