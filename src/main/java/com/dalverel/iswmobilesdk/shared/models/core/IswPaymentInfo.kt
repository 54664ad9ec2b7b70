/*
 * The payment request travels as a Parcelable. writeToParcel and the private Parcel constructor
 * handle the same nine values in the same order, so a field added to one must be added at the same
 * place in the other. Settlement accounts travel as one serialized ArrayList, which is why
 * IswSettlementAccount is Serializable.
 */
package com.dalverel.iswmobilesdk.shared.models.core

import android.os.Parcel
import android.os.Parcelable

/**
 * What the host app pays for: the amount (in minor units) with its text for display, the
 * transaction reference and the customer.
 */
data class IswPaymentInfo(
    val customerId: String,
    val customerName: String,
    val customerEmail: String,
    val customerMobile: String,
    val reference: String,
    val amount: Long,
    val amountString: String,
    val settlementAccounts: List<IswSettlementAccount>? = null,
    val accessToken: String? = null
) : Parcelable {

    /**
     * readSerializable returns a plain Serializable, so the cast back to a list is unchecked; a
     * null list comes back as null.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readLong(), parcel.readString()!!,
        parcel.readSerializable() as ArrayList<IswSettlementAccount>?, parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(customerName)
        parcel.writeString(customerEmail)
        parcel.writeString(customerMobile)
        parcel.writeString(reference)
        parcel.writeLong(amount)
        parcel.writeString(amountString)
        // Kotlin's List type is not declared Serializable, so the accounts are copied into an
        // ArrayList first; null is written as null.
        parcel.writeSerializable(settlementAccounts?.let { ArrayList(it) })
        parcel.writeString(accessToken)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IswPaymentInfo> {
        override fun createFromParcel(parcel: Parcel) = IswPaymentInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<IswPaymentInfo>(size)
    }
}
