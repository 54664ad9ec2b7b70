package com.dalverel.iswmobilesdk.shared.models.payment.card

import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import com.dalverel.iswmobilesdk.shared.models.core.IswSettlementAccount

/**
 * Data for generating a card payment
 *
 * @property merchantCustomerId the merchant customer id
 * @property customerEmail the customer email
 * @property customerMobile the customer mobile
 * @property transactionReference the payment reference
 * @property dateOfPayment the date of payment
 * @property currencyCode the currency to be used for the payment
 * @property splitSettlementInformation the split settlement information
 * @property channel payment channel
 */
class CardPayment(
        val merchantCustomerId: String?,
        val customerEmail: String?,
        val customerMobile: String?,
        val transactionReference: String?,
        val dateOfPayment: String?,
        val currencyCode: String?,
        val amount: Long,
        val splitSettlementInformation: List<IswSettlementAccount>?,
        val channel: String?
) {

    /**
     * The currency code comes from the shared IswMobileSdk instance config rather than from info,
     * so the SDK config must be readable before this is called. The channel is always the fixed
     * "MOBILE". Every other field is copied from info unchanged, with amount kept as its Long
     * value and dateOfPayment supplied by the caller.
     */
    companion object {
        /**
         * Generate CardPayment from IswPaymentInfo data
         *
         * @param info the payment info
         * @param dateOfPayment the date of payment
         */
        fun from(info: IswPaymentInfo, dateOfPayment: String) =
                CardPayment(
                        info.customerId,
                        info.customerEmail,
                        info.customerMobile,
                        info.reference,
                        dateOfPayment,
                        IswMobileSdk.instance.config.currencyCode,
                        info.amount,
                        info.settlementAccounts,
                        "MOBILE"
                )
    }
}
