/*
 * Wraps the PaymentApi calls for QR codes, USSD codes and transaction status, and keeps the last
 * QR data and the fetched issuer list so the getters can serve them later. The enabled checks
 * report whether each of those has been loaded, and getQrData and getIssuers throw
 * NullPointerException if called before that. Status polling turns each response into a PollStatus
 * through ConfirmPollHandler.
 */
package app.payment

import android.util.Log
import app.call.CallHandle
import app.call.CancellableCallback
import app.call.TagHolder
import app.library.UssdQrGateway
import app.network.PaymentApi
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.CodeRequest
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmResponse
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.PollStatus
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.QrData
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.UssdCode
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Issuer

internal class UssdQrServiceImpl(private val service: PaymentApi) : UssdQrGateway {

    /**
     * Set only by a generateQrCode call that returns data; nothing here clears it.
     */
    private var qrData: QrData? = null
    private var issuers: MutableList<Issuer>? = null
    private val logTag = TagHolder(UssdQrGateway::class.java.simpleName)

    /**
     * Throws NullPointerException until generateQrCode has returned data; isQrEnabled reports
     * whether it is safe to call.
     */
    override fun getQrData() = qrData!!

    override fun isQrEnabled() = qrData != null

    override fun isUssdEnabled() = issuers != null

    override fun getIssuers() = issuers!!

    override fun generateQrCode(request: CodeRequest, handler: (QrData?, Throwable?) -> Unit): CallHandle {
        return CancellableCallback(service.generateQrCode(request)).enqueue { data: QrData?, error: Throwable? ->
            if(data != null) {
                // On a failed call the earlier QR data is kept.
                qrData = data
                Log.d(logTag.tag, "Ref: ${data.transactionReference}")
            }
            handler(data, error)
        }
    }

    override fun fetchUssdIssuers(handler: (List<Issuer>?, Throwable?) -> Unit): CallHandle {
        return CancellableCallback(service.fetchIssuers()).enqueue { data, error ->
            if (data != null) {
                // issuers and data are the same list, so the default entry inserted at index 0
                // also reaches the handler.
                issuers = data
                // add default option in first position
                val issuer = Issuer("Select a Bank", "")
                issuers!!.add(0, issuer)
            }
            handler(data, error)
        }
    }

    override fun generateUssdCode(bank: Issuer, request: CodeRequest, handler: (UssdCode?, Throwable?) -> Unit): CallHandle {
        // bank is a stub
        return CancellableCallback(service.generateUssdCode(request)).enqueue(handler)
    }

    /**
     * Each call sends one status request built from the amount, merchant code and transaction
     * reference.
     */
    override fun pollPaymentStatus(request: ConfirmRequest, handler: (PollStatus) -> Unit): CallHandle {
        val source = service.getTransactionStatus(request.amount, request.merchantCode, request.transactionReference)
        return CancellableCallback(source).enqueue(ConfirmPollHandler(request, handler))
    }

    class ConfirmPollHandler(val request: ConfirmRequest, val handler: (PollStatus) -> Unit) : (ConfirmResponse?, Throwable?) -> Unit{

        override fun invoke(response: ConfirmResponse?, error: Throwable?) {
            // isError is checked before isCompleted, so a response flagged as both becomes Error;
            // a null response becomes Error with the error's message.
            val status = when {
                response == null || response.isError -> PollStatus.Error(response, error?.message)
                response.isCompleted -> PollStatus.Complete(response)
                // Pending carries the original request together with the response.
                response.isPending -> PollStatus.Pending(request, response)
                else -> PollStatus.Error(response, error?.message)
            }

            handler(status)
        }

    }

}
