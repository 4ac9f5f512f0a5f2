/*
 * Lists folders either as list rows or as grid cells, with one mode value deciding the layout for
 * every item. loadData replaces the backing list, publishes it to ModelCreator.folders and
 * redraws. Row taps, long presses and detail-icon taps go to optional callbacks along with the
 * position and folder. renameFolder does the file rename on the IO dispatcher and reports the
 * result on the main thread.
 */
package com.android.ar.ruler.adapters.folders

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.FoldersFragmentRecyclerviewGriditemBinding
import com.android.ar.ruler.databinding.FoldersFragmentRecyclerviewListitemBinding
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.FoldersModelClass
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FoldersMainFragmentAdapter(
	private var onFolderClick: ((FoldersModelClass) -> Unit)? = null,
	private var onFolderLongClick: ((Int, FoldersModelClass) -> Boolean)? = null,
	private var onFolderDetailsClick: ((Int, FoldersModelClass) -> Boolean)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * 1 selects the list layout and 2 the grid layout; getItemViewType returns this value for
	 * every position.
	 */
	private var mode = 1;
	private val applicationListFolders = mutableListOf<FoldersModelClass>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// view type 1 is the list layout, anything else the grid layout
		return if (viewType == 1) {
			val binding = FoldersFragmentRecyclerviewListitemBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
			FoldersViewHolderListSelection(binding)
		} else {
			val binding = FoldersFragmentRecyclerviewGriditemBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
			FoldersViewHolderGridSelection(binding)
		}
	}


	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


		when (holder) {
				is FoldersViewHolderListSelection -> {

				// Any exception thrown while binding is caught and discarded, so the row keeps
				// whatever content it had before.
				try {
					Log.d("FoldersViewHolderGridSelection", "onBindViewHolder: 123")
					holder.bindView(applicationListFolders[position])
					holder.itemView.apply {
						val detailIv = findViewById<ImageView>(R.id.foldersDetailIV)

						detailIv.setOnClickListener {
							// The position is captured at bind time, and the list is indexed when
							// the click happens.
							onFolderDetailsClick?.invoke(position, applicationListFolders[position])
						}
						setOnClickListener {
							onFolderClick?.invoke(applicationListFolders[position])
						}
						setOnLongClickListener {
							// If there is no long-click callback this returns false, so the long
							// press is not consumed.
							onFolderLongClick?.invoke(position, applicationListFolders[position]) ?: false
						}
					}

				} catch (e: java.lang.Exception) {
					e
				}

				}

				is FoldersViewHolderGridSelection -> {
				try {
					Log.d("FoldersViewHolderGridSelection", "onBindViewHolder: 456")
					holder.bindView(applicationListFolders[position])

					holder.itemView.apply {
						val detailIv = findViewById<ImageView>(R.id.foldersDetailIV)

						detailIv.setOnClickListener {
							onFolderDetailsClick?.invoke(position, applicationListFolders[position])
						}
						setOnClickListener {
							onFolderClick?.invoke(applicationListFolders[position])
						}
						setOnLongClickListener {
							onFolderLongClick?.invoke(position, applicationListFolders[position]) ?: false
						}
					}

				} catch (e: java.lang.Exception) {
					e
				}

				}
		}
	}

	override fun getItemViewType(position: Int): Int = mode


	fun changeOrientation(pos: Int) {
		Log.d("FoldersViewHolderGridSelection", "changeOrientation: ${pos}")
		// For example, pos 1 sets mode 2 (grid) and pos 2 sets mode 1 (list); any other value
		// leaves mode unchanged.
		when (pos) {
			1 -> {
				mode = 2
				getItemViewType(mode)
			}

			2 -> {
				mode = 1
				getItemViewType(mode)
			}

		}
	}

	override fun getItemCount(): Int {
		return applicationListFolders.size
	}


	/**
	 * Read-only view of the backing list, so later loadData calls show through it.
	 */
	fun getFolderList(): List<FoldersModelClass> = applicationListFolders


	fun loadData(dataList: List<FoldersModelClass>) {
		// Clearing and then adding copies the entries, so the adapter keeps its own list apart
		// from dataList.
		applicationListFolders.clear()
		applicationListFolders.addAll(dataList)
		// ModelCreator.folders receives the caller's list itself, not the adapter's copy.
		ModelCreator.folders = dataList
		notifyDataSetChanged()
	}

	class FoldersViewHolderListSelection(val binding: FoldersFragmentRecyclerviewListitemBinding) :
		RecyclerView.ViewHolder(binding.root) {
		fun bindView(itemModel: FoldersModelClass) {
			try {
				binding.apply {
					FolderTitleRVTV.text = itemModel.folderTitle
					// Only list rows show the folder size; grid cells show just the title and the
					// count.
					folderSizeRVTV.text = itemModel.folderSize
					videoCountRVTV.text = itemModel.folderVideoCount
				}
			} catch (e: java.lang.Exception) {
				e
			}
		}
	}

	class FoldersViewHolderGridSelection(val binding: FoldersFragmentRecyclerviewGriditemBinding) :
		RecyclerView.ViewHolder(binding.root) {
		fun bindView(itemModel: FoldersModelClass) {
			try {
				binding.apply {
					FolderTitleRVTV.text = itemModel.folderTitle
					videoCountRVTV.text = itemModel.folderVideoCount
				}
			} catch (e: java.lang.Exception) {
				e
			}
		}
	}

	fun renameFolder(path: String, newFile: String, dismiss: (completedTask: Boolean?) -> Unit) {
		// A new scope is created on each call, so the work is not tied to any lifecycle.
		CoroutineScope(Dispatchers.IO).launch {
			var fileName = newFile
			val file = File(path)
			val absoluteFile = file.absoluteFile
			// renameTo returns false on failure instead of throwing, and the new name goes in the
			// original's parent directory; for example, path "/x/A" with newFile "B" targets
			// "/x/B".
			val renamed = File(absoluteFile, "").renameTo(File(file.parent, fileName))
			// Switches to the main thread so the callback can update UI with the rename result.
			withContext(Dispatchers.Main) {
				dismiss.invoke(renamed)
			}

		}

	}
}
