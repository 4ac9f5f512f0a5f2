/*
 * Rebuilds the caller's musicList from a list of audio favourites, then refreshes the fragment's
 * empty placeholder, native ad and audio adapter from it. The list is held by reference, so
 * clearing it here also changes it for whoever passed it in.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.net.Uri
import com.android.ar.ruler.enums.Favorite
import com.android.ar.ruler.room.models.AudioFavModel
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible

class AudioFavDateAscCallback(
    private val musicList: MutableList<MusicModelClass>,
    private val fragment: FavouriteFragment
) : (List<AudioFavModel>?) -> Unit {
    override fun invoke(it: List<AudioFavModel>?) {
        // A null list is ignored, leaving the previous entries, placeholder and adapter contents
        // unchanged.
        it?.let {
            musicList.clear()
            // Each favourite becomes one MusicModelClass in input order, with a null first
            // argument and the stored URI string parsed into a Uri; no sorting happens here.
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
            // The placeholder changes only while the audio chip is selected, so other tabs keep
            // their own state.
            if (fragment.currentChip == Favorite.AUDIO) {
                if (musicList.isEmpty()) {
                    fragment.binding.btnEmptyPlaceholder.visible()
                } else {
                    fragment.binding.btnEmptyPlaceholder.gone()
                }
            }
            fragment.hideOrShowNativeAd(musicList)
            fragment.audioAdapter.loadData(musicList)
        }
    }
}
