/*
 * Converts observed audio favourites into MusicModelClass entries in the shared musicList, then
 * updates the fragment's placeholder, native ad and audio adapter. Its body matches the other
 * audio favourite callbacks, so any ordering comes from the list it is given.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.net.Uri
import com.android.ar.ruler.enums.Favorite
import com.android.ar.ruler.room.models.AudioFavModel
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible

class AudioFavDateDescCallback(
    private val musicList: MutableList<MusicModelClass>,
    private val fragment: FavouriteFragment
) : (List<AudioFavModel>?) -> Unit {
    override fun invoke(it: List<AudioFavModel>?) {
        // When the observed value is null, the whole update is skipped and the old list stays in
        // place.
        it?.let {
            musicList.clear()
            // The old entries are cleared before adding, so the list ends up with exactly one
            // entry per favourite; for example, three favourites leave three entries.
            musicList.addAll(it.map { favorite ->
                MusicModelClass(
                    null,
                    audioTitle = favorite.mediaTitle,
                    audioAlbum = favorite.mediaAlbum,
                    audioArtist = favorite.mediaArtist,
                    audioUri = Uri.parse(favorite.mediaUri),
                    audioSize = favorite.mediaSize,
                    audioDuration = favorite.mediaDuration,
                    audioType = favorite.mediaQuality,
                    audioDate = favorite.mediaDate
                )
            })

            // Visibility is left alone when another chip is active, so an empty audio result
            // cannot cover a different tab.
            if (fragment.currentChip == Favorite.AUDIO) {
                if (musicList.isEmpty()) {
                    fragment.binding.btnEmptyPlaceholder.visible()
                } else {
                    fragment.binding.btnEmptyPlaceholder.gone()
                }
            }

            // The ad decision is based on the freshly rebuilt list.
            fragment.hideOrShowNativeAd(musicList)

            // This passes the same list instance to the adapter, not a copy.
            fragment.audioAdapter.loadData(musicList)
        }
    }

}
