/*
 * Carries a music playlist's four summary strings and its MusicModelClass items through a Parcel.
 * writeToParcel writes the strings, then the item count, then each item, and createFromParcel must
 * read them back in exactly that order.
 */
package com.android.ar.ruler.room.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class PlaylistModelMusicClass (
    val playlistTitle: String,
    val playlistSize: String,
    val playlistAudCount: String,
    val playlistDuration: String,
    val vidList: ArrayList<MusicModelClass>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistModelMusicClass> = object : Parcelable.Creator<PlaylistModelMusicClass> {
            override fun createFromParcel(parcel: Parcel): PlaylistModelMusicClass {
                val playlistTitle = parcel.readString()!!
                val playlistSize = parcel.readString()!!
                val playlistAudCount = parcel.readString()!!
                val playlistDuration = parcel.readString()!!
                // The count tells how many items follow. For example, 3 makes
                // MusicModelClass.CREATOR consume three consecutive item records.
                val vidListSize = parcel.readInt()
                val vidList = ArrayList(List(vidListSize) { MusicModelClass.CREATOR.createFromParcel(parcel) })
                return PlaylistModelMusicClass(playlistTitle, playlistSize, playlistAudCount, playlistDuration, vidList)
            }

            override fun newArray(size: Int): Array<PlaylistModelMusicClass?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playlistTitle)
        parcel.writeString(playlistSize)
        parcel.writeString(playlistAudCount)
        parcel.writeString(playlistDuration)
        // The size goes first so the reader knows how many items to rebuild. An empty list writes
        // 0 and reads back empty.
        parcel.writeInt(vidList.size)
        vidList.forEach { audioModelClass ->
            audioModelClass.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
