/*
 * Search screen that shows the activity-scoped video list and folder list in two collapsible
 * RecyclerViews. Each list is filled once in onViewCreated. Two inputs are linked: every
 * SearchView query change is copied into the etSearchView text field, and that field's TextWatcher
 * shows or hides the clear button. The clear button empties etSearchView, which hides the button
 * again through the same watcher.
 */
package com.example.newvideoplayer.ui

import adapters.MediaListAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.databinding.FragmentSearchBinding
import extensions.clickWithDebounce
import viewmodel.ListSettingViewModel

class SearchFragment : Fragment() {
    lateinit var binding: FragmentSearchBinding

    /**
     * Scoped to the activity, so this is the same instance other fragments of the activity get,
     * and VIDEOS and folders are whatever that shared instance holds.
     */
    val viewModel: ListSettingViewModel by activityViewModels()
    val fileItems = ArrayList<Any>()
    val folderItems = ArrayList<Any>()

    var fileAdapter: MediaListAdapter? = null

    var folderAdapter: MediaListAdapter? = null

    var searchEnabled = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.binding?.bottomNavigationView?.visibility = View.GONE
        }
        fileAdapter = MediaListAdapter(1)
        folderAdapter = MediaListAdapter(0)



        binding.let {
            it.searchBackArrow.clickWithDebounce { findNavController().popBackStack() }
            it.ivFolderArrowUp.clickWithDebounce {
                // Flips the folder list's visibility. The arrow rotates to 270 when the list is
                // shown and 180 when hidden; before the first click, rotation comes from the
                // layout.
                it.searchFolderRecyclerView.isVisible = !it.searchFolderRecyclerView.isVisible
                if (it.searchFolderRecyclerView.isVisible) it.ivFolderArrowUp.rotation =
                    270f else it.ivFolderArrowUp.rotation = 180f
            }
            it.ivFilesArrowUp.clickWithDebounce {
                it.searchFileRecyclerView.isVisible = !it.searchFileRecyclerView.isVisible
                if (it.searchFileRecyclerView.isVisible) it.ivFilesArrowUp.rotation =
                    270f else it.ivFilesArrowUp.rotation = 180f
            }
            it.etSearchView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    // A null s fails the `== true` check and falls to the else branch. For
                    // example, "" hides the button, while "a" or null shows it.
                    if (s?.isEmpty() == true) {
                        binding.etCrossBtn.visibility = View.GONE
                    } else binding.etCrossBtn.visibility = View.VISIBLE

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            it.etCrossBtn.clickWithDebounce {
                // Setting empty text triggers onTextChanged with an empty sequence, which hides
                // this button.
                it.etSearchView.setText("", TextView.BufferType.EDITABLE);
            }
            it.searchView.setOnQueryTextListener(object :
                SearchView.OnQueryTextListener {


                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning true marks the submit as handled, so the SearchView runs no
                    // default submit action; clearing focus is the only effect.
                    it.searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Sets visibility from the old etSearchView text. The setText below then fires
                    // the TextWatcher with newText, so the final state follows newText. For
                    // example, old "ab" and new "" first gives VISIBLE, then GONE.
                    binding.etSearchView.getText()?.let {
                        it.toString()
                    }?.let {
                        if (it.length > 0) {
                            binding.etCrossBtn.visibility = View.VISIBLE
                        } else binding.etCrossBtn.visibility = View.GONE
                    }
                    binding.etSearchView.setText(newText)


                    return true
                }
            })

        }
        (activity as? MainActivity)?.let { mainActivity ->
            val videoList = viewModel.VIDEOS
            // Runs only when the host is MainActivity; under any other host neither adapter is
            // attached.
            fileAdapter?.setItems(videoList)
            binding.searchFileRecyclerView.adapter = fileAdapter


        }
        (activity as? MainActivity)?.let { mainActivity ->

            with(binding) {

                // The folder list gets an explicit vertical LinearLayoutManager here, built from
                // the host activity.
                searchFolderRecyclerView.layoutManager = LinearLayoutManager(
                    mainActivity, LinearLayoutManager.VERTICAL, false
                )

                val folderList = viewModel.folders
                folderAdapter?.setItems(folderList)
                binding.searchFolderRecyclerView.adapter = folderAdapter
            }

        }
    }


}
