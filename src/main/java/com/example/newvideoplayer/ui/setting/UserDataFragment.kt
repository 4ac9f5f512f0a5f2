/*
 * A settings screen that offers two confirmation dialogs, one to clear history and one to reset
 * data, and passes the confirmed choice to a view model. onCreateView inflates the binding and
 * registers a back handler that navigates up, and onDestroyView disables and removes that handler
 * again. onViewCreated calls MainActivity hooks when hosted there and wires the back arrow and
 * both rows. showClearResetDialog builds a custom dialog whose confirm button picks the view model
 * call from a boolean flag.
 */
package com.example.newvideoplayer.ui.setting

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.R
import databinding.FragmentUserDataBinding
import preferences.AppPreferences
import utils.setSafeOnClickListener
import viewmodel.UserDataViewModel

class UserDataFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any use before then throws the lateinit exception.
     */
    private lateinit var binding: FragmentUserDataBinding
    private var screenTracker: AppPreferences? = null

    /**
     * Registered with the activity as lifecycle owner, so it would outlive this view unless
     * onDestroyView removes it.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback


    /**
     * Scoped to this fragment through the default factory, so it lives as long as the fragment
     * does and not the activity.
     */
    private val viewModel: UserDataViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserDataBinding.inflate(layoutInflater)

        // Created enabled, so it handles back presses as soon as it is added.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        // The owner is the activity and not viewLifecycleOwner, so automatic removal would only
        // happen when the activity is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(requireActivity(), backPressedCallback)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback only exists once the view has been created
        if (::backPressedCallback.isInitialized) {
            backPressedCallback.isEnabled = false
            backPressedCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity is MainActivity) {
            (activity as MainActivity).logFirebaseEvent("on_resume_user_data_frag")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity is MainActivity) {

            (activity as MainActivity).logScreenView("user_data_fragment_screen")
            screenTracker = AppPreferences(requireActivity())
        }

       binding.userDataBackArrow.setSafeOnClickListener { findNavController().navigateUp() }

        // Passing true makes the confirm button call clearAllData and keeps the layout's own
        // texts.
        binding.clearHistoryLayoutId.setSafeOnClickListener {
            showClearResetDialog(
                getString(R.string.clear_history),
                getString(R.string.want_to_clear_history), true
            )
        }
        // Passing false makes the confirm button call resetAllData and replaces the title, message
        // and button label.
        binding.resetLayoutId.setSafeOnClickListener {
            showClearResetDialog(
                getString(R.string.reset_text),
                getString(R.string.want_to_reset_data), false
            )
        }
    }


    fun showClearResetDialog(title: String?, text: String?, isClearHistory: Boolean) {
        val builderExit: AlertDialog.Builder
        val dialogBinding: View


        // Unlike the guarded checks elsewhere, this cast needs a MainActivity host and throws
        // ClassCastException under any other host.
        val mainActivity = activity as MainActivity

        builderExit = AlertDialog.Builder(mainActivity)
        // Inflated with no parent, because the dialog supplies its own container once setView
        // attaches it.
        dialogBinding = layoutInflater.inflate(R.layout.dialog_clear_reset_layout, null)

        builderExit.setView(dialogBinding)

        val dialogTitle = dialogBinding.findViewById<TextView>(R.id.dialog_title)
        val dialogText = dialogBinding.findViewById<TextView>(R.id.dialog_text)
        val _btnCancel = dialogBinding.findViewById<TextView>(R.id.btn_cancel)
        val _btnClear = dialogBinding.findViewById<TextView>(R.id.btn_clear)

        // The clear-history texts come from the layout; the reset variant overrides them
        if (!isClearHistory) {
            dialogTitle.text = title.toString()
            dialogText.text = text.toString()
            _btnClear.text = resources.getString(R.string.reset)

        }
        // Created before the buttons are wired, so both listeners can dismiss this instance.
        val _dialog = builderExit.create()
        // A transparent window background leaves only the inflated layout visible.
        _dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _dialog.window?.setGravity(Gravity.CENTER)


        _btnClear.setSafeOnClickListener {
            if (isClearHistory) {
                viewModel.clearAllData()
            } else {
                viewModel.resetAllData(requireContext())
            }
            _dialog.dismiss()

        }
        _btnCancel.setSafeOnClickListener {
            _dialog.dismiss()

        }

        _dialog.show()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
