/*
 * The payment outcome travels as a Parcelable, read back in the order it was written. The flag is
 * stored as an int and the channel as its enum name, so renaming a PaymentChannel constant changes
 * what is written.
 */
package com.dalverel.iswmobilesdk.shared.models.core

import android.os.Parcel
import android.os.Parcelable

/**
 * The outcome of a payment, as the host app's callback receives it.
 */
data class IswPaymentResult(
    val responseCode: String,
    val responseDescription: String?,
    val isSuccessful: Boolean,
    val transactionReference: String,
    val amount: Long,
    val channel: PaymentChannel
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString(), parcel.readInt() == 1, parcel.readString()!!,
        parcel.readLong(), PaymentChannel.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseCode)
        parcel.writeString(responseDescription)
        // Stored as 1 or 0; reading counts only 1 as true.
        parcel.writeInt(if (isSuccessful) 1 else 0)
        parcel.writeString(transactionReference)
        parcel.writeLong(amount)
        // Read back with valueOf, which throws IllegalArgumentException for a name with no
        // matching constant.
        parcel.writeString(channel.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IswPaymentResult> {
        override fun createFromParcel(parcel: Parcel) = IswPaymentResult(parcel)
        override fun newArray(size: Int) = arrayOfNulls<IswPaymentResult>(size)
    }
}
