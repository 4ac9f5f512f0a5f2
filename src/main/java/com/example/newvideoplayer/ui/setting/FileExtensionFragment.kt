/*
 * Shows a list of video file extensions in which tapping a row toggles a paired marker view.
 * onCreateView looks up each required view, throws on any that is missing, builds a
 * FileExtensionBinding, and registers a system Back callback against the activity. onViewCreated,
 * which runs after onCreateView returns, reads that binding to wire the back arrow and the row
 * clicks. The toggled state lives only in view visibility and is not saved anywhere, so a
 * recreated view starts again from the layout's values. onDestroyView removes the Back callback
 * that onCreateView added.
 */
package com.example.newvideoplayer.ui.setting

import a8.setDebouncedClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.R
import z4.FileExtensionBinding

class FileExtensionFragment:
    Fragment(){

    /**
     * Set in onCreateView before onViewCreated reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:FileExtensionBinding
    /**
     * Registered in onCreateView and removed in onDestroyView, which checks isInitialized in case
     * onCreateView threw first.
     */
    lateinit var callback: OnBackPressedCallback
    companion  object{
        @JvmField
        val DEFAULT_VALUE = 0
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {

        // Inflation uses the fragment's own layoutInflater with no parent instead of the inflater
        // and container parameters. attachToRoot false leaves attaching the view to the fragment
        // manager.
        val view = layoutInflater.inflate(R.layout.fragment_file_extension, null, false)

        // Every view below is required, a missing one fails with its resource name
        val btnBack = view.findViewById<ImageView>(R.id.file_extension_setting_back_arrow)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.file_extension_setting_back_arrow))
        // Presence check only; the view is not stored in the binding.
        view.findViewById<TextView>(R.id.setting_tool_textview)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.setting_tool_textview))
        val toolBar = view.findViewById<ConstraintLayout>(R.id.toolbar_file_extension_setting)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_file_extension_setting))
        val tv3gp = view.findViewById<TextView>(R.id.tv_file_extension_3gp)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_file_extension_3gp))
        val tvAvi = view.findViewById<TextView>(R.id.tv_file_extension_avi)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_file_extension_avi))
        val tvFlv = view.findViewById<TextView>(R.id.tv_file_extension_flv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_file_extension_flv))
        val tvMkv = view.findViewById<TextView>(R.id.tv_file_extension_mkv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_file_extension_mkv))
        val tvMov = view.findViewById<TextView>(R.id.tv_file_extension_mov)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_file_extension_mov))
        val tvMp4 = view.findViewById<TextView>(R.id.tv_file_extension_mp4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_file_extension_mp4))
        val tvMpeg = view.findViewById<TextView>(R.id.tv_file_extension_mpeg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_file_extension_mpeg))
        val tvOgg = view.findViewById<TextView>(R.id.tv_file_extension_ogg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_file_extension_ogg))
        val tvWebm = view.findViewById<TextView>(R.id.tv_file_extension_webm)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_file_extension_webm))
        // view1 through view9 are the markers toggled in onViewCreated, paired in reverse order:
        // view9 with mp4 down to view1 with flv.
        val view1 = view.findViewById<View>(R.id.view1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view1))
        val view2 = view.findViewById<View>(R.id.view2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view2))
        val view3 = view.findViewById<View>(R.id.view3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view3))
        val view4 = view.findViewById<View>(R.id.view4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view4))
        val view5 = view.findViewById<View>(R.id.view5)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view5))
        val view6 = view.findViewById<View>(R.id.view6)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view6))
        val view7 = view.findViewById<View>(R.id.view7)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view7))
        val view8 = view.findViewById<View>(R.id.view8)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view8))
        val view9 = view.findViewById<View>(R.id.view9)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view9))

        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException here.
        binding = FileExtensionBinding(
            rootLayout = view as ConstraintLayout, // Root of the layout
            btnBack = btnBack,
            toolBar = toolBar,
            tv3gp = tv3gp,
            tvAvi = tvAvi,
            tvFlv = tvFlv,
            tvMkv = tvMkv,
            tvMov = tvMov,
            tvMp4 = tvMp4,
            tvMpeg = tvMpeg,
            tvOgg = tvOgg,
            tvWebm = tvWebm,
            view1 = view1,
            view2 = view2,
            view3 = view3,
            view4 = view4,
            view5 = view5,
            view6 = view6,
            view7 = view7,
            view8 = view8,
            view9 = view9,
        )

        // System Back and the back arrow both go through the NavController.
        callback = object : OnBackPressedCallback(true) {
            // The callback was added with the activity as owner, so it stays registered until
            // onDestroyView removes it.
            override fun handleOnBackPressed() {
                findNavController().popBackStack()

            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)

        return binding.rootLayout
    }

    /**
     * Disables and removes the callback so Back stops reaching this fragment once its view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    /**
     * Logs only when the host is MainActivity; as? yields null otherwise and the event is skipped.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.logFirebaseEvent("on_resume_file_extension_frag")
    }

    /**
     * Runs after onCreateView has assigned binding, so all click wiring can read it here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as? MainActivity)?.logScreenView("file_extension_fragment_screen")
        // The back arrow is debounced, while the rows below use plain listeners, so every tap on a
        // row toggles it.
        setDebouncedClickListener(binding.btnBack,
            action = {
                findNavController().popBackStack()
            })

        // Each extension row toggles its check mark
        binding.tvMp4.setOnClickListener {
            // The isVisible setter switches between VISIBLE and GONE. A marker starting INVISIBLE
            // reads as not visible, so the first tap makes it VISIBLE and the second makes it
            // GONE.
            binding.view9.isVisible = !binding.view9.isVisible
        }
        binding.tvWebm.setOnClickListener {
            // webm row toggles view8.
            binding.view8.isVisible = !binding.view8.isVisible
        }
        binding.tvMkv.setOnClickListener {
            // mkv row toggles view7.
            binding.view7.isVisible = !binding.view7.isVisible
        }
        binding.tvMpeg.setOnClickListener {
            // mpeg row toggles view6.
            binding.view6.isVisible = !binding.view6.isVisible
        }
        binding.tvAvi.setOnClickListener {
            // avi row toggles view5.
            binding.view5.isVisible = !binding.view5.isVisible
        }
        binding.tvMov.setOnClickListener {
            // mov row toggles view4.
            binding.view4.isVisible = !binding.view4.isVisible
        }
        binding.tvOgg.setOnClickListener {
            // ogg row toggles view3.
            binding.view3.isVisible = !binding.view3.isVisible
        }
        binding.tv3gp.setOnClickListener {
            // 3gp row toggles view2.
            binding.view2.isVisible = !binding.view2.isVisible
        }
        binding.tvFlv.setOnClickListener {
            // flv row toggles view1; two taps bring the marker back to its starting visibility
            // unless it started INVISIBLE.
            binding.view1.isVisible = !binding.view1.isVisible
        }

    }
}
