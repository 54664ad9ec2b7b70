/*
 * Builds card payment requests and sends them through CardApi, wrapping each call in a
 * CancellableCallback so the caller gets a CallHandle while the result arrives through the
 * handler. payWithCard encrypts the card, submits the payment and keeps the request in
 * lastRequest. tokenizeCard, verifyCard and authenticateVisa reuse fields of that stored request,
 * so they must be called on the same instance after payWithCard. The Visa and status calls choose
 * a full URL from the SDK environment rather than relying on the client's base URL.
 */
package app.payment

import app.call.CallHandle
import app.call.CancellableCallback
import app.call.CardEncryptor
import app.library.CardGateway
import app.network.CardApi
import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.shared.models.core.Environment
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardBinConfigRequest
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardBinConfigResponse
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardPayment
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardRequest
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse
import com.dalverel.iswmobilesdk.shared.models.payment.card.DeviceInfo
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard
import com.dalverel.iswmobilesdk.shared.models.payment.card.OtpRequest
import com.dalverel.iswmobilesdk.shared.models.payment.card.TokenValidation
import com.dalverel.iswmobilesdk.shared.models.payment.card.VisaCardinalInfo
import com.dalverel.iswmobilesdk.shared.models.payment.card.VisaRequest

internal class CardServiceImpl(private val paymentService: CardApi) : CardGateway {

    /**
     * Set only by payWithCard and read by the follow-up calls; it stays null until the first
     * payment, and each new payment replaces it.
     */
    private var lastRequest: CardRequest? = null

    override fun fetchCardBinConfig(
        card: IswCard,
        handler: (CardBinConfigResponse?, Throwable?) -> Unit
    ): CallHandle {
        // The BIN lookup carries the encrypted card data, not the raw card fields.
        val encryptedPan = CardEncryptor.encryptCardData(card) ?: ""
        val requestBody = CardBinConfigRequest(encryptedPan)
        val requestSource = paymentService.fetchCardBinConfig(requestBody)
        return CancellableCallback(requestSource).enqueue(handler)
    }

    override fun payWithCard(
        card: IswCard,
        payment: CardPayment,
        deviceInfo: DeviceInfo,
        handler: (CardResponse?, Throwable?) -> Unit
    ): CallHandle {

        val encryptedPan = CardEncryptor.encryptCardData(card) ?: ""

        val issuerId = card.instrumentIdentifier

        val request = CardRequest(payment, encryptedPan, deviceInfo, issuerId)
        // Stored before the call is queued, so follow-up calls can use it even while the payment
        // response is still pending.
        lastRequest = request
        val requestSource = paymentService.submitCardPayment(request)
        return CancellableCallback(requestSource).enqueue(handler)
    }

    /**
     * Resubmits the stored payment through the same submit endpoint with the given paymentId; no
     * card data is encrypted again.
     */
    override fun tokenizeCard(paymentId: String, handler: (CardResponse?, Throwable?) -> Unit): CallHandle {
        // Mutates the stored request in place, so the paymentId stays on it for later uses of
        // lastRequest; throws NullPointerException if payWithCard has not run on this instance.
        lastRequest!!.paymentId = paymentId
        val requestSource = paymentService.submitCardPayment(lastRequest!!)
        return CancellableCallback(requestSource).enqueue(handler)
    }

    override fun verifyCard(
        paymentId: String,
        otp: String,
        saveCard: Boolean,
        handler: (CardResponse?, Throwable?) -> Unit
    ): CallHandle {
        // saveCard is carried as the token validation flag of the OTP request.
        val tokenization = TokenValidation(saveCard)

        // authData, device information and instrument identifier come from the last payment, so
        // the OTP is sent for the same card the payment used; this needs a prior payWithCard or it
        // throws NullPointerException.
        val request = OtpRequest(
            paymentId,
            lastRequest!!.authData,
            lastRequest!!.deviceInformation,
            otp,
            lastRequest!!.instrumentIdentifier,
            tokenization
        )

        val requestSource = paymentService.authenticateOtp(request)
        return CancellableCallback(requestSource).enqueue(handler)
    }

    override fun authenticateVisa(
        paymentId: String,
        cardinalInfo: VisaCardinalInfo,
        handler: (CardResponse?, Throwable?) -> Unit
    ): CallHandle {
        // The full endpoint is picked per environment: TEST and SANDBOX have their own hosts and
        // any other environment falls to the last branch.
        val url = when (IswMobileSdk.instance.config.env) {
            Environment.TEST -> "https://qa.payments.example/collections/api/v1/pay/authenticateCardinal"
            Environment.SANDBOX -> "https://sandbox.payments.example/collections/api/v1/pay/authenticateCardinal"
            else -> "https://webpay.payments.example/collections/api/v1/pay/authenticateCardinal"
        }

        // Like verifyCard, this reads authData and device information from the request stored by
        // payWithCard on this instance.
        val request = VisaRequest(paymentId, lastRequest!!.authData, lastRequest!!.deviceInformation, cardinalInfo)

        val requestSource = paymentService.submitVisaPayment(url, request)
        return CancellableCallback(requestSource).enqueue(handler)
    }

    /**
     * txnRef goes to the status check as an Int, with the URL chosen by the same environment rule
     * as authenticateVisa.
     */
    override fun fetchCardStatus(txnRef: Int, handler: (CardResponse?, Throwable?) -> Unit): CallHandle {
        val url = when (IswMobileSdk.instance.config.env) {
            Environment.TEST -> "https://qa.payments.example/collections/api/v1/payments/cardinalCallBackStatus"
            Environment.SANDBOX -> "https://sandbox.payments.example/collections/api/v1/payments/cardinalCallBackStatus"
            else -> "https://webpay.payments.example/collections/api/v1/payments/cardinalCallBackStatus"
        }

        val requestSource = paymentService.checkPaymentStatus(url, txnRef)
        return CancellableCallback(requestSource).enqueue(handler)
    }
}
