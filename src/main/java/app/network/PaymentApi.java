/*
 * Retrofit interface for merchant-level payment endpoints: transaction status, USSD and QR code
 * generation, wallet login, merchant details and issuer lookup. Paths are relative and resolve
 * against the base URL of whichever Retrofit instance creates it.
 */
package app.network;

import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantResponse;
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.CodeRequest;
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmResponse;
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.QrData;
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.UssdCode;
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Issuer;
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Wallet;
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.WalletUserCredential;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {

    /**
     * Each argument becomes a query parameter; for example, amount 5000 gives amount=5000
     * alongside merchantCode and transactionReference.
     */
    @GET("gettransaction.json")
    Call<ConfirmResponse> getTransactionStatus(@Query(value = "amount") long amount,
                                               @Query(value = "merchantCode") String merchantCode,
                                               @Query(value = "transactionReference") String transactionReference);


    /**
     * The same CodeRequest body type drives both USSD and QR generation; only the path and the
     * response type differ.
     */
    @POST("sdk/ussd/generate")
    Call<UssdCode> generateUssdCode(@Body CodeRequest codeRequest);


    @POST("sdk/qr/generate")
    Call<QrData> generateQrCode(@Body CodeRequest codeRequest);


    @POST("sdk/wallets")
    Call<Wallet> loginWallet(@Body WalletUserCredential user);

    @GET("sdk/merchant-details")
    Call<MerchantResponse> fetchMerchantDetails();

    @GET("ussd/issuers/NG")
    Call<List<Issuer>> fetchIssuers();
}
