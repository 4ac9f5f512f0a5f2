package com.android.ar.ruler

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.providers.media.MediaProvider
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The host's part of a run: storage with media in it, the media library, network, time, the user's taps. */
object Device {
    private lateinit var library: MediaProvider

    /** Emulated external storage whose path looks like a device's (/…/storage/emulated/0), with the media library over it. */
    fun mediaLibrary(vararg files: Pair<String, ByteArray>): File {
        billingAnswers() // a new device: no billing check of the last one can answer on this one
        val storage = Files.createTempDirectory("device").resolve("storage/emulated/0").toFile().apply { mkdirs() }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        // a new device: the app's file provider forgets the storage root it resolved on the last one
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        for ((path, bytes) in files) File(storage, path).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        library = Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        return storage
    }

    fun offline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    /** Lets [seconds] of the app's time pass, and the work it hands to background threads come back. */
    fun pass(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        repeat(20) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The screen [from] started, brought up as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("${from.javaClass.simpleName} started nothing", intent)
        require(intent.component!!.className == type.name) { "started ${intent.component!!.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The user opens the app's main screen and turns down the notifications its Videos tab asks for. */
    fun mainScreen(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        answerPermissionRequest(main, allow = false)
        pass(1)
        return main
    }

    /** The user answers the permission dialog [activity] opened last: allow or deny. */
    fun answerPermissionRequest(activity: Activity, allow: Boolean) {
        val dialog = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity // the same dialog, in the list of all started screens
        val names = dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (allow) shadowOf(activity.application).grantPermissions(*names)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(
            dialog.intent, Activity.RESULT_OK,
            Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result })
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun screenshot(activity: Activity, name: String): File {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        return File(dir, "$name.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** The user taps Allow on the media library's consent screen for the write or delete request [activity] launched last. */
    fun allowMediaRequest(activity: Activity) {
        val request = shadowOf(activity).lastIntentSenderRequest
        assertNotNull("${activity.javaClass.simpleName} asked for no consent", request)
        request.send()
        library.grant(shadowOf(activity.application).nextStartedActivity)
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Billing checks that the network's coming up started (in this run or an earlier one) and that haven't answered. */
    private var billingChecks = 0
    private val billingAnswer by lazy { Observer<Boolean> { billingChecks-- }.also { MyBillingUtilsAP.isPremium.observeForever(it) } }

    /** The network comes up: the app's network callbacks hear of it (billing connects then and checks what the user owns). */
    fun networkUp() {
        billingAnswer // listening; a value set by other code than a billing check counts for nothing
        billingChecks = maxOf(billingChecks, 0)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach {
            billingChecks++
            it.onAvailable(connectivity.activeNetwork!!)
        }
    }

    /** Billing's checks of what the user owns come back: its client waits three seconds before it answers. */
    fun billingAnswers() {
        val end = System.currentTimeMillis() + 30_000
        while (billingChecks > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        billingChecks = 0 // any still unanswered went with a run that ended before it could answer
    }

    /** No screen of an earlier run is open any more: a theme change redraws only this run's screens. */
    fun closeEarlierScreens() {
        val open = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (open.get(null) as MutableCollection<*>).clear()
    }

    /** What the device reads from a media file (by its path or its file uri): length, type and picture size. */
    fun mediaInfo(file: File, lengthMs: Long, mime: String, width: Int = 0, height: Int = 0) {
        for (source in listOf(file.path, Uri.fromFile(file).toString())) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "$lengthMs")
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mime)
            if (width > 0) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "$width")
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "$height")
            }
        }
    }

    /** The picture the device decodes from [file] at [timeMs]. */
    fun frame(file: File, timeMs: Long): Bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).also {
        ShadowMediaMetadataRetriever.addFrame(Uri.fromFile(file).toString(), timeMs * 1000, it)
    }

    /** A device with picture-in-picture, which the user has [allowed] for the app or not. */
    fun pictureInPicture(allowed: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val mode = if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), app.packageName, mode)
    }

    /** The system shows [activity], which asked for it, in the picture-in-picture window. */
    fun showInPictureInPicture(activity: Activity) {
        check(activity.isInPictureInPictureMode) { "${activity.javaClass.simpleName} did not ask for picture-in-picture" }
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
    }

    /** The shared folders (Pictures, Download, …) where a device has them: in the root of [storage]. */
    fun publicFolders(storage: File) = ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
}
