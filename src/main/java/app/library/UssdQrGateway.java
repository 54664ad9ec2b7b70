/*
 * Groups USSD and QR payment operations: getters for current QR data and issuers, two feature
 * flags, and calls that generate codes, fetch issuers and poll payment status.
 */
package app.library;

import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.CodeRequest;
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest;
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.PollStatus;
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.QrData;
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.UssdCode;
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Issuer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.call.CallHandle;

public interface UssdQrGateway {

    public QrData getQrData();

    public List<Issuer> getIssuers();

    public boolean isUssdEnabled();

    public boolean isQrEnabled();

    public CallHandle generateQrCode(CodeRequest request, Function2<? super QrData, ? super Throwable, Unit> listener);

    /**
     * Unlike the other calls, the callback gets only a PollStatus with no Throwable, so any
     * failure reaches the caller only through that value.
     */
    public CallHandle pollPaymentStatus(ConfirmRequest request, Function1<? super PollStatus, Unit> listener);

    /**
     * Needs an Issuer in addition to the request, unlike generateQrCode.
     */
    public CallHandle generateUssdCode(Issuer issuer, CodeRequest request, Function2<? super UssdCode, ? super Throwable, Unit> listener);

    public CallHandle fetchUssdIssuers(Function2<? super List<Issuer>, ? super Throwable, Unit> listener);
}
