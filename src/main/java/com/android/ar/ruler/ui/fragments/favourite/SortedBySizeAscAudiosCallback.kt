/*
 * Rebuilds musicList from the favourite audio rows it is given and keeps their order, then pushes
 * the result to the fragment's placeholder, native ad and audio adapter. Null input is ignored
 * entirely, while an empty list clears musicList and shows the placeholder when the AUDIO chip is
 * current.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.net.Uri
import com.android.ar.ruler.enums.Favorite
import com.android.ar.ruler.room.models.AudioFavModel
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible

internal class SortedBySizeAscAudiosCallback(
    private val musicList: MutableList<MusicModelClass>,
    private val fragment: FavouriteFragment
) : Function1<List<AudioFavModel>?, Unit> {

    override fun invoke(list: List<AudioFavModel>?) {
        list?.let {
            musicList.clear()
            for (item in list) {
                val uri = Uri.parse(item.mediaUri)
                // The first argument is always null; mediaUri is parsed into a Uri and the rest
                // copy straight from the row.
                val music = MusicModelClass(
                    null,
                    item.mediaTitle, item.mediaAlbum, item.mediaArtist, uri,
                    item.mediaSize, item.mediaDuration, item.mediaQuality, item.mediaDate
                )
                musicList.add(music)
            }
            if (fragment.currentChip == Favorite.AUDIO) {
                if (musicList.isEmpty()) fragment.binding.btnEmptyPlaceholder.visible() else fragment.binding.btnEmptyPlaceholder.gone()
            }
            // These two calls run even when a different chip is active, so the audio adapter is
            // kept current in the background.
            fragment.hideOrShowNativeAd(musicList)
            fragment.audioAdapter.loadData(musicList)
        }
    }
}
