/*
 * Holds one video's details (thumbnail, title, date, size, quality, Uri, duration, resolution and
 * a selection flag) and flattens them into a Parcel for passing between Android components.
 * writeToParcel writes the fields in a fixed order, and the nested Creator rebuilds an object by
 * reading them back in that same order, so adding or reordering a field means changing both sides
 * together.
 */
package com.android.ar.ruler.room.models

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class VideosModelClass(
    var videoImage: Bitmap?=null,
    val videoTitle: String,
    val videoDate: String,
    val videoSize: String,
    val videoQuality: String,
    val uri: Uri,
    var videoDuration:String,
    var videoResolution:String,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(videoImage, flags)
        parcel.writeString(videoTitle)
        parcel.writeString(videoDate)
        parcel.writeString(videoSize)
        parcel.writeString(videoQuality)
        parcel.writeParcelable(uri,flags)
        parcel.writeString(videoDuration)
        parcel.writeString(videoResolution)
        // The Boolean is stored as an Int, 1 for true and 0 for false; the reader counts any
        // nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideosModelClass> {

        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): VideosModelClass {
            return VideosModelClass(
                parcel.readParcelable(VideosModelClass::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(VideosModelClass::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideosModelClass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideosModelClass> = Creator()
    }
}
