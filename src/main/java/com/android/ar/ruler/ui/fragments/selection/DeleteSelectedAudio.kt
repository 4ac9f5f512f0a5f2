package com.android.ar.ruler.ui.fragments.selection

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteSelectedAudio(
    fragment: MediaSelectionFragment,
    context: Context
) {
    // The songs' files go first: the media library deletes them once the user allows it. Not
    // allowed, nothing changes.
    if (!fragment.deleteFromMediaLibrary(fragment.mediaSelectionAdapter.getSelectedItemsListAudio().map { it.audioUri })) return
    // Audio items are removed by title and artist through deleteFavItem, whatever the fragment's arguments.
    for (model in fragment.mediaSelectionAdapter.getSelectedItemsListAudio()) {
        model.audioTitle.let { fragment.viewModel.deleteFavItem(it, model.audioArtist) }
    }
    withContext(Dispatchers.Main) {
        finishAudioDeletion(context, fragment)
    }
}
