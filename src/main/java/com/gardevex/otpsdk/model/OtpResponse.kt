/*
 * A Parcelable holding two strings, with a status first and data second, and @Keep to protect it
 * from shrinking. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.gardevex.otpsdk.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OtpResponse(
    val status: String,
    val data: String
) : Parcelable {

    override fun toString(): String {
return "OtpResponse(status=${status}, data=${data})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtpResponse> = object : Parcelable.Creator<OtpResponse> {
            // The reads follow the write order, and the non-null assertions throw if a null string
            // comes back.
            override fun createFromParcel(parcel: Parcel): OtpResponse =
                OtpResponse(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<OtpResponse?> = arrayOfNulls(size)
        }
    }
}
