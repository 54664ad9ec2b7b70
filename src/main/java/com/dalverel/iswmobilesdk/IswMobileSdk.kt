package com.dalverel.iswmobilesdk

import android.app.Application
import android.content.Intent
import app.payment.ServiceLocator
import app.payment2.PaymentStore
import com.dalverel.iswmobilesdk.modules.IswPaymentActivity
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult
import com.dalverel.iswmobilesdk.shared.models.core.IswSdkConfig

class IswMobileSdk private constructor(val config: IswSdkConfig) {

    private var paymentCallback: IswPaymentCallback? = null
    internal var paymentManager: PaymentStore? = null

    /* initialize singleton instance */
    companion object {
        private lateinit var _instance: IswMobileSdk

        /**
         * Throws UninitializedPropertyAccessException if read before initialize.
         */
        @JvmStatic
        val instance: IswMobileSdk
            get() = _instance

        private lateinit var app: Application
        private var initialized = false

        /**
         * Initialize the SDK
         *
         * @param application instance of application
         * @param config mandatory parameters for configuring sdk
         *
         */
        @JvmStatic
        fun initialize(application: Application, config: IswSdkConfig): IswMobileSdk {
            // Only the first call creates the instance and keeps its config. Later calls keep that
            // config.
            if (!initialized) {
                synchronized(IswMobileSdk::class.java) {
                    _instance = IswMobileSdk(config)
                }
            }
            // Replaced on every call, even when the instance is kept.
            app = application
            initialized = true

            return instance
        }

        /**
         * Make payment
         *
         * @param paymentInfo instance of payment information
         * @param activityCallback called when completed
         */
        @JvmStatic
        fun payWith(paymentInfo: IswPaymentInfo, activityCallback: IswPaymentCallback) {
            if (!initialized) {
                throw IllegalStateException("IswMobileSdk has not been initialized")
            }

            // initialize payment manager if not set
            val sdk = instance
            // An existing store is kept, so a later paymentInfo has no effect until completion
            // clears it.
            if (sdk.paymentManager == null) {
                sdk.paymentManager = PaymentStore(paymentInfo)
            }

            // add completion callback if not set
            if (sdk.paymentCallback == null) {
                // set callback
                sdk.paymentCallback = activityCallback

                // start payment activity
                val intent = Intent(app, IswPaymentActivity::class.java)
                        .putExtra("kye_payment_info", paymentInfo)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // While a callback is pending, further calls start nothing and their callback is
                // dropped. NEW_TASK is required to start an activity from an Application context.
                app.startActivity(intent)
            }
        }
    }

    internal fun cancelPayment() {
        // Reports onUserCancel to the callback and passes no result.
        completePayment(true, null)
    }

    /**
     * Sets result for payment completion
     */
    internal fun setResult(result: IswPaymentResult) {
        completePayment(false, result)
    }

    /**
     * Completes payment.
     * Notifies provided callback instance which completes [pay] action
     */
    private fun completePayment(cancelled: Boolean, result: IswPaymentResult?) {
        // reset service
        if (paymentManager != null) {
            // Services are reset only when a payment store exists.
            ServiceLocator.setAccessToken(null)
        }

        // invoke completion
        // notify listener
        paymentCallback?.let {
            // Only the non-cancelled path reads the result, which must then be non-null.
            if (cancelled) {
                it.onUserCancel()
            } else it.onPaymentCompleted(result!!)
        }

        // clear setup
        paymentCallback = null
        // Clearing both lets the next payWith create a new store and start a payment.
        paymentManager = null
    }

    /**
     * Same rules as payWith, including the initialization check.
     */
    fun pay(paymentInfo: IswPaymentInfo, activityCallback: IswPaymentCallback) = payWith(paymentInfo, activityCallback)

    /**
     * Exactly one of these methods runs per completed payment, and only if a callback is set.
     */
    interface IswPaymentCallback {
        fun onUserCancel()
        fun onPaymentCompleted(result: IswPaymentResult)
    }

}
