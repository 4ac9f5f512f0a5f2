package com.android.ar.ruler.ui.fragments.videos

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.others.PlaylistHistoryDialogAdapter
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.databinding.PlaylistHistoryDialogBinding
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideosFragment : Fragment() {

	lateinit var binding: FragmentVideosBinding

	private lateinit var playlistHistoryDialogAdapter: PlaylistHistoryDialogAdapter



	private fun getSortingTypes(context: Context) {
		// Stored sort settings are copied into sharedViewModel; type falls back to 1 and order to
		// "left" when nothing is saved.
		sharedViewModel.videoSortedType = myPreferences.getIntPreferences(context, "HomeVideoSortType", 1)
		sharedViewModel.videoSortedOrder = myPreferences.getStringPreferences(context, "HomeVideoSortOrder", "left").toString()

		sharedViewModel.folderSortedType = myPreferences.getIntPreferences(context, "HomeFolderSortType", 1)
		sharedViewModel.folderSortedOrder = myPreferences.getStringPreferences(context, "HomeFolderSortOrder", "left").toString()

		sharedViewModel.playlistSortedType = myPreferences.getIntPreferences(context, "HomePlaylistSortType", 1)
		sharedViewModel.playlistSortedOrder = myPreferences.getStringPreferences(context, "HomePlaylistSortOrder", "left").toString()
	}

	/**
	 * Does nothing when bottomSheetDialog is null or already showing, since a null isShowing is
	 * not equal to false.
	 */
	private fun showPlaylistHistoryDialog(item: Any?) {
		context?.let { context ->
			if (bottomSheetDialog?.isShowing == false) {

			// A fresh binding replaces the sheet's content on every opening, so the list and click
			// handlers belong to this item only.
			val dialogBinding = PlaylistHistoryDialogBinding.inflate(layoutInflater)
				bottomSheetDialog?.setContentView(dialogBinding.root)
				val simpleDate = SimpleDateFormat("dd-MM-yyyy")
				val date = simpleDate.format(Date())
				playlistHistoryDialogAdapter = PlaylistHistoryDialogAdapter() { data, i ->
					addVideosToPlaylist(item, data, i)

				}
				dialogBinding.recyclerView.adapter = playlistHistoryDialogAdapter
				dialogBinding.recyclerView.layoutManager = LinearLayoutManager(context)


				val list = playListDBModel.allPlayListList
				list.observe(viewLifecycleOwner) {

					Log.d("playListDBModel", "showPlaylistHistoryDialog: " + (it?.size))
					// A null or empty playlist list hides the RecyclerView instead of showing an
					// empty one.
					if (it != null) {
						if (it.isNotEmpty()) {
							Log.d("playListDBModel", "showPlaylistHistoryDialog 01: " + (it?.size))
							playlistHistoryDialogAdapter.loadData(it)
						}
						else{
							dialogBinding.recyclerView.gone()
						}
					}
					else{
						dialogBinding.recyclerView.gone()
					}
				}


				dialogBinding.imgCreatePlayList.setOnOneClickListener {
					// The history sheet is dismissed before the create-playlist sheet opens for
					// the same item.
					bottomSheetDialog?.dismiss()
					addToPlaylistSheet(item)
				}

			bottomSheetDialog?.show()
			}
		}
	}


	/**
	 * Adds a VideosModelClass to the given playlist and updates its count, duration, icon and
	 * size; any other item type is ignored.
	 */
	fun addVideoToNewPlaylist(v : Any? , data: ModelPlayList){

		// Any exception ends the remaining steps without a message.
		try {
			activity?.let { acivity->
			if (acivity is MainActivity){
			if (v is VideosModelClass){
			val duration = parseDuration(v.videoDuration)
			// Duplicates are matched by URI path within this playlist id; a match only shows a
			// toast.
			val videoExistInPL = playListFileDBModel.isExist(v.uri.path.toString(), data.id)
			if (!videoExistInPL) {

			val size = parseSizeString(v.videoSize)
			val sizeDouble = size.first
			val sizeSuffix = size.second
			val playlistFilesModelClass = ModelPlayListFiles(
				0L,
				data.id,
				v.videoTitle,
				"",
				v.videoResolution,
				duration,
				convertSizeToBytes(sizeDouble,sizeSuffix),
				v.uri.path.toString(),
				"video",
				System.currentTimeMillis(),
				0L,
				0L,
				true,
				false
			)
			playListFileDBModel.insertPlayList(playlistFilesModelClass)
			// Update parent playlist data...
			playListModel = data
			playListIcon = v.uri.toString()
			playListModel?.let {
			Log.d("MyDurationTag", "showPlaylistHistoryDialog: " + v.videoDuration)
			// Only when the playlist already has both a duration and files are they incremented,
			// e.g. 3 files plus this one give 4 and the durations are summed. Otherwise they are
			// set from this video alone.
			if (it.playlist_duration>0L && it.total_files>0L){
			// Increment video duration to existing duration
			var durationLong = it.playlist_duration + duration

			// Increase Count of files by 1

			val files = it.total_files + 1
			playListDBModel.updateFilesCountAt(files, it.id)

			playListDBModel.updateFilesDurationAt(durationLong, it.id)
			playListDBModel.updatePlayListIconAt(playListIcon, it.id)
			playListDBModel.updatePlayListFolderSize(convertSizeToBytes(sizeDouble,sizeSuffix), it.id)
			// The icon field is cleared after each write so it never carries over to another
			// playlist.
			playListIcon = ""
		}
			else{
				playListDBModel.updateFilesCountAt(1L, it.id)
				playListDBModel.updateFilesDurationAt(duration, it.id)
				playListDBModel.updatePlayListIconAt(playListIcon, it.id)
				playListDBModel.updatePlayListFolderSize(convertSizeToBytes(sizeDouble,sizeSuffix), it.id)
				playListIcon = ""
			}
			// MainActivity's follow-up runs on the main thread after the database calls.
			CoroutineScope(Dispatchers.Main).launch {
				acivity.addVideoToNewPlaylistBlock(this@VideosFragment)
			}

			playListModel = null
		}
		}
			else {
				Toast.makeText(acivity, resources.getString(R.string.already_exist_in_playlist), Toast.LENGTH_SHORT).show()
			}
		}
		}
		}
		}catch (_:Exception){}
	}


	/**
	 * Same flow as addVideoToNewPlaylist for the playlist at index i; an index outside the list
	 * throws and is swallowed.
	 */
	private fun addVideosToPlaylist(v : Any? , it: List<ModelPlayList>, i: Int) {

		try{

			activity?.let { activity->
			if (activity is MainActivity){
			if (v is VideosModelClass){
			val duration = parseDuration(v.videoDuration)
			val videoExistInPL = playListFileDBModel.isExist(v.uri.path.toString(), it[i].id)
			if (!videoExistInPL) {

			val size = parseSizeString(v.videoSize)
			val sizeDouble = size.first
			val sizeSuffix = size.second
			val playlistFilesModelClass = ModelPlayListFiles(
				0L,
				it[i].id,
				v.videoTitle,
				"",
				v.videoResolution,
				duration,
				convertSizeToBytes(sizeDouble,sizeSuffix),
				v.uri.path.toString(),
				"video",
				System.currentTimeMillis(),
				0L,
				0L,
				true,
				false
			)
			playListFileDBModel.insertPlayList(playlistFilesModelClass)
			// Update parent playlist data...
			playListModel = it[i]
			playListIcon = v.uri.toString()
			playListModel?.let {
			Log.d("MyDurationTag", "showPlaylistHistoryDialog: " + v.videoDuration)
			if (it.playlist_duration>0L && it.total_files>0L){
			// Increment video duration to existing duration
			var durationLong = it.playlist_duration + duration

			// Increase Count of files by 1

			val files = it.total_files + 1
			playListDBModel.updateFilesCountAt(files, it.id)

			playListDBModel.updateFilesDurationAt(durationLong, it.id)
			playListDBModel.updatePlayListIconAt(playListIcon, it.id)
			playListDBModel.updatePlayListFolderSize(convertSizeToBytes(sizeDouble,sizeSuffix), it.id)
			playListIcon = ""
		}
			else{
				playListDBModel.updateFilesCountAt(1L, it.id)
				playListDBModel.updateFilesDurationAt(duration, it.id)
				playListDBModel.updatePlayListIconAt(playListIcon, it.id)
				playListDBModel.updatePlayListFolderSize(convertSizeToBytes(sizeDouble,sizeSuffix), it.id)
				playListIcon = ""
			}
			CoroutineScope(Dispatchers.Main).launch {
				activity.addVideosToPlaylistBlock(this@VideosFragment)
			}

			playListModel = null
		}
		}
			else {
				Toast.makeText(activity, resources.getString(R.string.already_exist_in_playlist), Toast.LENGTH_SHORT).show()
			}
		}
		}
		}
		}
		catch (_:Exception){

		}

	}

}
