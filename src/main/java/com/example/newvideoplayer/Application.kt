/*
 * Sets up process-wide state at startup: a lazily opened Room database and its DAOs, preferences,
 * multidex patching on older runtimes, analytics, ads, a background config job, billing product
 * lists, the night-mode theme and the UI locale. onCreate must assign preferences before the theme
 * and locale steps. Both read preferences through nullable calls, so if it were still null they
 * would quietly take their fallback branches.
 */
package com.example.newvideoplayer

import af.ActivityBackListener
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.example.newvideoplayer.database.playlist.database.VideoPlayerRoomDatabase
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import h.ThemeHelper
import j8.ViewFinder
import o5.AppPreferences
import q5.BillingManager
import r4.BaseApplication
import u4.AdsLoader
import u4.PremiumKeys
import v4.FavoritesDao
import v4.HistoryDao
import v4.PlaylistDao
import v4.Repository
import y8.AppInitializer
import java.io.File
import java.util.Locale
import cd.AppScope
import lb.ConfigLoader
import o1.MultiDexInstaller
import ze.StartupTimer
import a8.Listener

class Application : BaseApplication() {
    /**
     * Opened on first use of this or any DAO property below, so startup never touches the
     * database; lazy's default mode makes that first access thread-safe.
     */
    val database: VideoPlayerRoomDatabase by lazy { VideoPlayerRoomDatabase.getDatabase(this) }
    val playlistDao: PlaylistDao by lazy { database.playlistDao() }
    val repository: Repository by lazy { Repository(database.playlistDao()) }
    val favoritesDao: FavoritesDao by lazy { database.favoritesDao() }
    val historyDao: HistoryDao by lazy { database.historyDao() }

    var preferences: AppPreferences? = null

    /**
     * Updates the context's resources and the JVM default locale. With isAppLocale false the given
     * code is forced, e.g. "fr" switches to French. With true the code is ignored and the current
     * default locale is applied again.
     */
    fun setLocale(context: Context, languageCode: String, isAppLocale: Boolean) {
        Log.i("test_flow", "setLocale: Application called")
        Log.i("Tag-Application", "Selected Language: $languageCode")
        if (isAppLocale.not()) {
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val config = context.resources.configuration

            config.setLocale(locale)
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        } else {
            val locale = Locale.getDefault()
            Locale.setDefault(locale)
            val config = context.resources.configuration

            config.setLocale(locale)
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        }

    }

    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(this)

        // Install MultiDex unless the VM already supports it
        Log.i("MultiDex", "Installing application")
        // On runtimes that load several dex files natively nothing is patched; otherwise the APK
        // path and data directory go to the installer.
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                // Reading applicationInfo can throw on a test context; that case becomes null and
                // skips patching instead of failing.
                val appInfo: ApplicationInfo? = try {
                    applicationInfo
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                if (appInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                } else {
                    MultiDexInstaller.install(this, File(appInfo.sourceDir), File(appInfo.dataDir))
                    Log.i("MultiDex", "install done")
                }
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                // Any installer failure is rethrown and stops application startup.
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
        }

        preferences = AppPreferences(this@Application)

        FirebaseAnalytics.getInstance(this)
        MobileAds.initialize(this@Application)

        ViewFinder.launch(
            AppScope.dispatcher,
            ConfigLoader(this@Application, "com.video.musicplayer.videoplayer.player", null)
        )

        // Set up the billing connection
        Log.i("Billing_TAG", "setUpConnection: ")
        val billingManager = BillingManager(this@Application)
        // These lists and listeners live on BillingManager's companion, so they are shared state
        // rather than per instance; the instance created above is published through PremiumKeys.
        BillingManager.subscriptionIds.addAll(arrayListOf("premium", "premium_monthly"))
        BillingManager.inAppProductIds.addAll(arrayListOf("lifetime_sub", "lifetime_30", "lifetime_50"))
        BillingManager.isConfigured = true
        BillingManager.activityBackListener = ActivityBackListener()
        PremiumKeys.billingManager = billingManager
        BillingManager.listener = Listener()


        // Stored theme names map to night modes. A missing or unknown value falls back to light
        // mode and writes "Light Mode" back, so later starts take the explicit branch.
        when (preferences?.getString("AppTheme")) {
            "Light Mode" -> {
                ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            "Dark Mode" -> {
                ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            "System Mode" -> {
                ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            else -> {
                ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                preferences?.putString("AppTheme", "Light Mode")
            }
        }

        // A saved language code is forced. Without one, the device language is passed with
        // isAppLocale true, which leaves the default locale as it is.
        if (preferences?.contains("NewVideoPlayerLocale") == true) {
            preferences?.getString("NewVideoPlayerLocale")?.let { appLocale ->
                setLocale(
                    this@Application,
                    appLocale,
                    false
                )
            }
        } else {
            val locale = Locale.getDefault().language
            setLocale(
                this@Application,
                locale,
                true
            )
        }

        AdsLoader(this@Application)
        // Recorded after every step above, so it marks the end of onCreate.
        StartupTimer.startTime = System.currentTimeMillis()
    }
}
