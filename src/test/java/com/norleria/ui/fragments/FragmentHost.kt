package com.norleria.ui.fragments

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.norleria.ads.adsModule
import com.norleria.ads.videoTrackingModule
import com.norleria.business.analyticsModule
import com.norleria.business.businessModule
import com.norleria.commons.preferencesModule
import com.norleria.commons.tasksModule
import com.norleria.database.adsDependenciesModule
import com.norleria.database.databaseModule
import com.norleria.AndroidKeyStoreStandIn
import com.norleria.androidContext
import com.norleria.imamma.IMC
import com.norleria.imamma.caroselloModule
import com.norleria.imamma.chatModule
import com.norleria.imamma.cloudModule
import com.norleria.imamma.dataModule
import com.norleria.imamma.errorsModule
import com.norleria.imamma.imEventsModule
import com.norleria.imamma.imcModule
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
import com.norleria.ui.deepLinkingModule
import com.norleria.ui.uiModule
import java.time.Duration
import me.aartikov.alligator.Screen
import me.aartikov.alligator.navigationfactories.NavigationFactory
import org.koin.android.ext.koin.androidContext as koinContext
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A plain Application with what the screens need of the app's start (the key store, the app's context, Firebase, ThreeTen,
 * WorkManager and Koin with AppClass's modules, started as AppClass starts them), and an empty AppCompatActivity that shows one screen's fragment, made by
 * the app's NavigationFactory as the navigator makes it.
 */
object FragmentHost {
    val uncaught: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    fun startApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AndroidKeyStoreStandIn.install()
        androidContext = app
        FirebaseApp.initializeApp(app)
        // Crashlytics' handler ends the JVM on an uncaught exception: the test keeps them to report instead.
        FirebaseCrashlytics.getInstance()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        AndroidThreeTen.init(app)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        IMC.startKoin {
            koinContext(app)
            modules(listOf(resourcesModule, errorsModule, preferencesModule, imEventsModule, parsingModule,
                networkingModule, apiModule, databaseModule, cloudModule, workersModule, repositoriesModule,
                tasksModule, chatModule, uiModule, businessModule, adsModule, videoTrackingModule,
                notificationsModule, adsDependenciesModule, utilsModule, dataModule, unleashModule,
                caroselloModule, analyticsModule, deepLinkingModule, imcModule, subitoModule,
                settingsModule("https://api.app-backend.example/api", false)))
        }
    }

    fun show(screen: Screen): Pair<AppCompatActivity, Fragment> {
        val fragment = GlobalContext.get().get<NavigationFactory>().createFragment(screen)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    fun idle(time: Duration = Duration.ofMillis(300)) = shadowOf(Looper.getMainLooper()).idleFor(time)
}
