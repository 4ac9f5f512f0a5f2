/*
 * Hosts the search screen: it builds a view binding by hand from the inflated layout, wires the
 * query field, clear button and type tabs, and feeds the single lazily created SearchAdapter from
 * the shared ListSettingViewModel lists. Each text change or tab switch goes through search, which
 * starts searchCoroutine on an IO coroutine only when no search is already flagged as running.
 * Only the back callback in this class resets that flag. A back callback is re-registered on
 * create and resume and removed on pause. On resume the last-played item's row is re-marked.
 * openMedia decides from premium status and remote config whether to show a premium screen or
 * start the player.
 */
package com.example.newvideoplayer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import media.MediaFile
import com.example.newvideoplayer.simplePlayer.NewPlayerActivity
import com.example.newvideoplayer.ui.activities.MainActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumTwoActivity
import com.video.musicplayer.videoplayer.player.R
import fragments.BaseSearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import preferences.AppFlags
import preferences.AppPreferences
import viewmodels.ListSettingViewModel
import config.RemoteConfig
import adapters.ItemClickListener
import adapters.SearchAdapter
import premium.PremiumKeys
import databinding.SearchFragmentBinding
import extensions.ViewClickHelper
import helpers.PermissionHelper

/**
 * Acts as its own adapter listener, since onViewCreated assigns this as the adapter's listener.
 */
class NewSearchFragment : BaseSearchFragment(), ItemClickListener {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        /**
         * Sentinel for "no marked row". findLastMarkedIndex also matches list entries that are the
         * Int -2, and returns it when no list applies.
         */
        private const val LAST_MARKED_DEFAULT_INDEX = -2

        /**
         * Shows the no-item layout only when items is empty. It is static so code outside the
         * fragment can call it with an instance.
         */
        @JvmStatic
        fun updateEmptyView(fragment: NewSearchFragment) {
            if (fragment.items.size > 0) {
                fragment.binding.noItemLayout.visibility = View.GONE
            } else {
                fragment.binding.noItemLayout.visibility = View.VISIBLE
            }
        }
    }

    lateinit var binding: SearchFragmentBinding
    var backCallback: OnBackPressedCallback? = null
    private var searchJob: Job? = null
    private val viewModel: ListSettingViewModel by activityViewModels()
    private val adapterLazy = lazy { SearchAdapter() }
    val items = ArrayList<Any>()
    var searching = false
    var settings: AppPreferences? = null
    var lastMarkedIndex = LAST_MARKED_DEFAULT_INDEX
    var previousMarkedIndex = LAST_MARKED_DEFAULT_INDEX

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without a parent, so the root's layout params come only from the XML.
        val layout = layoutInflater.inflate(R.layout.fragment_new_search, null, false)

        // Every view the layout must contain; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(layout, id)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))

        // Five lookups are kept only to enforce the layout's shape. The other views feed the
        // binding.
        val allRadioButton = findRequired<RadioButton>(R.id.all_radio_btn_id)
        findRequired<ConstraintLayout>(R.id.chipsLayoutId)
        val crossButton = findRequired<ImageView>(R.id.et_cross_btn)
        val searchEditText = findRequired<AppCompatEditText>(R.id.et_searchView)
        val foldersRadioButton = findRequired<RadioButton>(R.id.folders_radio_btn_id)
        findRequired<ImageView>(R.id.no_item_imageview)
        val noItemLayout = findRequired<ConstraintLayout>(R.id.no_item_layout)
        findRequired<TextView>(R.id.no_item_textview)
        val backArrow = findRequired<ImageView>(R.id.search_back_arrow)
        val radioGroup = findRequired<RadioGroup>(R.id.search_radio_group_id)
        val recyclerView = findRequired<RecyclerView>(R.id.search_universal_recyclerView)
        findRequired<SearchView>(R.id.search_view)
        findRequired<ConstraintLayout>(R.id.toolbar_search)
        val videosRadioButton = findRequired<RadioButton>(R.id.videos_radio_btn_id)

        // Argument order must match the SearchFragmentBinding constructor. The cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        val searchFragmentBinding = SearchFragmentBinding(
            layout as ConstraintLayout,
            allRadioButton,
            crossButton,
            searchEditText,
            foldersRadioButton,
            noItemLayout,
            backArrow,
            radioGroup,
            recyclerView,
            videosRadioButton
        )
        binding = searchFragmentBinding
        // registerBackCallback drops any earlier callback first, so this call and the one in
        // onResume leave only one registered.
        registerBackCallback()
        return searchFragmentBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Disabled and removed so a paused fragment never intercepts back presses. onResume adds a
        // fresh one.
        backCallback?.let {
            it.isEnabled = false
            it.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        registerBackCallback()

        // Returning to the screen re-runs the search for any text still in the field.
        val searchLength = binding.etSearchView.text?.length!!
        if (searchLength > 0) {
            search(binding.etSearchView.text!!.trim().toString())
            (activity as? MainActivity)?.let {
                if ((binding.etSearchView.text?.length ?: 0) > 0) {
                    binding.etSearchView.requestFocus()
                    MainActivity.showKeyboard(it, binding.etSearchView)
                }
            }
        } else {
            // An empty query hides the empty-state view rather than showing it.
            binding.noItemLayout.visibility = View.GONE
        }

        // Before onViewCreated sets settings, marking is off. When the preference is absent it
        // defaults to on.
        val markEnabled = settings?.getBoolean("ListSettingMarkLastMedia", true) ?: false
        if (markEnabled) {
            // Rebinds the old row to drop its mark, then the new row. For example, previous 3 and
            // found 7 rebind rows 3 and 7, and 7 becomes the previous index.
            getAdapter().notifyItemChanged(previousMarkedIndex)

            lastMarkedIndex = findLastMarkedIndex()
            getAdapter().notifyItemChanged(lastMarkedIndex)
            previousMarkedIndex = lastMarkedIndex
        }

        (activity as? MainActivity)?.logFirebaseEvent("on_resume_search_frag")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settings = AppPreferences(view.context)
        (activity as? MainActivity)?.let {
            it.logScreenView("search_fragment_screen")
            // The bottom navigation is hidden while search is shown.
            it.binding?.bottomNavigation?.visibility = View.GONE
            binding.etSearchView.requestFocus()
            MainActivity.showKeyboard(it, binding.etSearchView)
        }

        // Goes through the dispatcher so the registered back callback handles the press first.
        ViewClickHelper.setDebouncedClick(binding.searchBackArrow) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.etSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Every edit requests a search, but search ignores requests while searching is
                // true.
                search(editable?.toString()?.trim().orEmpty())
            }
        })

        // The editor action submits only non-empty text and returns true to consume the action.
        binding.etSearchView.setOnEditorActionListener { text, _, _ ->
            val searchString = text.text.toString().trim()
            if (searchString.isNotEmpty()) {
                search(searchString)
            }
            true
        }

        ViewClickHelper.setDebouncedClick(binding.etCrossBtn) {
            binding.etSearchView.text?.clear()
            MainActivity.showKeyboard(requireActivity(), binding.etSearchView)
            // Passes the now-empty text, so an empty query is searched after clearing.
            search(binding.etSearchView.text.toString())
        }

        // The tag strings must match those in filterByTag. Any other id, such as -1 after the
        // check is cleared, is ignored.
        binding.searchRadioGroup.setOnCheckedChangeListener { _, id ->
            val typeString: String? = when (id) {
                R.id.all_radio_btn_id -> "AllRadioButton"
                R.id.folders_radio_btn_id -> "FolderRadioButton"
                R.id.videos_radio_btn_id -> "VideoRadioButton"
                else -> null
            }
            if (typeString != null) {
                filterByTag(typeString)
            }
        }

        (activity as? MainActivity)?.let {
            // The list is set up only when hosted by MainActivity. It starts from allItems.
            val layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            binding.searchUniversalRecyclerView.layoutManager = layoutManager
            getAdapter().updateList(viewModel.allItems)
            getAdapter().listener = this
            getAdapter().settings = settings
            binding.searchUniversalRecyclerView.adapter = getAdapter()
        }

        binding.etSearchView.clearFocus()
    }

    /**
     * The new callback starts enabled. On its first back press it removes itself and clears
     * searching, so the next press reaches the other handlers. requireActivity throws if the
     * fragment is detached.
     */
    fun registerBackCallback() {
        backCallback?.remove()
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                remove()
                searching = false
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback!!)
    }

    /**
     * Returns the index of the first entry that is either a MediaFile whose absolute path equals
     * the stored path or the Int -2. For example, with [a, b] and b's path stored it returns 1.
     * With no match, find gives null and indexOf(null) gives -1. The folder tab yields -2. With a
     * query, only the All tab with no search running reads items.
     */
    fun findLastMarkedIndex(): Int {
        val path = settings?.getString("ListSettingMarkLastMediaVideoAbsolutePath")

        if (binding.etSearchView.text?.isEmpty() == true) {
            when (binding.searchRadioGroup.checkedRadioButtonId) {
                R.id.all_radio_btn_id -> {
                    val found = viewModel.allItems.find {
                        if (it is MediaFile) it.file.absolutePath == path else it is Int && it == LAST_MARKED_DEFAULT_INDEX
                    }
                    return viewModel.allItems.indexOf(found)
                }
                R.id.videos_radio_btn_id -> {
                    val found = viewModel.videoItems.find {
                        if (it is MediaFile) it.file.absolutePath == path else it is Int && it == LAST_MARKED_DEFAULT_INDEX
                    }
                    return viewModel.videoItems.indexOf(found)
                }
            }
        } else {
            if (!searching && binding.searchRadioGroup.checkedRadioButtonId == R.id.all_radio_btn_id) {
                val found = items.find {
                    if (it is MediaFile) it.file.absolutePath == path else it is Int && it == LAST_MARKED_DEFAULT_INDEX
                }
                return items.indexOf(found)
            }
        }

        return LAST_MARKED_DEFAULT_INDEX
    }

    fun search(str: String) {
        // Only one search can be started until searching is reset. items is emptied on the calling
        // thread before the coroutine starts.
        if (!searching) {
            searching = true
            items.clear()

            // The scope is not tied to the fragment lifecycle, so the job is kept for cancellation
            // in onDestroy.
            searchJob = CoroutineScope(Dispatchers.IO).launch {
                searchCoroutine(this@NewSearchFragment, str)
            }
        }
    }

    /**
     * Unknown strings do nothing.
     */
    fun filterByTag(string: String) {
        when (string) {
            "AllRadioButton" -> applyFilter(viewModel.allItems)
            "VideoRadioButton" -> applyFilter(viewModel.videoItems)
            "FolderRadioButton" -> applyFilter(viewModel.folderItems)
        }
    }

    /**
     * The adapter always switches to the chosen tab's list. A non-blank query is then searched
     * again. The !! throws if the field's text is null.
     */
    private fun applyFilter(list: ArrayList<Any>) {
        if (binding.etSearchView.text?.toString()?.trim()?.length!! > 0) {
            getAdapter().updateList(list)
            search(binding.etSearchView.text.toString().trim())
        } else {
            getAdapter().updateList(list)
        }
    }

    override fun getViewModel(): ListSettingViewModel = viewModel

    /**
     * The same adapter instance is reused for every call, because the lazy creates it once.
     */
    fun getAdapter(): SearchAdapter = adapterLazy.value

    fun openMedia(context: Context) {
        val isPremium = PremiumKeys.isPremium
        // Depending on the remote variant, the premium screen shows on odd or on even video counts
        if (!isPremium) {

            // For example, variant 1 with a counter of 3 gives 3 % 2 = 1, so the premium screen
            // opens. Any variant other than 1 or 2 never shows it.
            val premiumCounter = when (RemoteConfig.premiumVariant) {
                1 -> videoCounterOrDefault().let { it % 2 != 0 }
                2 -> videoCounterOrDefault().let { it % 2 == 0 }
                else -> false
            }
            if (premiumCounter) {

                // Whenever a premium screen path is taken, the player is not started in this call,
                // even when mode 7's stored screen is outside 1..6 and nothing opens.
                AppFlags.premiumRequested = true

                when (val mode = RemoteConfig.premiumMode) {
                    in 1..6 -> openPremium(context, mode)
                    7 -> {
                        val prefs = AppPreferences(context)
                        val screen = prefs.getInt(1, "premiumScreenToShow")
                        val next = screen + 1
                        // The stored screen rotates through 1..6 for the next time
                        prefs.putInt(if (next >= 7) 1 else next, "premiumScreenToShow")
                        if (screen in 1..6) {
                            openPremium(context, screen)
                        }
                    }
                    else -> {}
                }
                return
            }
        }
        // Stops here if the fragment is no longer attached to an activity.
        val fragmentActivity = activity ?: return
        // For non-premium users with playable media and PiP enabled, starting the player is
        // deferred to the callback given to PermissionHelper.request.
        if (!PremiumKeys.isPremium && isPlayableMedia(context) && RemoteConfig.pipEnabled) {
            PermissionHelper.request(fragmentActivity) {
                context.startActivity(Intent(context, NewPlayerActivity::class.java))
            }
        } else {
            context.startActivity(Intent(context, NewPlayerActivity::class.java))
        }
    }

    private fun videoCounterOrDefault(): Int {
        // Falls back to 1 when the fragment has no context, and 1 is odd, so variant 1 shows the
        // premium screen.
        val ctx = context ?: return 1
        return AppPreferences(ctx).getInt(1, "videoCounter")
    }

    private fun openPremium(context: Context, mode: Int) {
        // Modes 2..6 use the premium-two screen only when their key is non-blank. Mode 1, and any
        // mode with a blank key, get PremiumActivity with source 1.
        val keyValid = when (mode) {
            2 -> PremiumKeys.getKey2().let { it.isNotEmpty() && !it.isBlank() }
            3 -> PremiumKeys.getKey3().let { it.isNotEmpty() && !it.isBlank() }
            4 -> PremiumKeys.getKey4().let { it.isNotEmpty() && !it.isBlank() }
            5 -> PremiumKeys.getKey5().let { it.isNotEmpty() && !it.isBlank() }
            6 -> PremiumKeys.getKey6().let { it.isNotEmpty() && !it.isBlank() }
            else -> false
        }
        if (mode in 2..6 && keyValid) {
            AppFlags.premiumSource = mode
            startPremiumTwo(context)
        } else {
            AppFlags.premiumSource = 1
            startPremium(context)
        }
    }

    /**
     * Fragment.startActivity requires an attached fragment. The context argument only builds the
     * Intent.
     */
    fun startPremium(context: Context) {
        startActivity(Intent(context, PremiumActivity::class.java).putExtra("perm", true))
    }

    fun startPremiumTwo(context: Context) {
        startActivity(Intent(context, PremiumTwoActivity::class.java).putExtra("perm", true))
    }

    override fun onDestroy() {
        // Cancellation is cooperative, so searchCoroutine stops only at its suspension points.
        searchJob?.cancel()
        super.onDestroy()
    }
}
