/*
 * Holds the code length and the resend wait in seconds, and parcels them by hand.
 */
package com.ixrevan.sns.internal.core.presentation.screen

import android.os.Parcel
import android.os.Parcelable

data class OtpParams(val codeLength: Int, val resendSeconds: Long) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order, int then long, must match the read order in createFromParcel, or the values
     * come back wrong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(codeLength)
        dest.writeLong(resendSeconds)
    }

    companion object CREATOR : Parcelable.Creator<OtpParams> {
        override fun createFromParcel(source: Parcel) = OtpParams(source.readInt(), source.readLong())

        override fun newArray(size: Int) = arrayOfNulls<OtpParams>(size)
    }
}
