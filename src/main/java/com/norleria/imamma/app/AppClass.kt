/*
 * Sets up the whole app process at launch. attachBaseContext installs MultiDex first. onCreate
 * then clears pending WorkManager jobs, starts Koin with every module and pulls singletons from
 * its default scope, so those lookups only work after startKoin. Next it reports feature flags to
 * Crashlytics, seeds the global AppInteractorManager with a SetUser intent, queues startup tasks,
 * configures the Facebook SDK and runs migrations last. The class also supplies Coil's image
 * loader, with a ByteArray fetcher, and WorkManager's configuration.
 */
package com.norleria.imamma.app

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.WorkManager
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.jakewharton.threetenabp.AndroidThreeTen
import com.norleria.abba.ABBA
import com.norleria.abba.feature_flags.FeatureFlags
import com.norleria.ads.adsModule
import com.norleria.ads.videoTrackingModule
import com.norleria.business.analyticsModule
import com.norleria.business.businessModule
import com.norleria.business.tasks.CheckUnreceivedStatusNotifications
import com.norleria.business.tasks.GenerateAppUidTask
import com.norleria.business.tasks.SetupErrorAdapterTask
import com.norleria.business.tasks.SetupRepositoriesTask
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.commons.preferencesModule
import com.norleria.commons.tasksModule
import com.norleria.data.UserRepository
import com.norleria.database.adsDependenciesModule
import com.norleria.database.databaseModule
import com.norleria.imamma.IMC
import com.norleria.imamma.caroselloModule
import com.norleria.imamma.chatModule
import com.norleria.imamma.cloudModule
import com.norleria.imamma.dataModule
import com.norleria.imamma.errorsModule
import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.User
import com.norleria.imamma.imEventsModule
import com.norleria.imamma.imcModule
import com.norleria.imamma.migration.MigrationManager
import com.norleria.imamma.notificationsModule
import com.norleria.imamma.parsingModule
import com.norleria.imamma.repositoriesModule
import com.norleria.imamma.resourcesModule
import com.norleria.imamma.settingsModule
import com.norleria.imamma.subitoModule
import com.norleria.imamma.unleashModule
import com.norleria.imamma.utilsModule
import com.norleria.imamma.workersModule
import com.norleria.network.apiModule
import com.norleria.network.networkingModule
import com.norleria.androidContext
import com.norleria.ui.deepLinkingModule
import com.norleria.ui.uiModule
import org.koin.android.ext.android.defaultScope
import org.koin.android.ext.koin.androidContext

class AppClass : Application(), ImageLoaderFactory, Configuration.Provider {
    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * by anything onCreate touches on older Android versions.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        val context = this

        // The context is registered before any module or task is created, so code that reads it
        // during startup finds it set.
        androidContext = context

        // Every queued or scheduled work request from earlier runs is cancelled before any task or
        // worker module can enqueue new ones.
        WorkManager.getInstance(context).cancelAllWork()
        // ThreeTen time-zone data must be loaded before any startup code uses its date and time
        // types.
        AndroidThreeTen.init(this)

        // All the defaultScope.get() lookups below depend on these module definitions, so Koin has
        // to start before them.
        IMC.startKoin {
            androidContext(this@AppClass)
            modules(
                listOf(
                    resourcesModule,
                    errorsModule,
                    preferencesModule,
                    imEventsModule,
                    parsingModule,
                    networkingModule,
                    apiModule,
                    databaseModule,
                    cloudModule,
                    workersModule,
                    repositoriesModule,
                    tasksModule,
                    chatModule,
                    uiModule,
                    businessModule,
                    adsModule,
                    videoTrackingModule,
                    notificationsModule,
                    adsDependenciesModule,
                    utilsModule,
                    dataModule,
                    unleashModule,
                    caroselloModule,
                    analyticsModule,
                    deepLinkingModule,
                    imcModule,
                    subitoModule,

                    settingsModule("https://api.app-backend.example/api/".removeSuffix("/"), false)
                )
            )
        }

        // Both objects come from Koin; the flag callback below uses abba to read the flag maps,
        // not the client itself.
        val abba: ABBA = defaultScope.get()
        val featureFlagsClient: FeatureFlags = defaultScope.get()

        // Once the feature flags are ready, report them to Crashlytics as custom keys
        featureFlagsClient.initialize {
            FirebaseCrashlytics.getInstance().setCustomKeys {
                // Each entry of the flag map becomes one Crashlytics custom key with the same key
                // and value.
                abba.featureFlagsMaps().forEach { key(it.key, it.value) }
            }
        }

        val appInteractorManager: AppInteractorManager = defaultScope.get()
        val repository: UserRepository = defaultScope.get()

        // Apart from the false flag, every profile field is null; only the genre comes from the
        // stored user repository.
        val appIntent = AppInteractor.AppIntent.SetUser(
            User(null, null, null, null, false, null, repository.userGenre()!!)
        )

        // The bootstrap intent is registered before start(), so the SetUser intent is in place
        // when the manager starts.
        appInteractorManager.bootstrapper = listOf(appIntent)
        appInteractorManager.start()

        val tasks:Tasks = defaultScope.get()

        // All three builder chains run on the same Tasks instance. The uid generation and
        // notification check go into one chain; repository setup and error adapter setup each get
        // their own.
        tasks
            .addTask(GenerateAppUidTask())
            .addTask(CheckUnreceivedStatusNotifications())
            .build()

        tasks.addTask(SetupRepositoriesTask()).build()

        tasks.addTask(
            SetupErrorAdapterTask()
        ).build()

        // sdkInitialize is skipped if the SDK is already initialized, but the settings below are
        // applied on every launch either way.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(this)
        }

        // Advertiser ID collection and automatic app-event logging are on, debug mode is off, and
        // APP_EVENTS logging is added.
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        // Migration runs last, after Koin, the interactor and the startup tasks are all set up.
        MigrationManager().migrate()
    }

    /**
     * Coil calls this through ImageLoaderFactory to build its shared loader. Registering
     * ByteArrayFetcher allows raw byte arrays to be used as image data.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this)
            .componentRegistry {
                add(ByteArrayFetcher(), ByteArray::class.java)
            }
            .build()

    /**
     * WorkManager logging is set to INFO, so verbose and debug messages are dropped.
     */
    override val workManagerConfiguration: Configuration get() = Configuration
        .Builder()
        .setMinimumLoggingLevel(Log.INFO)
        .build()

}
