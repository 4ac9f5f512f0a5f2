/*
 * Carries one song's metadata and its selection flag between Android components by flattening it
 * into a Parcel and rebuilding it. writeToParcel and createFromParcel must stay in step, field for
 * field.
 */
package com.android.ar.ruler.room.models

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** A song of the device's media library, as the audio lists show it. */
data class MusicModelClass(
    var audioImage: Bitmap? = null,
    val audioTitle: String,
    val audioAlbum: String,
    val audioArtist: String,
    val audioUri: Uri,
    val audioSize: String,
    val audioDuration: String,
    val audioType: String,
    val audioDate: String,
    var isSelected: Boolean = false
) : Parcelable {

    /** Field order here is the wire format that CREATOR reads back. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The image may be null; readParcelable returns null for it, so no non-null assertion
        // follows on the read side.
        parcel.writeParcelable(audioImage, flags)
        parcel.writeString(audioTitle)
        parcel.writeString(audioAlbum)
        parcel.writeString(audioArtist)
        parcel.writeParcelable(audioUri, flags)
        parcel.writeString(audioSize)
        parcel.writeString(audioDuration)
        parcel.writeString(audioType)
        parcel.writeString(audioDate)
        // Parcel has no Boolean slot, so the flag is written as 1 or 0, and any nonzero int reads
        // back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicModelClass> = object : Parcelable.Creator<MusicModelClass> {
            override fun createFromParcel(parcel: Parcel): MusicModelClass {
                // Each string is asserted non-null, so a parcel holding a null in any of those
                // slots throws here.
                return MusicModelClass(
                    parcel.readParcelable(MusicModelClass::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(MusicModelClass::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            // The framework fills the null slots of this array after creating it.
            override fun newArray(size: Int): Array<MusicModelClass?> {
                return arrayOfNulls(size)
            }
        }
    }
}
