/*
 * Feedback screen where the user picks one of two modes, ticks any of eight predefined labels and
 * adds free text, then sends it all as an email through a chooser. The mode string in btn decides
 * which label set, hint and radio styling are shown. Each radio switch clears the picked labels,
 * so selectedTextViews only holds labels from the current set. toggleSelection keeps that list and
 * the submit button's look in step. sendFeedback turns the list, the typed text, device fields and
 * a timestamp into a mailto body.
 */
package com.android.ar.ruler.ui.fragments.feedback

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.FragmentFeedbackBinding
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment() {

    @Inject
    lateinit var binding: FragmentFeedbackBinding

    private lateinit var responseText: String
    private lateinit var textViewList: MutableList<TextView>
    /**
     * Holds label strings, not views. Entries are added and removed by the tapped view's text, so
     * their order follows tap order.
     */
    private val selectedTextViews = mutableListOf<String>()
    private val shareViewModel: SharedViewModel by activityViewModels()

    /**
     * Current mode, either "Issues" or "Suggestions". Radio handlers compare against it to ignore
     * taps on the mode already shown.
     */
    private var btn = "Issues"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postFragNameAnalytic("feedback_fragment")
        postAnalytic("feedback_fragment_onCreate_called")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        clickEvents()
    }

    private fun init() {
        setStatusBarColor()
        // Setup is skipped when the fragment has no context, since the styling calls below need
        // one to resolve colours and drawables.
        context?.let { context ->
            initializeTextViews()
            configureRadioButtons(context)
            backPressCallBack()
        }
    }

    private fun clickEvents() {
        binding.ivBack.setOnOneClickListener {
            postAnalytic("feedback_fragment_btn_back_pressed_clicked")
            shareViewModel.findNavController?.let {
                // The nav controller is nullable in the shared view model, so the back tap does
                // nothing until one is set there.
                shareViewModel.findNavController?.popBackStack()
            }
        }

        binding.ivClose.setOnOneClickListener {
            postAnalytic("feedback_fragment_btn_close_clicked")

            binding.layoutTip.visibility = View.GONE
        }
        binding.btnSubmit.setOnOneClickListener {
            postAnalytic("feedback_fragment_btn_submit_clicked")

            sendFeedback(selectedTextViews)
        }
    }

    private fun initializeTextViews() {
        // Fixed order of the eight label views, reused by toggleAll to reset every one of them.
        textViewList = mutableListOf(
            binding.textView1, binding.textView2, binding.textView3, binding.textView4,
            binding.textView5, binding.textView6, binding.textView7, binding.textView8
        )
        textViewList.forEach { textView ->
            textView.setOnOneClickListener { context?.let { context -> toggleSelection(context, textView) } }
        }
    }

    private fun itemIssues() {
        binding.textView1.text = getString(R.string.issue1)
        binding.textView2.text = getString(R.string.issue2)
        binding.textView3.text = getString(R.string.issue3)
        binding.textView4.text = getString(R.string.issue4)
        binding.textView5.text = getString(R.string.issue5)
        binding.textView6.text = getString(R.string.issue6)
        binding.textView7.text = getString(R.string.issue7)
        binding.textView8.text = getString(R.string.issue8)
    }

    private fun itemSuggestions() {
        binding.textView1.text = getString(R.string.suggestion1)
        binding.textView2.text = getString(R.string.suggestion2)
        binding.textView3.text = getString(R.string.suggestion3)
        binding.textView4.text = getString(R.string.suggestion4)
        binding.textView5.text = getString(R.string.suggestion5)
        binding.textView6.text = getString(R.string.suggestion6)
        binding.textView7.text = getString(R.string.suggestion7)
        binding.textView8.text = getString(R.string.suggestion8)
    }

    private fun getHintForIssues(): String {
        // getString needs an attached fragment, so a detached fragment gets an empty hint instead
        // of a crash. The four parts are joined with blank lines between them.
        return context?.let {
            getString(R.string.describe_the_issue_you_ve_encountered_here_part_a) + "\n\n" +
                    getString(R.string.describe_the_issue_you_ve_encountered_here_part_b) + "\n\n" +
                    getString(R.string.describe_the_issue_you_ve_encountered_here_part_c) + "\n\n" +
                    getString(R.string.describe_the_issue_you_ve_encountered_here_part_d)

        }?: ""
    }

    private fun configureRadioButtons(context: Context) {
        // The first call only styles the radio buttons for the starting mode; it sets no label
        // texts or hint.
        issuesOrSuggestions(context, btn)
        binding.rbIssues.setOnOneClickListener {
            postAnalytic("feedback_fragment_btn_issues_clicked")
            // Steps run in this order: the old picks are dropped before the labels change, because
            // the stored strings would no longer match any shown view. btn must be updated before
            // issuesOrSuggestions so the restyle uses the new mode.
            if (btn != "Issues") {
                selectedTextViews.clear()
                itemIssues()
                toggleAll(context)
                binding.editText.text = null
                binding.editText.hint = getHintForIssues()
                btn = "Issues"
                issuesOrSuggestions(context, btn)
            }
        }
        binding.rbSuggestions.setOnOneClickListener {
            postAnalytic("feedback_fragment_btn_suggestions_clicked")
            if (btn != "Suggestions") {
                selectedTextViews.clear()
                itemSuggestions()
                toggleAll(context)
                binding.editText.text = null
                binding.editText.hint = getString(R.string.hint_suggestions)
                btn = "Suggestions"
                issuesOrSuggestions(context, btn)
            }
        }
    }

    /**
     * Deselects all eight labels and clears the picked list. The submit button goes back to its
     * unselected look, since nothing is picked afterwards.
     */
    private fun toggleAll(context: Context) {
        textViewList.forEach {
            it.isSelected = false
            it.setBackgroundResource(R.drawable.bg_unselected)
            it.setTextColor(ContextCompat.getColor(context, R.color.txt_color_six))
        }
        selectedTextViews.clear()
        binding.btnSubmit.background = ContextCompat.getDrawable(context, R.drawable.bg_submit_unselected)
    }

    /**
     * Any button value other than the two known strings leaves the styling unchanged.
     */
    private fun issuesOrSuggestions(context: Context, button: String) {
        val backgroundSelected = ContextCompat.getDrawable(context, R.drawable.bg_selected)
        val backgroundUnSelected = ContextCompat.getDrawable(context, R.drawable.bg_unselected)
        val selectedTintColor = ContextCompat.getColor(context, R.color.btn_color_primary)
        val unselectedTintColor = ContextCompat.getColor(context, R.color.txt_color_six)

        if (button == "Issues") {
            binding.rbIssues.isChecked = true
            binding.rbSuggestions.isChecked = false

            binding.rbIssues.buttonTintList = ColorStateList.valueOf(selectedTintColor)
            binding.rbSuggestions.buttonTintList = ColorStateList.valueOf(unselectedTintColor)
            binding.rbIssues.setTextColor(ContextCompat.getColor(context, R.color.btn_color_primary))
            binding.rbSuggestions.setTextColor(ContextCompat.getColor(context, R.color.txt_color_six))

            binding.layoutIssues.background = backgroundSelected
            binding.layoutSuggestions.background = backgroundUnSelected
        } else if (button == "Suggestions") {
            binding.rbIssues.isChecked = false
            binding.rbSuggestions.isChecked = true

            binding.rbSuggestions.buttonTintList = ColorStateList.valueOf(selectedTintColor)
            binding.rbIssues.buttonTintList = ColorStateList.valueOf(unselectedTintColor)

            binding.rbSuggestions.setTextColor(ContextCompat.getColor(context, R.color.btn_color_primary))
            binding.rbIssues.setTextColor(ContextCompat.getColor(context, R.color.txt_color_six))
            binding.layoutSuggestions.background = backgroundSelected
            binding.layoutIssues.background = backgroundUnSelected
        }
    }

    private fun toggleSelection(context: Context, view: TextView) {
        // Flips the view's state first, so the branch below runs for its new state. Selecting adds
        // the current text. Deselecting removes the first entry equal to it.
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            view.setBackgroundResource(R.drawable.ic_feedback_selected)
            view.setTextColor(ContextCompat.getColor(context, R.color.white))
            selectedTextViews.add(view.text.toString())
        } else {
            view.setBackgroundResource(R.drawable.bg_unselected)
            view.setTextColor(ContextCompat.getColor(context, R.color.txt_color_six))
            selectedTextViews.remove(view.text)
        }
        // The submit background is recomputed after every tap from whether any label is still
        // picked.
        if (selectedTextViews.isNotEmpty()) {
            binding.btnSubmit.background = ContextCompat.getDrawable(context, R.drawable.bg_submit_selected)
        } else {
            binding.btnSubmit.background = ContextCompat.getDrawable(context, R.drawable.bg_submit_unselected)
        }
    }

    private fun sendFeedback(checkedList: MutableList<String>) {
        // Typed text alone is not enough: with no picked labels, only a toast is shown.
        if (checkedList.isNotEmpty()) {
            val calendar = Calendar.getInstance()
            // The pattern gives the day, the full month name, the year and a 24-hour time, all
            // from the device's default locale and time zone.
            val dateFormat: DateFormat = SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss")
            val formattedDate = dateFormat.format(calendar.time)
            responseText = "Issues marked by User:\n"
            if (checkedList.isNotEmpty()) {
                // The list's own toString is used, so two picks appear as "[first, second]".
                responseText += "$checkedList"
            }
            responseText += "\n\nUser Text feedback:\n\n" + binding.editText.text.toString()

            responseText += "\n\nDevice Info:"
            responseText += "\n\nDevice: ${Build.DEVICE}"
            responseText += "\nModel: ${Build.MODEL}"
            responseText += "\nBrand: ${Build.BRAND}"
            responseText += "\nManufacturer: ${Build.MANUFACTURER}"
            responseText += "\n\n $formattedDate"

            val friendlyEmailBody = StringBuilder()
            friendlyEmailBody.append(responseText)
            // Subject and body are percent-encoded, so newlines and characters like & or ? in the
            // text cannot break the mailto query.
            val uriString = "mailto:feedback@mail.example" +
                    "?subject=" + Uri.encode(getString(R.string.app_name) + " Feedback") +
                    "&body=" + Uri.encode(friendlyEmailBody.toString())

            val emailUri = Uri.parse(uriString)
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
            // addresses.
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = emailUri
            startActivity(Intent.createChooser(emailIntent, "Send email"))
        } else {
            Toast.makeText(requireContext(), getString(R.string.fill_fields), Toast.LENGTH_SHORT).show()
        }
    }

    private fun backPressCallBack() {
        // The hardware back press follows the same path as the back icon, popping only when a nav
        // controller is present.
        configureBackPress {
            shareViewModel.findNavController?.let {
                shareViewModel.findNavController?.popBackStack()
            }
        }
    }
}
