/*
 * Visa authentication handler that owns a lazily created background HandlerThread; the first read
 * of handler starts that thread and wraps its looper in an Android Handler for delayed retries.
 */
package app.payment2

import android.os.Handler
import android.os.HandlerThread
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo

/**
 * Represents the traffic cop for activating sdk cardinal
 */
internal class VisaAuthHandler(
    paymentInfo: IswPaymentInfo,
    stateManager: StateStore
) : BasePaymentHandler(paymentInfo, stateManager) {

    private val handlerThread = lazy { HandlerThread("VisaAuth") }

    val handler = lazy {
        handlerThread.value.start()
        Handler(handlerThread.value.looper)
    }

}
