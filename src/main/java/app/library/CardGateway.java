/*
 * Declares the card-payment operations: status lookup, card payment, BIN configuration, Visa
 * authentication, OTP verification and tokenization. Each call takes a callback typed on a
 * response and a Throwable and returns a CallHandle, so results arrive through the callback, not
 * the return value.
 */
package app.library;

import com.dalverel.iswmobilesdk.shared.models.payment.card.CardBinConfigResponse;
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardPayment;
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse;
import com.dalverel.iswmobilesdk.shared.models.payment.card.DeviceInfo;
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard;
import com.dalverel.iswmobilesdk.shared.models.payment.card.VisaCardinalInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.call.CallHandle;

public interface CardGateway {

    /**
     * paymentId is an int here, while the Visa, OTP and tokenization calls take it as a String.
     */
    public CallHandle fetchCardStatus(int paymentId,
                                      Function2<? super CardResponse, ? super Throwable, Unit> listener);

    /**
     * Needs card, payment and device details together; results use the same CardResponse type as
     * the status and follow-up calls.
     */
    public CallHandle payWithCard(IswCard card, CardPayment payment,
                                  DeviceInfo deviceInfo,
                                  Function2<? super CardResponse, ? super Throwable, Unit> listener);

    /**
     * Keyed on the card rather than a payment id; its callback gets a CardBinConfigResponse
     * instead of a CardResponse.
     */
    public CallHandle fetchCardBinConfig(IswCard card,
                                         Function2<? super CardBinConfigResponse, ? super Throwable, Unit> listener);

    public CallHandle authenticateVisa(String paymentId, VisaCardinalInfo visaInfo,
                                       Function2<? super CardResponse, ? super Throwable, Unit> listener);

    /**
     * The saveCard flag is passed through as given; its meaning lies with the implementation.
     */
    public CallHandle verifyCard(
            String paymentId, String otp, boolean saveCard,
            Function2<? super CardResponse, ? super Throwable, Unit> listener);

    /**
     * Only the payment id is passed; any other tokenization context is held by the implementation.
     */
    public CallHandle tokenizeCard(String paymentId, Function2<? super CardResponse,
            ? super Throwable, Unit> listener);
}
