/*
 * Runs the splash screen: it waits for repositories to finish initializing, picks a splash space
 * name from the dashboard state, and then routes the user to the walkthrough, the
 * post-partum-to-baby screen or the dashboard. count blocks an IO coroutine on a latch that a
 * sticky event-bus subscription releases, and that subscription exists only between resumed and
 * paused. completed fires the host's close and completion callbacks on fixed delays. A background
 * request at construction fetches app updates and logs only failures.
 */
package com.norleria.business.logic.starter

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.actions.starter.SplashActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.baby.PostPartumToBabyScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.starter.SplashScreen
import com.norleria.commons.delayMillis
import com.norleria.core.errors.KTError
import com.norleria.core.errors.describeError
import com.norleria.core.utils.flow.Either
import com.norleria.data.AppState
import com.norleria.imamma.IMC
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.DashboardState
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.navigation.NavigationStack
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.models.Events
import com.norleria.models.config.FeaturesConfigByLocale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.inject

class SplashViewModel : AbsViewModel<SplashScreen>(), SplashActions {
  private val appInteractorManager by inject<AppInteractorManager>()
  private val childrenRepository by inject<ChildrenRepository>()

  /**
   * Set by the host and called on the main thread with the name chosen in count; the default does
   * nothing, so a host that never sets it shows nothing.
   */
  var spaceNameChanged: (String) -> Unit = {}
  var closeSplashAction: () -> Unit = {}
  var splashCompletedAction: () -> Unit = {}

  override fun paused() {
    super.paused()
    eventBus.unregister(this)
  }

  override fun resumed() {
    super.resumed()
    // The subscriber is sticky, so registering here delivers a StatusRepositoriesInitialized event
    // posted earlier and still releases the latch.
    eventBus.register(this)
    FirebaseCrashlytics.getInstance().log("SplashViewModel Resume")
  }

  override fun ad(clickUrl: String) {
    launchIntent(
      Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)),
    )
  }

  override fun count() {
    viewModelScope.launch(Dispatchers.IO) {
      // Await the first step if needed (at most 15 seconds).
      if (!firstRun()) {
        // The boolean from await is ignored, so after 15 seconds without the event the dashboard
        // state is read anyway.
        firstStepLatch.await(15, TimeUnit.SECONDS)
      }

      withContext(Dispatchers.Main) {
        if (firstRun()) {
          // On first run no space name is published, and the close sequence starts at once.
          completed()
        } else {
          val state = appInteractorManager.dashboardState()
          // The when is exhaustive over DashboardState; for example, Pregnancy gives
          // "splashscreen_pregnancy".
          val sName = when (state) {
            DashboardState.Fertility -> "splashscreen_fertility"
            DashboardState.Pregnancy -> "splashscreen_pregnancy"
            DashboardState.PostPartum -> "splashscreen_post_partum"
            DashboardState.Child -> "splashscreen_baby"
          }
          spaceNameChanged(sName)
        }
      }
    }
  }

  override fun completed() {
    syncAds()

    // Timeline: closeSplashAction runs 3.5 s after this call, and splashCompletedAction runs 1.5 s
    // later, 5 s in total.
    delayMillis(3500) {
      closeSplashAction()

      delayMillis(1500) {
        splashCompletedAction()
      }
    }
  }

  override fun next() {
    when (appInteractorManager.fertilityState()) {
      is FertilityState.PostPartum -> {
        // The result arrives in a callback; an empty children list sends a post-partum user to
        // onboarding's PostPartumToBabyScreen instead of the app.
        childrenRepository.get { data ->
          if (data.isEmpty()) {
            // -> PostPartumToBabyScreen
            FirebaseCrashlytics.getInstance().log("Switch PostPartumToBaby")

            appInteractorManager.switchTo(NavigationStack.Onboarding)
            resetTo(PostPartumToBabyScreen())
          } else {
            enterApplication()
          }
        }
      }
      else -> {
        // -> Enter the application
        enterApplication()
      }
    }
  }

  private fun enterApplication() {
    // With the new onboarding disabled, even a first run goes straight to advanceState.
    if (FeaturesConfigByLocale.isNewOnBoardinEnabled()) {
      if (firstRun()) {
        // -> New walkthrough
        FirebaseCrashlytics.getInstance().log("Switch OnBoarding")

        appInteractorManager.switchTo(NavigationStack.Onboarding)
        resetTo(MVIScreen(NavigationScreen.Onboarding.StarterWalkthrough))
      } else {
        // -> Dashboard
        FirebaseCrashlytics.getInstance().log("Switch Dashboard")

        advanceState()
      }
    } else {
      // -> Dashboard
      FirebaseCrashlytics.getInstance().log("Switch Dashboard")

      advanceState()
    }
  }

  /**
   * Initialized before the init block runs; the count of 1 means one event releases every waiter,
   * and later countDown calls have no effect.
   */
  private val firstStepLatch = CountDownLatch(1)

  fun firstRun(): Boolean {
    return AppState.firstRun()
  }

  @Subscribe(sticky = true)
  fun statusRepositoriesInitialized(event: Events.StatusRepositoriesInitialized) {
    firstStepLatch.countDown()
  }

  /**
   * Independent of viewModelScope, so the update request below is not tied to this view model's
   * lifecycle.
   */
  private val coroutineScope = CoroutineScope(Dispatchers.Default)
  private val imc by inject<IMC>()

  init {
    coroutineScope.launch {
      val updateRepository = imc.appUpdatesRepository()
      // Only a failure is acted on, by logging its description to Crashlytics; a successful
      // response is discarded.
      when (val response = updateRepository.get()) {
        is Either.Success -> {
          // IGNORE!
        }
        is Either.Failure -> {
          firebaseLog(response.failureValue)
        }
      }
    }
  }

  override fun syncAds() {
    // Posted sticky so that subscribers which register after this call still receive it.
    eventBus.postSticky(Events.SyncAds)
  }

  private fun firebaseLog(error: KTError) {
    FirebaseCrashlytics.getInstance().log(describeError(error))
  }
}
