/*
 * Single operation that fetches merchant details and passes a MerchantResponse and a Throwable to
 * a callback.
 */
package app.library;

import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.call.CallHandle;

public interface MerchantGateway {

    public CallHandle fetchMerchantDetails(Function2<? super MerchantResponse, ? super Throwable, Unit> listener);
}
