/*
 * Sets up process-wide services when the application starts. attachBaseContext loads secondary dex
 * files on VMs that need it, and onCreate then runs a fixed sequence of setup steps. Those steps
 * publish the instance, start WorkManager and the Koin container, and seed theme and preference
 * defaults on first launch. They also hook wallpaper colours and dynamic shortcuts on newer API
 * levels, swap the crash screens, start Adjust with a lifecycle hook, and begin the Play billing
 * connection. First-run work is guarded by flags kept in private shared preferences, so it runs
 * once per install rather than once per process, and the wallpaper listener added in onCreate is
 * removed in onTerminate.
 */
package code.name.monkey.retromusic

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.d0
import androidx.work.Configuration
import androidx.work.WorkManager
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import code.name.monkey.retromusic.activities.ErrorActivity
import code.name.monkey.retromusic.activities.SplashActivity
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.billing.StartConnectionListener
import code.name.monkey.retromusic.ads.AppOpenManager
import code.name.monkey.retromusic.appshortcuts.DynamicShortcutManager
import code.name.monkey.retromusic.helper.WallpaperAccentManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.internal.play_billing.zzb
import compat.ReceiverCompat
import content.ContextUtils
import org.koin.core.context.GlobalContext as KoinContext
import listeners.PurchasesListener
import logging.BillingLogs
import multidex.MultiDexInstaller
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException
import playbilling.BillingServiceConnection
import util.PreferenceUtil
import storage.BillingStorage
import theme.ThemeStore
import app.version.AndroidVersion
import java.io.File

class App : Application() {
    /**
     * Built during construction with the application itself; onCreate and onTerminate both use
     * this same instance's listener, so removal matches registration.
     */
    val wallpaperAccentManager = WallpaperAccentManager(this)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files when the VM cannot load them itself
        Log.i("MultiDex", "Installing application")
        // Installation happens only when vmHasMultidexSupport is false; otherwise the method just
        // logs and returns.
        if (MultiDexInstaller.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                // getApplicationInfo can throw RuntimeException on a test context; that is turned
                // into null so the check below can skip installation instead of failing startup.
                val applicationInfo: ApplicationInfo? = try {
                    getApplicationInfo()
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                if (applicationInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    // Returning here skips the final log, so "install done" is written only after
                    // a real install.
                    return
                }
                // The installer is handed the APK's source directory and the app's data directory.
                MultiDexInstaller.install(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                // Any install failure is rethrown as a RuntimeException carrying the original
                // message, so startup does not continue after a failed install.
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        codeCacheDir.setReadOnly()
        // No library manifest is merged, so WorkManager starts here, where its job service expects it.
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())

        val appDeclaration: KoinApplication.() -> Unit = {
            androidContext(this@App)
            modules(MainModule)
        }
        // Starts Koin under a lock on the global context, and a second start in the same process
        // throws KoinAppAlreadyStartedException. The application is registered globally before the
        // module declaration runs, and createEagerInstances comes last, after MainModule is
        // loaded.
        synchronized(KoinContext) {
            val koinApplication = KoinApplication.init()
            if (KoinContext.getOrNull() != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            KoinContext.startKoin(koinApplication)
            koinApplication.appDeclaration()
            koinApplication.createEagerInstances()
        }

        // On the first launch the theme gets its default values
        val themePreferences = getSharedPreferences(
            "[[" + "jdoe" + "_" + "app-theme-helper" + "]]",
            Context.MODE_PRIVATE
        )
        // -1 means the key was never written. Example: on a fresh install the read gives -1, so 0
        // is stored and the theme defaults below are written; on the next launch the read gives 0,
        // isConfigured is true, and ThemeStore is left alone.
        val configuredVersion = themePreferences.getInt("is_configured_version", -1)
        val isConfigured: Boolean
        if (configuredVersion < 0) {
            val editor = themePreferences.edit()
            editor.putInt("is_configured_version", 0)
            editor.apply()
            isConfigured = false
        } else {
            isConfigured = true
        }
        if (!isConfigured) {
            // The accent colour, navbar flag, values_changed timestamp and is_configured flag are
            // all committed by the single apply at the end of the chain.
            val editor = ThemeStore.prefs(this).edit()
            editor.putInt(
                "accent_color",
                ContextUtils.getColor(this, com.lutech.musicplayer.R.color.md_deep_purple_A200)
            )
            editor.putBoolean("apply_primary_navbar", true)
            editor.putLong("values_changed", System.currentTimeMillis()).putBoolean("is_configured", true).apply()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val wallpaperManager = WallpaperManager.getInstance(wallpaperAccentManager.context)
            // updateColors runs on every start on API 27 and above, whether or not the listener
            // below is added.
            wallpaperAccentManager.updateColors()
            // Inside this branch the SDK part of the default is always true, so the default is
            // true only when AndroidVersion.isAtLeastS() is false. Colour-change callbacks are
            // delivered on the main looper.
            if (PreferenceUtil.sharedPreferences.getBoolean(
                    "wallpaper_accent",
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && !AndroidVersion.isAtLeastS()
                )
            ) {
                wallpaperManager.addOnColorsChangedListener(
                    wallpaperAccentManager.onColorsChangedListener,
                    Handler(Looper.getMainLooper())
                )
            }
        }

        // Dynamic shortcuts are set up only on API 25 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            DynamicShortcutManager(applicationContext).initShortcuts()
        }

        // Copies the current crash configuration and replaces its activities
        val currentCrashConfig = CustomActivityOnCrash.getConfig()
        val crashConfig = CaocConfig()
        // Every field is copied, then the error and restart activities are replaced. Only those two
        // differ from the current config.
        crashConfig.backgroundMode = currentCrashConfig.backgroundMode
        crashConfig.isEnabled = currentCrashConfig.isEnabled
        crashConfig.isShowErrorDetails = currentCrashConfig.isShowErrorDetails
        crashConfig.isShowRestartButton = currentCrashConfig.isShowRestartButton
        crashConfig.isLogErrorOnRestart = currentCrashConfig.isLogErrorOnRestart
        crashConfig.isTrackActivities = currentCrashConfig.isTrackActivities
        crashConfig.minTimeBetweenCrashesMs = currentCrashConfig.minTimeBetweenCrashesMs
        crashConfig.errorDrawable = currentCrashConfig.errorDrawable
        crashConfig.errorActivityClass = currentCrashConfig.errorActivityClass
        crashConfig.restartActivityClass = currentCrashConfig.restartActivityClass
        crashConfig.errorActivityClass = ErrorActivity::class.java
        crashConfig.restartActivityClass = SplashActivity::class.java
        CustomActivityOnCrash.setConfig(crashConfig)

        val defaultSharedPreferencesName = androidx.preference.c_2.b(this)
        val sharedPreferences = getSharedPreferences("_has_set_default_values", Context.MODE_PRIVATE)
        val defaultValueHasBeenSet = sharedPreferences.getBoolean("_has_set_default_values", false)
        // Runs once per install. The flag is written only after e has applied the XML defaults, so
        // if e throws, the step runs again on the next launch.
        if (!defaultValueHasBeenSet) {
            val preferenceManager = androidx.preference.c_2(this)
            preferenceManager.f = defaultSharedPreferencesName
            preferenceManager.g = 0
            preferenceManager.c = null
            preferenceManager.e(this, com.lutech.musicplayer.R.xml.pref_now_playing_screen, null)
            sharedPreferences.edit().putBoolean("_has_set_default_values", true).apply()
        }

        // Assigned here so getAppOpenManager works once onCreate has run.
        appOpenManager = AppOpenManager(this)
        var appToken = "YOUR_ADJUST_APP_TOKEN"
        var environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
        var config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        // The SDK is started with verbose logging in the production environment before the
        // lifecycle callbacks are registered, so the first resume reaches an already initialised
        // SDK.
        Adjust.initSdk(config)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        // The weekly, monthly and yearly subscription ids are added to the shared product list
        // before any connection starts.
        BillingHelper.productIds.addAll(arrayListOf("item_sub_week", "item_sub_month", "item_sub_year"))
        BillingHelper.listener = d0()
        BillingHelper.storage = BillingStorage(this)
        // A client is created and connected only when none exists. Otherwise onSetupFinished is
        // called directly, and the safe call skips it when listener is null.
        if (BillingHelper.billingClient == null) {
            BillingHelper.log("Setup new billing client")
            BillingHelper.billingClient = com.android.billingclient.api.a_2(this, PurchasesListener(4))
            BillingHelper.log("Connect start with Google Play")
            val client = BillingHelper.billingClient
            if (client != null) {
                val connectionListener = StartConnectionListener()
                // There are four outcomes. T() returning true reports result i at once, b equal to
                // 1 reports d, b equal to 3 reports j, and any other value starts a new bind. Each
                // early outcome is logged and then passed to connectionListener.a.
                if (client.T()) {
                    zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.")
                    client.g.logEvent(BillingLogs.success(6))
                    connectionListener.a(com.android.billingclient.api.f_2.i)
                } else if (client.b == 1) {
                    zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.")
                    val connectingResult = com.android.billingclient.api.f_2.d
                    client.g.logError(BillingLogs.failure(37, 6, connectingResult))
                    connectionListener.a(connectingResult)
                } else if (client.b == 3) {
                    zzb.zzj(
                        "BillingClient",
                        "Client was already closed and can't be reused. Please create another instance."
                    )
                    val closedResult = com.android.billingclient.api.f_2.j
                    client.g.logError(BillingLogs.failure(38, 6, closedResult))
                    connectionListener.a(closedResult)
                } else {
                    // b is set to 1 before binding, and every failed bind path below sets it back
                    // to 0.
                    client.b = 1
                    val broadcastManager = client.e
                    val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                    val receiverHolder = broadcastManager.receiverHolder
                    val receiverContext = broadcastManager.context
                    // The registered flag keeps the purchase-update receiver from being registered
                    // twice across connection attempts. On API 33 and above, registration goes
                    // through ReceiverCompat.
                    if (!receiverHolder.registered) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ReceiverCompat.register(receiverContext, receiverHolder.owner.receiver, filter)
                        } else {
                            receiverContext.registerReceiver(receiverHolder.owner.receiver, filter)
                        }
                        receiverHolder.registered = true
                    }
                    zzb.zzi("BillingClient", "Starting in-app billing setup.")
                    // The connection object is stored on the client before binding, because
                    // bindService below is given client.i.
                    client.i = BillingServiceConnection(client, connectionListener)
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    intent.setPackage("com.android.vending")
                    val services = client.f.packageManager.queryIntentServices(intent, 0)
                    // errorCode stays 1 only when the first service has no serviceInfo. Example:
                    // no matching service gives 41, a match from another package or one without a
                    // class name gives 40, and a refused bind gives 39.
                    var errorCode = 1
                    if (services != null && !services.isEmpty()) {
                        val serviceInfo = services[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val name = serviceInfo.name
                            if ("com.android.vending" == packageName && name != null) {
                                val componentName = ComponentName(packageName, name)
                                val serviceIntent = Intent(intent)
                                serviceIntent.component = componentName
                                serviceIntent.putExtra("playBillingLibraryVersion", client.c)
                                // Flag 1 is Context.BIND_AUTO_CREATE. On success onCreate returns
                                // here, and nothing is passed to connectionListener on this path.
                                if (client.f.bindService(serviceIntent, client.i, 1)) {
                                    zzb.zzi("BillingClient", "Service was bonded successfully.")
                                    return
                                }
                                zzb.zzj("BillingClient", "Connection to Billing service is blocked.")
                                errorCode = 39
                            } else {
                                zzb.zzj("BillingClient", "The device doesn't have valid Play Store.")
                                errorCode = 40
                            }
                        }
                    } else {
                        errorCode = 41
                    }
                    // Every failed bind path ends here. b goes back to 0, and result c is logged
                    // with the chosen errorCode and passed to the listener.
                    client.b = 0
                    zzb.zzi("BillingClient", "Billing service unavailable on device.")
                    val unavailableResult = com.android.billingclient.api.f_2.c
                    client.g.logError(BillingLogs.failure(errorCode, 6, unavailableResult))
                    connectionListener.a(unavailableResult)
                }
            }
        } else {
            BillingHelper.listener?.onSetupFinished()
        }
    }

    /**
     * Only resume and pause are forwarded to Adjust; the other callbacks are left empty.
     */
    class AdjustLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // The listener is removed under the same API 27 guard used when adding it, even if the
        // preference kept it from being added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WallpaperManager.getInstance(wallpaperAccentManager.context)
                .removeOnColorsChangedListener(wallpaperAccentManager.onColorsChangedListener)
        }
    }

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        private lateinit var appOpenManager: AppOpenManager
        /**
         * Exposes the private lateinit field, so it throws the same way if called before onCreate
         * has assigned it.
         */
        fun getAppOpenManager(): AppOpenManager {
            return appOpenManager
        }
    }

}
