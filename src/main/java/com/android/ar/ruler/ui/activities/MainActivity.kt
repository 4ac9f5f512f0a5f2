/*
 * Hosts the bottom-navigation screens behind a grant screen until the media read permissions for
 * the running API level are held, and also renames media files and shows a banner ad. The grant
 * button feeds storagePermissionLauncher, a denial that can no longer be prompted leads to the
 * settings page, and onResume restores the layout once permissions exist. On API 30 and later a
 * rename scans for a MediaStore uri, asks for write consent and finishes in
 * intentSenderLauncherForPhotos using fields stored beforehand. Banner state lives in adView,
 * where null means no ad is loaded.
 */
package com.android.ar.ruler.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.android.ar.ruler.R
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.ActivityMainBinding
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.ui.fragments.videos.VideosFragment
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.utils.MyContextWrapper
import com.android.ar.ruler.utils.RealPathUtil
import com.android.ar.ruler.viewmodel.SharedViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val STORAGE_PERMISSION_CODE = 23

/**
 * Hilt generates Hilt_MainActivity as the base class, which lets the viewModels delegate below
 * obtain the SharedViewModel through Hilt.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding:ActivityMainBinding
    private var navController:NavController?=null
     /**
      * Starts false and is set true in onResume the first time permissions are seen there, so the
      * layout refresh and video fetch in onResume run once per activity instance; the permission
      * launcher callback does not touch it.
      */
     var isPermissionGranted:Boolean=false
    private val sharedViewModel: SharedViewModel by viewModels()
    /**
     * fileRename and fileUri carry the requested name and the scanned MediaStore uri from
     * renameMedia's scan callback to the write-consent result, which reads them back.
     */
    private var fileRename:String?=null
    private var fileUri:Uri?=null
    private val isCalledFirstTime:Boolean=false
    private var adView: AdView? = null
    private var adRequest: AdRequest? = null
    /**
     * Assigned by renameFileForAndroid11Above and invoked by intentSenderLauncherForPhotos; it is
     * not cleared afterwards, so each consent result reports to the most recently assigned
     * dismiss.
     */
    private var onFileRenameSuccess: ((Boolean) -> Unit)? = null
    /**
     * Becomes true on an ad impression and false again when a load fails.
     */
    var isBannerAdShown: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomNavigationView.itemIconTintList=null
        // Without permissions only the grant screen is shown; with them, manageLayout runs here
        // only on API 30 and later, and onResume, which follows onCreate, calls it on every level
        // because isPermissionGranted is still false.
        if(!checkStoragePermissions()){
            setupPermissionLayout()
        }else{
            if(VERSION.SDK_INT >= VERSION_CODES.R){
               manageLayout()
            }
        }
        // init must run before listeners, because listeners only registers its destination
        // listener when navController is already set.
        init()
        listeners()

    }

    override fun onResume() {
        super.onResume()
        // Fires on the first resume with permissions held, including a return from the app
        // settings page after granting them there.
        if(checkStoragePermissions() && isPermissionGranted.not()) {
            isPermissionGranted = true
            // Update UI
            manageLayout()
            // Waits 500 ms, then refreshes the fragment tagged VideosFragmentTag only if it is
            // added and has a view, so fetchVideos never runs against a missing view.
            lifecycleScope.launch {
                delay(500) // Delay before fetching the videos
                val videosFragment = supportFragmentManager.findFragmentByTag("VideosFragmentTag") as? VideosFragment
                if (videosFragment != null && videosFragment.isAdded && videosFragment.view != null) {
                    videosFragment.fetchVideos()
                }
            }
        }
    }

    /**
     * Reads the saved language from the prefs file, falling back to the device language, and
     * applies it twice: through MyContextWrapper and by updating the base context's resource
     * configuration.
     */
    override fun attachBaseContext(newBase: Context) {
        val savedLang = newBase.getSharedPreferences("prefs", MODE_PRIVATE)
            .getString(Constants.CHANGE_LANGUAGE, Locale.getDefault().language)!!
        super.attachBaseContext(MyContextWrapper.wrap(newBase, savedLang))
        // For a saved value such as fr, the base resources resolve strings from the French
        // resource set.
        val myLocale = Locale(savedLang)
        val res = baseContext.resources
        val conf = res.configuration
        conf.setLocale(myLocale)
        res.updateConfiguration(conf, res.displayMetrics)
    }

    private fun init() {
        window.statusBarColor= ContextCompat.getColor(this,R.color.activity_bg)
        // The hard cast means the activity fails at startup if the layout has no NavHostFragment
        // under this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navController = navHostFragment.navController
        // Bottom navigation items then select the destinations whose ids match their menu ids, and
        // the selected item follows navigation.
        if(navController!=null) NavigationUI.setupWithNavController(binding.bottomNavigationView,navController!!)
    }
    private fun setupPermissionLayout(){
        gone(binding.bottomNavigationView)
        gone(binding.navHostFragmentActivityMain)
        visible(binding.permissionNotGrantedView.root)
        // Only the grant button is interactive here; bottom navigation and the nav host stay
        // hidden until manageLayout runs.
        binding.permissionNotGrantedView.grantPermissionBtn.setOnClickListener {
            requestForStoragePermissions()
        }
    }
    private fun manageLayout(){
        visible(binding.bottomNavigationView)
        visible(binding.navHostFragmentActivityMain)
        gone(binding.permissionNotGrantedView.root)
    }
    private fun listeners(){
        if (navController !=null){
            // On every destination change the controller and destination id are pushed into the
            // shared view model for the fragments to read.
            navController!!.addOnDestinationChangedListener { privateNavController, privateNavDestination, _ ->
                sharedViewModel.setFindNavController(privateNavController)
                sharedViewModel.setCurrentFragmentDestination(privateNavDestination.id)
                // These destinations hide the bottom bar; all others show it only while
                // permissions are held, so the bar stays hidden while the grant screen is up.
                if(privateNavDestination.id == R.id.feedbackFragment || privateNavDestination.id == R.id.mediaSelectionFragment || privateNavDestination.id == R.id.searchFragment || privateNavDestination.id == R.id.videosInFolderFragment || privateNavDestination.id == R.id.videosInPlaylistFragment || privateNavDestination.id == R.id.audiosInAlbumFragment || privateNavDestination.id == R.id.audiosInArtistFragment || privateNavDestination.id == R.id.languageFragment ){
                    gone(binding.bottomNavigationView)
                }else {
                    if (checkStoragePermissions()) {
                        visible(binding.bottomNavigationView)
                    }
                }
                // Language and feedback hide the banner and settings requests it; every other
                // destination leaves the banner as it was.
                if(privateNavDestination.id == R.id.languageFragment || privateNavDestination.id == R.id.feedbackFragment ){
                    showHideBanner(false)
                }
                else if(privateNavDestination.id == R.id.nav_settingsFragment){
                    showHideBanner(true)
                }
            }
        }
    }
     // Check for Storage Permissions
    fun checkStoragePermissions(): Boolean {
        // Below API 33 both legacy storage permissions are required; a single missing one returns
        // false.
        return if (VERSION.SDK_INT < VERSION_CODES.TIRAMISU) {
            val readExternalStorage = ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val writeExternalStorage = ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            (readExternalStorage == PackageManager.PERMISSION_GRANTED
                    && writeExternalStorage == PackageManager.PERMISSION_GRANTED)
        } else {
            // From API 33 both video and audio media permissions are required, since the legacy
            // storage permissions no longer apply there.
            val readVideoExternalStorage = ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            val readAudioExternalStorage = ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.READ_MEDIA_AUDIO
            )
            readVideoExternalStorage == PackageManager.PERMISSION_GRANTED && readAudioExternalStorage == PackageManager.PERMISSION_GRANTED
        }
    }
    // Request for Permissions for Read Storage
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGotPermissionMap: Map<String, Boolean> ->
            if (VERSION.SDK_INT < VERSION_CODES.TIRAMISU) {
                // The launcher is registered as a property initializer so it exists before the
                // activity starts, as the Activity Result API requires; the result counts only if
                // both permissions of the set were granted, then the static VideosFragment
                // instance, if present, refetches and the full layout is shown.
                if (isGotPermissionMap[Manifest.permission.READ_EXTERNAL_STORAGE] == true && isGotPermissionMap[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
                    VideosFragment.instance?.fetchVideos()
                    manageLayout()
                } else {
                    // Any denial goes to checkUserRequestedNotAskAgain, which decides whether to
                    // send the user to settings.
                    checkUserRequestedNotAskAgain(this@MainActivity)
                }
            } else {
                if (isGotPermissionMap[Manifest.permission.READ_MEDIA_VIDEO] == true && isGotPermissionMap[Manifest.permission.READ_MEDIA_AUDIO] == true) {
                    VideosFragment.instance?.fetchVideos()
                    manageLayout()
                } else {
                    checkUserRequestedNotAskAgain(this@MainActivity)
                }
            }
        }
    // Launch Permission
    private fun requestForStoragePermissions() {
        // The permission set requested matches the set that checkStoragePermissions checks for the
        // same API level.
        if (VERSION.SDK_INT < VERSION_CODES.TIRAMISU) {
            storagePermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        } else {
            storagePermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                )
            )
        }
    }
    // Handle Permission
    private fun checkUserRequestedNotAskAgain(fragmentActivity: MainActivity) {
        if (VERSION.SDK_INT < VERSION_CODES.TIRAMISU) {
            // After a denial, shouldShowRequestPermissionRationale returns false once the system
            // will no longer prompt for that permission.
            val isReadExternalStorage = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            val isWriteExternalStorage =shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The dialog appears only when both permissions report false; if either can still be
            // prompted, nothing is shown and the next tap on the grant button asks again.
            if (!isReadExternalStorage && !isWriteExternalStorage) {
                showRationalDialog(fragmentActivity)
            }
        } else {
            val isReadExternalStorage = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)
            val isReadExternalAudioStorage = shouldShowRequestPermissionRationale( Manifest.permission.READ_MEDIA_AUDIO )
            if (!isReadExternalStorage && !isReadExternalAudioStorage )
            {
                showRationalDialog(fragmentActivity)
            }
        }
    }
    // Dialog for Permission
    private fun showRationalDialog(fragmentActivity: MainActivity) {
        // The dialog cannot be dismissed by tapping outside, so the user must choose between
        // settings and cancel.
        AlertDialog.Builder(this@MainActivity)
            .setTitle(resources.getString(R.string.alert))
            .setCancelable(false)
            .setMessage(resources.getString(R.string.cannot_view_video_without_permission_rational))
            .setPositiveButton(resources.getString(R.string.settings)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                openPermissionSettings(fragmentActivity)
            }
            .setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .show()
    }
    // Start Permission Activity
    private fun openPermissionSettings(context: Context) {
        // Opens this app's details page, where permissions can be toggled by hand; onResume then
        // picks up the change on return.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
    /**
     * Receives the MediaStore write-consent result; with consent, the file behind fileUri is
     * renamed in its own directory, keeping the extension, e.g. a path ending Movies/clip.mp4 with
     * fileRename trip becomes Movies/trip.mp4.
     */
    private val intentSenderLauncherForPhotos: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                Log.d("renameMedia", "FileUri => "+fileUri)
                // The scanned content uri is turned back into a file path so the rename can go
                // through File.renameTo.
                val path = fileUri?.let { RealPathUtil.getRealPath(this, it) }
                val oldFile = path?.let { File(it) }
                val extension = oldFile.toString().substringAfterLast(".")
                val newFile = File(oldFile?.parent, "$fileRename.$extension")
                Log.d("renameMedia", "File:  $oldFile => to:  $newFile")
                // A path that could not be resolved and a failed renameTo both report false.
                if (oldFile != null && oldFile.renameTo(newFile)) {
                    onFileRenameSuccess?.invoke(true)
                    Log.d("renameMedia", "Successfully Renamed")
                } else {
                    onFileRenameSuccess?.invoke(false)
                    Log.d("renameMedia", "Failed to renamed")
                }
                Log.d("renameMedia", "RESULT_OK")
            } else {
                // Denied or cancelled consent reports failure too, so the caller's dismiss is
                // reached on every outcome.
                Log.d("renameMedia", "RESULT_NOT_OK")
                onFileRenameSuccess?.invoke(false)
            }
        }
    /**
     * From API 30 a name already taken is refused, else the file is scanned to obtain a MediaStore
     * uri, and the rename waits for the user's write consent. Below that the file is renamed
     * directly, and a null name skips it.
     * Exceptions here are only logged, and dismiss is not called.
     */
    suspend fun renameMedia(uri: Uri, rename:String?,context: Context,dismiss: (Boolean) -> Unit){
       try {
           // Resolved once and used for both the existing-name check and the media scan.
           val path= RealPathUtil.getRealPath(context,uri)
          if(VERSION.SDK_INT>=VERSION_CODES.R) {
              Log.d("renameMedia", "Above 10")
              // As below Android 11, an existing target is never overwritten.
              if (File(File(path).parent, "$rename.${File(path).extension}").exists()) {
                  // renameMedia is a suspend function whose dispatcher is set by the caller, so UI
                  // work is switched to the main thread.
                  withContext(Dispatchers.Main) {
                      dismiss(false)
                      Toast.makeText(context, context.getString(R.string.file_with_same_name_already_exist), Toast.LENGTH_SHORT).show()
                  }
                  return
              }
              // Scanning yields the MediaStore content uri needed by createWriteRequest; a null
              // uri means the file could not be indexed and the rename stops.
              MediaScannerConnection.scanFile(context,arrayOf(path), null) { _, scanUri ->
                  if (scanUri != null) {
                      val fileList: ArrayList<Uri> = arrayListOf(scanUri)
                      // These fields must be set before consent is requested, because the result
                      // callback reads them rather than receiving them.
                      fileRename = rename
                      fileUri = scanUri
                      renameFileForAndroid11Above(fileList, dismiss)
                  } else {
                      // The scan callback is not guaranteed to be on the main thread, so the
                      // failure UI is posted with runOnUiThread.
                      runOnUiThread {
                          dismiss(false)
                          Toast.makeText(context, context.getString(R.string.rename_failed), Toast.LENGTH_SHORT).show()
                      }
                  }
              }
          }else{
              Log.d("renameMedia", "Below 11")
          if (rename != null) {
              renameMediaBelowAndroid11(uri, rename, this@MainActivity,dismiss)

          }
      }
       }catch (e:Exception){
           ("Exception: ${e.message}").apply {
               Log.d("renameMedia", this)
           }
       }
    }
    private suspend fun renameMediaBelowAndroid11(uri: Uri, newName: String, context: Context, dismiss: (Boolean) -> Unit) {
        try {
            // Get the absolute path of the file
            val filePath = getRealPathFromUri(context, uri)
            // A null path makes the File constructor throw NullPointerException, which lands in
            // the catch below and reports rename_failed.
            val file = File(filePath)

            // Checking existence and write access first gives a file_not_found message instead of
            // a generic rename failure.
            if (!file.exists() || !file.canWrite()) {
                Log.d("renameMedia", "File does not exist or is not writable")
                withContext(Dispatchers.Main) {
                    dismiss(false)
                    Toast.makeText(context, context.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
                }
                return
            }

            // Get the file extension
            val extension = file.extension
            val newFile = File(file.parent, "$newName.$extension")

            // Log paths for debugging
            Log.d("renameMedia", "Attempting to rename from => $file")
            Log.d("renameMedia", "Attempting to rename to => $newFile")

            // An existing target stops the rename, so no other file is overwritten.
            if (newFile.exists()) {
                Log.d("renameMedia", "File with same name already exists")
                withContext(Dispatchers.Main) {
                    dismiss(false)
                    Toast.makeText(context, context.getString(R.string.file_with_same_name_already_exist), Toast.LENGTH_SHORT).show()
                }
                return
            }

            // Perform the renaming operation on the IO dispatcher
            val isRenamed = withContext(Dispatchers.IO) { file.renameTo(newFile) }
            // The new path is scanned so MediaStore indexes the new name, and dismiss(true) is
            // sent only after that scan completes, on the UI thread.
            if (isRenamed) {
                Log.d("renameMedia", "File renamed successfully")
                MediaScannerConnection.scanFile(context, arrayOf(newFile.path), null) { _, _ ->
                    runOnUiThread { dismiss(true) }
                }
            } else {
                Log.d("renameMedia", "Failed to rename file")
                withContext(Dispatchers.Main) {
                    dismiss(false)
                    Toast.makeText(context, context.getString(R.string.rename_failed), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            Log.e("renameMedia", "Exception: ${e.message}")
            withContext(Dispatchers.Main) {
                dismiss(false)
                Toast.makeText(context, context.getString(R.string.rename_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads the DATA column of the first row for the uri; no cursor or an empty result gives null.
     */
    private fun getRealPathFromUri(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        // use closes the cursor on every exit, including the early return from inside the block.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                return cursor.getString(columnIndex)
            }
        }
        return null
    }

    /**
     * Builds a MediaStore write request for the scanned uri and launches the system consent
     * screen; its result arrives in intentSenderLauncherForPhotos.
     */
    private fun renameFileForAndroid11Above(fileList: ArrayList<Uri>, dismiss: (Boolean) -> Unit) {
        Log.d("renameMedia", "renameMedia: 4")
        // createWriteRequest exists only from API 30, so on older levels intent is null and
        // nothing is launched.
        val intent = if (VERSION.SDK_INT >= VERSION_CODES.R) {
            MediaStore.createWriteRequest(contentResolver, fileList)
        } else {
            null
        }
        intent?.intentSender?.let {
            val iss: IntentSenderRequest = IntentSenderRequest.Builder(it).build()
            intentSenderLauncherForPhotos.launch(iss)
        }
        onFileRenameSuccess = {
            Log.d("renameVideo123", "renameFileForAndroid11Above: $isCalledFirstTime")
            if (it) {
                dismiss(true)

            }else{dismiss(false)}
        }
    }
    /**
     * Creates and loads a banner only if the user has not purchased, isNetworkAvailable is true,
     * the remote flag allows it and no adView exists yet; any other case, including an existing
     * adView, hides the banner area, and showHideBanner calls this only when adView is null.
     */
    fun loadBannerAd() {
        // Check purchase and network conditions
        val isPurchased = MyBillingUtilsAP.isPurchased()

        if (!isPurchased && isNetworkAvailable(this) && (RemoteConfig.show_main_banner_ad) && adView == null) {
            binding.llBottom.root.visibility=View.VISIBLE
            // Create a new AdView with the ad unit ID
            adView = AdView(this).apply {
                adUnitId = RemoteConfig.banner_folder_file
            }

            // Remove previous AdView instance from container
            binding.llBottom.adViewContainer.removeAllViews()
            // The container is emptied first so it holds only this new AdView.
            binding.llBottom.adViewContainer.addView(adView)

            // Get and set the ad size
            val adSize = getAdSize(this, binding.llBottom.adViewContainer.width.toFloat())
            // The container width may still be 0 before layout, in which case getAdSize falls back
            // to the screen width.
            adView?.setAdSize(adSize)

            // Prepare ad request
            adRequest = AdRequest.Builder().build()

            Log.i("banner_ad_log", "Ad Call with ID: ${RemoteConfig.banner_folder_file}")

            // Set the ad listener to handle different ad states
            adView?.adListener = object : AdListener() {
                // On load, showHideBanner(true) finds adView set and just makes the banner area
                // visible.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.i("banner_ad_log", "Ad Loaded")
                    showHideBanner(true)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.i("banner_ad_log", "Failed; code: ${adError.code}, message: ${adError.message}")
                    isBannerAdShown = false
                    // Clearing adView before hiding means the next showHideBanner(true) loads a
                    // fresh ad instead of showing the failed one.
                    adView = null
                    showHideBanner(false)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.i("banner_ad_log", "Ad impression")
                    isBannerAdShown = true
                }
            }

            // Load the ad
            adRequest?.let {
                adView?.loadAd(it)
            }

        } else {
            // Hide the banner if conditions aren't met
            gone(binding.llBottom.root)
        }
    }
    /**
     * Shows, loads or hides the banner area depending on purchase state and isShow.
     */
    fun showHideBanner(isShow: Boolean) {
        val isPurchased = MyBillingUtilsAP.isPurchased()
        // A missing adView with isShow true starts a load, and the area becomes visible only from
        // onAdLoaded.
        if (!isPurchased) {
            if (isShow) {
                if (adView == null) { // Ad not loaded
                    loadBannerAd()
                } else {
                    binding.llBottom.root.visibility = android.view.View.VISIBLE
                }
            } else {
                binding.llBottom.root.visibility = android.view.View.GONE
            }
        } else {
                // For purchasers only the inner ad container is hidden, whatever isShow says.
                binding.llBottom.adViewContainer.visibility = android.view.View.GONE
        }
    }
    /**
     * Turns a pixel width into dp for an adaptive anchored banner, e.g. 1080 px at density 2.625
     * gives 411 dp after truncation.
     */
    private fun getAdSize(activity: Activity, adfailedwidth: Float): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidthPixels = adfailedwidth
        // A width of 0, as before the container is laid out, falls back to the full screen width.
        if (adfailedwidth == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
