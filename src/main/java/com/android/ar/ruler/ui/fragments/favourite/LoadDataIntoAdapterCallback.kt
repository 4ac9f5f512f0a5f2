/*
 * Receives favourite audio records and rebuilds the shared music list from them as MusicModelClass
 * items. Each item gets a null first field and a URI parsed from the stored string. The empty
 * placeholder is toggled only while the audio chip is current, but the ad visibility and the
 * adapter are refreshed on every call.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.net.Uri
import android.util.Log
import com.android.ar.ruler.enums.Favorite
import com.android.ar.ruler.room.models.AudioFavModel
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.utils.Extensions

internal class LoadDataIntoAdapterCallback(
    private val musicList: MutableList<MusicModelClass>,
    private val fragment: FavouriteFragment,
) : Function1<List<AudioFavModel>, Unit> {
    override fun invoke(it: List<AudioFavModel>) {
        Log.d("loadData", "loadData 11: " + it.size)
        if (it != null) {
            // Clearing first makes the list mirror the latest records instead of piling up
            // repeats; for example, 3 records followed by 2 leaves 2 items.
            musicList.clear()
            it.forEach { song ->
                musicList.add(
                    MusicModelClass(
                        null,
                        song.mediaTitle,
                        song.mediaAlbum,
                        song.mediaArtist,
                        Uri.parse(song.mediaUri),
                        song.mediaSize,
                        song.mediaDuration,
                        song.mediaQuality,
                        song.mediaDate,
                    ),
                )
            }
            if (fragment.currentChip == Favorite.AUDIO) {
                if (musicList.isEmpty()) {
                    Extensions.visible(fragment.binding.btnEmptyPlaceholder)
                } else {
                    Extensions.gone(fragment.binding.btnEmptyPlaceholder)
                }
            }
            // Called after the rebuild so the ad decision and the adapter see the same, current
            // items.
            fragment.hideOrShowNativeAd(musicList)
            fragment.audioAdapter.loadData(musicList)
        }
    }
}
