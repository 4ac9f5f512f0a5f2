/*
 * Filters a fixed list of playlists by title as the user types in the search field, and updates
 * the fragment's result count and layout. Both onTextChanged and afterTextChanged run the same
 * case-insensitive substring filter. Each calls manageLayout(1) when there are matches and
 * manageLayout(0) when there are none. afterTextChanged also fills in the empty-state message and
 * icon and shows or hides the clear button.
 */
package com.android.ar.ruler.ui.fragments.search

import android.text.Editable
import android.text.TextWatcher
import com.android.ar.ruler.R
import com.android.ar.ruler.room.models.PlaylistModelClass
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible
import java.util.Locale

class PlaylistSearchWatcher(
    private val playlistList: List<PlaylistModelClass>,
    private val fragment: SearchFragment
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        // Both sides are lowercased with Locale.ROOT, so the match ignores case whatever the
        // device locale is. For example, the query "rock" matches the title "Classic ROCK". An
        // empty query matches every title, because contains("") is true.
        val filteredList = playlistList.filter {
            it.playlistTitle.lowercase(Locale.ROOT)
                .contains((p0.toString().lowercase(Locale.ROOT)))
        }
        if (filteredList.isNotEmpty()) {
            fragment.binding.searchResults.text = "Results (${filteredList.size})"
            fragment.manageLayout(1)

        } else {
            fragment.binding.searchResults.text = "Results (${filteredList.size})"
            fragment.manageLayout(0)

        }
    }

    override fun afterTextChanged(p0: Editable?) {
        val filteredList = playlistList.filter {
            it.playlistTitle.lowercase(Locale.ROOT)
                .contains((p0.toString().lowercase(Locale.ROOT)))
        }
        if (filteredList.isNotEmpty()) {
            fragment.manageLayout(1)
            fragment.binding.searchResults.text = "Results (${filteredList.size})"
        } else {
            fragment.binding.searchResults.text = "Results (${filteredList.size})"
            // These empty-state text and icon changes are made only in afterTextChanged, just
            // before the empty layout is shown.
            fragment.binding.permissionNotGrantedView.mediaSearchingDescriptionTV.text =
                "We couldn\u2019t find what you were looking for"
            // The placeholder goes in the top slot; 0 in the other slots means no drawable there.
            fragment.binding.permissionNotGrantedView.mediaSearchingTV.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_search_placeholder, 0, 0
            )
            fragment.manageLayout(0)
        }

        // The clear button is only shown while there is query text
        if (p0 == null || p0.isEmpty()) {
            fragment.binding.etCrossBtn.gone()
        } else {
            fragment.binding.etCrossBtn.visible()
        }
    }
}
