package app.network;

import com.dalverel.iswmobilesdk.shared.models.payment.card.CardBinConfigRequest;
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardBinConfigResponse;
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardRequest;
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse;
import com.dalverel.iswmobilesdk.shared.models.payment.card.OtpRequest;
import com.dalverel.iswmobilesdk.shared.models.payment.card.VisaRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CardApi {

    @POST("merchantbins")
    Call<CardBinConfigResponse> fetchCardBinConfig(@Body CardBinConfigRequest requestBody);

    /**
     * The payment request goes as the JSON-converted body.
     */
    @POST("pay")
    Call<CardResponse> submitCardPayment(@Body CardRequest requestBody);

    /**
     * The first argument is used as the whole request URL; paymentId is
     * appended as a query parameter.
     */
    @GET
    Call<CardResponse> checkPaymentStatus(@Url String url, @Query("paymentId") int paymentId);

    /**
     * Submits an OTP request for authentication.
     *
     * @param otpRequest the OTP request
     * @return a call to execute authentication of OTP request
     */
    @POST("pay/authenticateToken")
    Call<CardResponse> authenticateOtp(@Body OtpRequest otpRequest);

    /**
     * Submits a new payment request to the same url @param url with the given request in @param visaPaymentRequest param
     *
     * @param url:                new payment url to be requested
     * @param visaPaymentRequest: new payment request
     * @return a call which can return an {@link CardResponse}
     */
    @POST
    Call<CardResponse> submitVisaPayment(@Url String url, @Body VisaRequest visaPaymentRequest);
}
