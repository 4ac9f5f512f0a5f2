/*
 * Refreshes the shared musicList from a list of audio favourite records and pushes the result to
 * the fragment's views. Clearing, mapping, placeholder toggling, ad handling and adapter loading
 * run in that order, so each step sees the complete new list. The mapping keeps the order of the
 * incoming list and does not sort it itself.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.net.Uri
import com.android.ar.ruler.enums.Favorite
import com.android.ar.ruler.room.models.AudioFavModel
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible

class AudioFavNameAscCallback(
    private val musicList: MutableList<MusicModelClass>,
    private val fragment: FavouriteFragment
) : (List<AudioFavModel>?) -> Unit {
    override fun invoke(it: List<AudioFavModel>?) {
        // A null list means no update at all: neither the list nor any view is touched.
        it?.let {
            musicList.clear()
            // Each record's media fields are copied field by field, its URI string is parsed into
            // a Uri, and its quality value goes into audioType.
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

            // The placeholder is shown for zero entries and hidden otherwise, but only while the
            // audio chip is selected.
            if (fragment.currentChip == Favorite.AUDIO) {
                if (musicList.isEmpty()) {
                    fragment.binding.btnEmptyPlaceholder.visible()
                } else {
                    fragment.binding.btnEmptyPlaceholder.gone()
                }
            }

            // The ad is handled after the placeholder, on the same list the adapter receives next.
            fragment.hideOrShowNativeAd(musicList)

            // The adapter gets the same list object, so later clears here change
            // what it holds.
            fragment.audioAdapter.loadData(musicList)
        }
    }
}
