// A stand-in of the payment gateway's servers, for the tests and the example host app (the real ones
// can't be had here). It answers the calls the SDK makes (passport/oauth/token and
// collections/api/v1|v2/...) over HTTPS on 127.0.0.1:443 from its own state. The JVM reaches it through
// stubs/gateway/hosts (-Djdk.net.hosts.file) and the trust store that start() writes and names in the
// javax.net.ssl.trustStore* properties.
package gateway

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class GatewayStandIn : Closeable {

    enum class CardOutcome { APPROVE, OTP, THREE_D_SECURE, DECLINE }

    class Bank(val name: String, val code: String, val dialCode: String)

    class WalletCard(
        val cardTypeName: String,
        val maskedPan: String,
        val expiryMonth: String?,
        val expiryYear: String?,
        val supportsPin: Boolean
    )

    // Settings: the one client it knows, its merchant, the wallet user and how card payments go.
    var clientId = "test-client-id"
    var clientSecret = "test-client-secret"
    var merchantCode = "MX1000"
    var merchantName = "Example Merchant"
    var cardEnabled = true
    var qrEnabled = true
    var ussdEnabled = true
    var banks = listOf(Bank("First Example Bank", "FEB", "*322*"), Bank("Second Example Bank", "SEB", "*329*"))
    var walletUser = "wallet@example.com"
    var walletPassword = "wallet-password"
    var walletCards = listOf(
        WalletCard("VERVE ECASH", "000000******0001", null, null, false),
        WalletCard("VISA", "411111******1111", "12", "30", true)
    )
    var supportsPin = true
    var cardOutcome = CardOutcome.APPROVE

    private class Transaction(val amount: Long, val bankCode: String) {
        var paidAt: String? = null
    }

    private class CardPayment(val id: Int, val outcome: CardOutcome, val reference: String?, val amount: Long,
                              val email: String?, val mobile: String?) {
        var otp: String? = null
        var code = "T0"
        var threeDSecureDone = false
    }

    private val gson = Gson()
    private val server = MockWebServer()
    private val transactions = LinkedHashMap<String, Transaction>()
    private val cardPayments = HashMap<Int, CardPayment>()
    private var nextId = 1000

    fun start(): GatewayStandIn {
        server.useHttps(serverCertificates.sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 443)
        return this
    }

    override fun close() = server.shutdown()

    /** The customer's bank pays the QR or USSD transaction recorded under [reference]. */
    @Synchronized
    fun pay(reference: String) {
        transactions.getValue(reference).paidAt = now()
    }

    /** The customer completes the 3-D Secure page of card payment [paymentId]. */
    @Synchronized
    fun completeThreeDSecure(paymentId: Int) {
        cardPayments.getValue(paymentId).threeDSecureDone = true
    }

    /** The OTP last issued for card payment [paymentId], as sent to the customer. */
    @Synchronized
    fun otp(paymentId: Int): String? = cardPayments[paymentId]?.otp

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        val body = request.body.readUtf8()
        if (path == "/passport/oauth/token") return token(request.getHeader("Authorization"))
        if (path.startsWith("/cardinal/")) return threeDSecurePage(path, body)
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (!path.startsWith("/collections/api/") || bearer !in issuedTokens) {
            return json(401, mapOf("responseCode" to "10401", "responseDescription" to "Unauthorized"))
        }
        val json = if (body.isEmpty()) JsonObject() else JsonParser.parseString(body).asJsonObject
        return when (path.removePrefix("/collections/api/")) {
            "v1/sdk/merchant-details" -> json(200, merchant())
            "v1/ussd/issuers/NG" -> json(200, banks.map { mapOf("name" to it.name, "code" to it.code) })
            "v1/sdk/ussd/generate" -> json(200, ussdCode(json))
            "v1/sdk/qr/generate" -> json(200, qrData(json))
            "v1/gettransaction.json" -> json(200, status(url.queryParameter("amount")!!.toLong(),
                url.queryParameter("merchantCode"), url.queryParameter("transactionReference")!!))
            "v1/sdk/wallets" -> wallet(json)
            "v2/merchantbins" -> json(200, mapOf(
                "issuer" to mapOf("name" to "Example Issuer", "code" to "EXI"),
                "cardTypeGatewayConfiguration" to mapOf("supportsPin" to supportsPin, "supportsCvv2" to true,
                    "supportsExpiryDate" to true, "enabled" to true)))
            "v2/pay" -> submitCard(json, request.getHeader("Host") ?: request.getHeader(":authority")!!)
            "v2/pay/authenticateToken" ->
                withPayment(json.text("paymentId")) { verifyOtp(it, json.text("twoFactorAuthenticationCode")) }
            "v1/payments/cardinalCallBackStatus" ->
                withPayment(url.queryParameter("paymentId")) { threeDSecureStatus(it) }
            "v1/pay/authenticateCardinal" -> withPayment(json.text("paymentId")) {
                if (!it.threeDSecureDone) cardResponse(it, "3-D Secure authentication not completed", "T1")
                else cardResponse(it.also { card -> card.code = "00" }, "Approved", "00")
            }
            else -> json(404, mapOf("responseCode" to "10404", "responseDescription" to "Not found"))
        }
    }

    private fun token(authorization: String?): MockResponse {
        val expected = "Basic " + Base64.getEncoder().encodeToString("$clientId:$clientSecret".toByteArray())
        if (authorization != expected) {
            return json(401, mapOf("error" to "invalid_client", "error_description" to "Bad client credentials"))
        }
        val token = UUID.randomUUID().toString()
        issuedTokens.add(token)
        return json(200, mapOf("access_token" to token, "token_type" to "bearer"))
    }

    private fun merchant() = mapOf(
        "merchant" to mapOf("name" to merchantName, "logoUrl" to "", "corporateApprovalStatus" to "APPROVED",
            "settlementType" to "INSTANT"),
        "paymentOptions" to listOf("CARD" to cardEnabled, "QR" to qrEnabled, "USSD" to ussdEnabled).map {
            mapOf("payableCode" to merchantCode, "providerCode" to it.first, "enabled" to it.second)
        })

    private fun ussdCode(request: JsonObject): Map<String, Any?> {
        val reference = request.text("merchantTransactionReference")!!
        val bank = banks.find { it.code == request.text("bankCode") }
        transactions.getOrPut(reference) { Transaction(request.get("amount").asLong, bank?.code ?: "") }
        val code = (100000 + transactions.keys.indexOf(reference)).toString()
        return mapOf("reference" to code, "bankShortCode" to bank?.let { it.dialCode + "000*$code#" },
            "transactionReference" to reference, "responseCode" to "00", "defaultShortCode" to "*7000*$code#")
    }

    private fun qrData(request: JsonObject): Map<String, Any?> {
        val reference = request.text("merchantTransactionReference")!!
        val amount = request.get("amount").asLong
        transactions.getOrPut(reference) { Transaction(amount, "") }
        return mapOf("qrCodeId" to "QR-$reference", "transactionReference" to reference,
            "rawQRData" to "payments.example/qr?merchant=$merchantCode&reference=$reference&amount=$amount" +
                    "&currency=${request.text("currencyCode")}")
    }

    private fun status(amount: Long, merchant: String?, reference: String): Map<String, Any?> {
        val transaction = transactions[reference]
        val (code, description) = when {
            transaction == null || merchant != merchantCode -> "10400" to "No transaction with this reference"
            transaction.amount != amount -> "10400" to "Amount does not match the transaction"
            transaction.paidAt == null -> "Z0" to "Transaction pending"
            else -> "00" to "Approved"
        }
        return mapOf("Amount" to amount.toString(), "CardNumber" to "", "MerchantReference" to reference,
            "TransactionDate" to (transaction?.paidAt ?: ""), "ResponseCode" to code,
            "ResponseDescription" to description, "BankCode" to (transaction?.bankCode ?: ""))
    }

    private fun wallet(credential: JsonObject): MockResponse {
        if (credential.text("username") != walletUser || credential.text("password") != walletPassword) {
            return json(401, mapOf("responseCode" to "10401", "responseDescription" to "Invalid user credentials"))
        }
        val methods = walletCards.mapIndexed { i, card ->
            mapOf("cardTypeName" to card.cardTypeName, "maskedPan" to card.maskedPan, "cardIdentifier" to "card-$i",
                "cardHash" to "hash-$i", "walletInstrumentIdentifier" to "instrument-$i",
                "expiryMonth" to card.expiryMonth, "expiryYear" to card.expiryYear,
                "issuer" to mapOf("name" to "Example Issuer", "code" to "EXI"),
                "cardTypeGatewayConfiguration" to mapOf("supportsPin" to card.supportsPin, "supportsCvv2" to true,
                    "supportsExpiryDate" to card.hasExpiry(), "enabled" to true))
        }
        return json(200, mapOf("user" to mapOf("email" to walletUser, "firstName" to "Wallet", "lastName" to "User"),
            "paymentMethods" to methods))
    }

    private fun WalletCard.hasExpiry() = expiryMonth != null && expiryYear != null

    private fun submitCard(request: JsonObject, host: String): MockResponse {
        val resubmitted = request.text("paymentId").orEmpty()
        if (resubmitted.isNotEmpty()) return withPayment(resubmitted) { resend(it) }
        val payment = request.getAsJsonObject("payment")
        val card = CardPayment(nextId++, cardOutcome, payment.text("transactionReference"),
            payment.get("amount").asLong, payment.text("customerEmail"), payment.text("customerMobile"))
        cardPayments[card.id] = card
        return json(200, when (card.outcome) {
            CardOutcome.APPROVE -> cardResponse(card.also { it.code = "00" }, "Approved", "00")
            CardOutcome.DECLINE -> cardResponse(card.also { it.code = "51" }, "Insufficient funds", "51")
            CardOutcome.OTP -> askOtp(card)
            CardOutcome.THREE_D_SECURE -> cardResponse(card, "Requires 3-D Secure authentication", "T0") + mapOf(
                "requiresCentinelAuthorization" to true,
                "cardinalInfo" to mapOf("url" to "https://$host/cardinal/authenticate",
                    "callBackUrl" to "https://$host/cardinal/callback", "accessToken" to UUID.randomUUID().toString(),
                    "transactionId" to "3DS-${card.id}", "eciFlag" to ""))
        })
    }

    private fun resend(card: CardPayment) = when {
        card.code != "T0" -> cardResponse(card, if (card.code == "00") "Approved" else "Declined", card.code)
        card.outcome == CardOutcome.OTP -> askOtp(card)
        else -> threeDSecureStatus(card)
    }

    private fun askOtp(card: CardPayment): Map<String, Any?> {
        // A live gateway sends the OTP to the customer's phone or email. Here the code goes
        // nowhere; it is only kept in memory so that otp() can hand it to a test.
        card.otp = (100000..999999).random().toString()
        return cardResponse(card, "Enter the OTP sent to the customer", "T0") + mapOf(
            "requiresToken" to true, "email" to card.email, "mobilePhoneNumber" to card.mobile)
    }

    private fun verifyOtp(card: CardPayment, otp: String?): Map<String, Any?> {
        if (card.otp == null || otp != card.otp) return cardResponse(card, "Invalid OTP", "T1")
        card.code = "00"
        card.otp = null
        return cardResponse(card, "Approved", "00")
    }

    private fun threeDSecureStatus(card: CardPayment) =
        if (card.threeDSecureDone) cardResponse(card, "3-D Secure authentication completed", "T0")
        else cardResponse(card, "Awaiting 3-D Secure authentication", "T1")

    private fun cardResponse(card: CardPayment, description: String, code: String) = mapOf(
        "responseCode" to code, "responseDescription" to description, "amount" to card.amount,
        "transactionReference" to card.reference, "retrievalReferenceNumber" to "RRN${card.id}",
        "paymentId" to card.id)

    private fun withPayment(paymentId: String?, answer: (CardPayment) -> Map<String, Any?>): MockResponse {
        val card = paymentId?.toIntOrNull()?.let { cardPayments[it] }
            ?: return json(400, mapOf("responseCode" to "10400", "responseDescription" to "Unknown payment"))
        return json(200, answer(card))
    }

    // The 3-D Secure page the SDK's web view posts its form to (MD is the paymentId); completing it goes
    // on to the callback URL, which the SDK watches for.
    private fun threeDSecurePage(path: String, form: String): MockResponse {
        if (path != "/cardinal/authenticate") return MockResponse().setBody("<html><body>Done</body></html>")
        val fields = form.split("&").associate {
            it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        // Posting the form with a known payment's MD marks 3-D Secure done at once, with no
        // cardholder challenge. Under 3-D Secure, the issuer's page authenticates the cardholder
        // before the browser returns to TermUrl.
        fields["MD"]?.toIntOrNull()?.let { if (it in cardPayments) completeThreeDSecure(it) }
        return MockResponse().setResponseCode(302).addHeader("Location", fields["TermUrl"] ?: "/cardinal/callback")
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun json(code: Int, body: Any) = MockResponse().setResponseCode(code)
        .addHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())

    // One certificate and one set of issued tokens per JVM, so that clients the SDK keeps across runs of the
    // stand-in still trust it and still hold a valid token.
    companion object {
        private val hosts = listOf("passport.payments.example", "apps.qa.payments.example", "qa.payments.example",
            "sandbox.payments.example", "webpay.payments.example", "localhost")
        private val issuedTokens = HashSet<String>()
        private val serverCertificates: HandshakeCertificates by lazy {
            val certificate = HeldCertificate.Builder().commonName("payments.example")
                .apply { hosts.forEach { addSubjectAlternativeName(it) } }.build()
            val password = "changeit"
            val trustStore = File.createTempFile("gateway-trust", ".p12").apply { deleteOnExit() }
            KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("gateway", certificate.certificate)
                trustStore.outputStream().use { store(it, password.toCharArray()) }
            }
            System.setProperty("javax.net.ssl.trustStore", trustStore.path)
            System.setProperty("javax.net.ssl.trustStorePassword", password)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            HandshakeCertificates.Builder().heldCertificate(certificate).build()
        }
    }
}
