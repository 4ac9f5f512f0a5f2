/*
 * Shows the list-settings screen: it builds the view binding by hand from the inflated layout,
 * sets each toggle's checked or unchecked icon from stored preferences, and routes row taps to
 * click listeners. onCreateView registers a back-press callback that navigates up, and
 * onDestroyView disables and removes it. When a folder-pick result arrives, the chosen tree URI
 * gets persistable read/write permission and is saved under "ListSettingNoMediaPath". The URI is
 * then read back, its child documents are listed, and each child is queried through the content
 * resolver for MediaStore columns. Preferences are created in onViewCreated, so a result handled
 * before that point has no preferences object to write to.
 */
package com.example.newvideoplayer.ui.setting

import actions.EqualizerClickAction
import af.u0_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.R
import databinding.ListSettingBinding
import extensions.setDebouncedClickListener
import java.io.File
import listeners.ListSettingClickListener
import preferences.AppPreferences
import viewmodel.ListSettingViewModel

class ListSettingFragment : Fragment() {

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for
     * ListSettingViewModel gets the same instance.
     */
    private val viewModel: ListSettingViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var myPreferences: AppPreferences
    /**
     * Assigned in onCreateView, which is why onDestroyView checks isInitialized before touching
     * it.
     */
    private lateinit var callback: OnBackPressedCallback
    /**
     * onActivityResult compares against this value to recognise folder-pick results, so the picker
     * must be started with the same code.
     */
    private val pickFolderRequestCode = 12123
    /**
     * Built by hand in onCreateView and usable from then on; onViewCreated and the click listeners
     * read views through it.
     */
    lateinit var binding : ListSettingBinding

    /**
     * Acts only on RESULT_OK results carrying pickFolderRequestCode and a non-null data URI; every
     * other result returns with no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == pickFolderRequestCode && data != null) {
            val uri: Uri? = data.data
            if (uri != null) {
                // Decoding exposes an encoded colon, so a tree whose document id names a volume
                // with nothing after the colon (for example "primary:") is caught and rejected
                // with a toast.
                val tree = Uri.decode(uri.toString())
                if (tree.endsWith(":")) {
                    Toast.makeText(context, "Cannot use root folder!", Toast.LENGTH_SHORT).show()
                    return
                }
                // A persisted grant keeps access to the tree after the app restarts; if the
                // context is gone, the safe calls skip the grant without error.
                context?.contentResolver?.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                myPreferences.putString("ListSettingNoMediaPath", uri.toString())

                // Reads back the string that was just stored and wraps the tree's own document URI
                // with u0_2, using the context and no parent; the result is null if the context is
                // gone.
                val noMediaFolderUri = myPreferences.getString("ListSettingNoMediaPath")
                    ?.let { Uri.parse(it) }?.let { context?.let { it1 ->
                        u0_2(
                            null, it1,
                            DocumentsContract.buildDocumentUriUsingTree(it,
                                DocumentsContract.getTreeDocumentId(it)))
                    } }
                if (noMediaFolderUri != null) {
                    // List the children of the picked folder tree
                    val contentResolver = (noMediaFolderUri.d as Context).contentResolver
                    // Builds the URI that lists the direct children of the document held in f,
                    // keeping them under the same tree grant.
                    val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(noMediaFolderUri.f as Uri, DocumentsContract.getDocumentId(noMediaFolderUri.f as Uri))
                    val result = ArrayList<Uri>()
                    var c: Cursor? = null
                    try {
                        // Only the document id column is requested; each id is turned back into a
                        // full document URI under the same tree, so result holds one URI per
                        // child.
                        c = contentResolver.query(childrenUri, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID),
                            null, null, null)
                        while (c!!.moveToNext()) {
                            val documentId = c.getString(0)
                            val documentUri = DocumentsContract.buildDocumentUriUsingTree(noMediaFolderUri.f as Uri,
                                documentId)
                            result.add(documentUri)
                        }
                    } catch (e: Exception) {
                        // A failed query is logged rather than thrown, leaving result with
                        // whatever children were collected before the failure; the finally block
                        // closes the cursor in either case.
                        Log.w("DocumentFile", "Failed query: $e")
                    } finally {
                        c?.close()
                    }
                    val uris = result.toTypedArray()
                    // Wraps each child URI with u0_2, passing the folder wrapper as the first
                    // argument and its context as the second.
                    val files = Array(uris.size) {u0_2(noMediaFolderUri, noMediaFolderUri.d as Context, uris[it])}
                    for (file in files)
                    {
                        // Projection of id, file path, modification time, duration and resolution;
                        // only the DATA column is read below.
                        val files2 = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.DATE_MODIFIED,MediaStore.Video.Media.DURATION, MediaStore.Video.Media.RESOLUTION)
                        val resolver = this.context?.contentResolver
                        val cursor1 =
                            if (resolver == null) {null}
                            else
                            {
                                // API 26 added the overload that takes a query-args Bundle; older
                                // versions fall back to the five-argument form with selection
                                // arguments and sort order.
                                if (Build.VERSION.SDK_INT >= 26) {resolver.query(file.x(), files2, null, null)}
                                else {resolver.query(file.x(), files2, null, null, null)}
                            }
                        // use closes the cursor when the loop ends, even if reading a row throws.
                        cursor1?.use { cursor ->
                            val dataIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA)
                            while (cursor.moveToNext()) {
                                val fullPath = cursor.getString(dataIndex)
                                // Rows with a null path are skipped.
                                if (fullPath != null) {
                                    val mFile = File(fullPath)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Disabling the callback and then removing it stops it from handling back presses after the
     * view is gone, since it was registered against the activity's lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Guard for the case where onCreateView never assigned the callback.
        if (this::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        // Logs the event on every resume, but only when the host is MainActivity.
        if (activity is MainActivity)
        {
            activity.logFirebaseEvent("on_resume_list_setting_frag")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Get the view from layoutInflater and create the binding object from it
        val root = layoutInflater.inflate(R.layout.fragment_list_setting, null, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each listed id must exist in the layout, or requireChild throws with that id's resource
        // name; only the views the binding constructor takes are kept in variables.
        val autoScrollLayoutId = requireChild<ConstraintLayout>(R.id.auto_scroll_layout_id)
        val autoScrollMediaCheckId = requireChild<ImageView>(R.id.auto_scroll_media_check_id)
        requireChild<TextView>(R.id.auto_scroll_media_text_id)
        requireChild<ImageView>(R.id.file_extension_check_id)
        val fileExtensionLayoutId = requireChild<ConstraintLayout>(R.id.file_extension_layout_id)
        requireChild<TextView>(R.id.file_extension_text_id)
        requireChild<ImageView>(R.id.folders_check_id)
        val foldersLayoutId = requireChild<ConstraintLayout>(R.id.folders_layout_id)
        requireChild<TextView>(R.id.folders_text_id)
        val listSettingBackArrow = requireChild<ImageView>(R.id.list_setting_back_arrow)
        val markLastLayoutId = requireChild<ConstraintLayout>(R.id.mark_last_layout_id)
        val markLastMediaCheckId = requireChild<ImageView>(R.id.mark_last_media_check_id)
        requireChild<TextView>(R.id.mark_last_media_text_id)
        val recognizeNomediaCheckId = requireChild<ImageView>(R.id.recognize_nomedia_check_id)
        val recognizeNomediaLayoutId = requireChild<ConstraintLayout>(R.id.recognize_nomedia_layout_id)
        requireChild<TextView>(R.id.recognize_nomedia_text_id)
        requireChild<ImageView>(R.id.selection_mode_check_id)
        requireChild<ConstraintLayout>(R.id.selection_mode_layout_id)
        requireChild<TextView>(R.id.selection_mode_text_id)
        requireChild<TextView>(R.id.setting_tool_textview)
        val showHiddenFileFolderCheckId = requireChild<ImageView>(R.id.show_hidden_file_folder_check_id)
        val showHiddenFileFolderLayoutId = requireChild<ConstraintLayout>(R.id.show_hidden_file_folder_layout_id)
        requireChild<TextView>(R.id.show_hidden_file_folder_text_id)
        requireChild<TextView>(R.id.text1)
        requireChild<TextView>(R.id.text2)
        requireChild<TextView>(R.id.text3)
        requireChild<TextView>(R.id.text4)
        requireChild<TextView>(R.id.text5)
        requireChild<TextView>(R.id.text6)
        requireChild<TextView>(R.id.text7)
        requireChild<ConstraintLayout>(R.id.toolbar_list_setting)
        val view1 = requireChild<View>(R.id.view1)
        val view2 = requireChild<View>(R.id.view2)
        val view3 = requireChild<View>(R.id.view3)
        val view4 = requireChild<View>(R.id.view4)
        val view5 = requireChild<View>(R.id.view5)
        val view6 = requireChild<View>(R.id.view6)
        val view7 = requireChild<View>(R.id.view7)
        // Arguments must follow the order of ListSettingBinding's constructor parameters, and the
        // cast requires the layout root to be a ConstraintLayout.
        binding = ListSettingBinding(root as ConstraintLayout,
            autoScrollLayoutId, autoScrollMediaCheckId, fileExtensionLayoutId, foldersLayoutId, listSettingBackArrow,
            markLastLayoutId, markLastMediaCheckId, recognizeNomediaCheckId, recognizeNomediaLayoutId, showHiddenFileFolderCheckId,
            showHiddenFileFolderLayoutId, view1, view2, view3, view4,
            view5, view6, view7)

        // Enabled from the start; if the fragment has no view, the press is still consumed but no
        // navigation happens.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                view?.findNavController()?.navigateUp()
            }
        }
        // The activity is the lifecycle owner, so the callback would outlive this view unless
        // onDestroyView removed it.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before the checks below, which read it, and before any folder-pick result can
        // write through it.
        myPreferences = AppPreferences(view.context)
        val activity = activity
        if (activity is MainActivity)
        {
            activity.logScreenView("list_setting_fragment_screen")
        }
        // Each icon shows the stored value or its default: mark last media true, auto scroll
        // false, recognize nomedia true, show hidden true. For example, on a fresh install only
        // auto scroll appears unchecked.
        if(myPreferences.getBoolean("ListSettingMarkLastMedia",true)){
            binding.markLastMediaCheckId.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.checked_icon, null))
        }else{
            binding.markLastMediaCheckId.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.unchecked_icon,null))
        }
        if(myPreferences.getBoolean("ListSettingAutoScroll",false)){
            binding.autoScrollMediaCheckId.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.checked_icon,null))
        }else{
            binding.autoScrollMediaCheckId.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.unchecked_icon,null))
        }
        if(myPreferences.getBoolean("ListSettingNoMedia",true)){
            binding.recognizeNomediaCheckId.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.checked_icon,null))
        }else{
            binding.recognizeNomediaCheckId.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.unchecked_icon,null))
        }
        if(myPreferences.getBoolean("ListSettingShowHidden",true)){
            binding.showHiddenFileFolderCheckId.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.checked_icon,null))
        }else{
            binding.showHiddenFileFolderCheckId.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.unchecked_icon,null))
        }

        // The integer tells ListSettingClickListener which row was tapped: 0 back arrow, 1 mark
        // last, 2 auto scroll, 3 file extension, 4 nomedia, 5 show hidden.
        binding.listSettingBackArrow.setDebouncedClickListener (action =  ListSettingClickListener(this, 0))
        binding.markLastLayoutId.setDebouncedClickListener (action =  ListSettingClickListener(this, 1))
        binding.autoScrollLayoutId.setDebouncedClickListener( action = ListSettingClickListener(this, 2))
        // The folders row is the one row not handled by ListSettingClickListener; it uses
        // EqualizerClickAction.clickListener instead.
        binding.foldersLayoutId.setDebouncedClickListener( action = EqualizerClickAction.clickListener)
        binding.fileExtensionLayoutId.setDebouncedClickListener( action =  ListSettingClickListener(this, 3))
        binding.recognizeNomediaLayoutId.setDebouncedClickListener( action =  ListSettingClickListener(this, 4))
        binding.showHiddenFileFolderLayoutId.setDebouncedClickListener( action =  ListSettingClickListener(this, 5))

    }
}
