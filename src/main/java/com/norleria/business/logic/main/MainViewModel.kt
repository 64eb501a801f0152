/*
 * Acts as the view model behind the main screen, turning deep links, ad clicks, event-bus events
 * and router calls into screen navigation. At construction it registers one deep-link handler per
 * link key, and each handler calls one of the private navigation methods. Cloud sync starts on
 * first init and on every login. Startup tasks run once through initApp. While the screen is
 * resumed, the @Subscribe methods receive events; resumed() registers with the bus and paused()
 * unregisters. Ad sync always leads to a single carousel sync, whether the ad sync succeeds or
 * fails.
 */
package com.norleria.business.logic.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.ads.AdsSyncCompleted
import com.norleria.ads.AdsSyncFailed
import com.norleria.business.actions.main.MainActions
import com.norleria.business.deeplinking.DeepLinkingManager
import com.norleria.business.deeplinking.impls.LocalDeepLinkIntentHandler
import com.norleria.business.deeplinking.impls.handlers.BirthClassUriHandler
import com.norleria.business.deeplinking.impls.handlers.Contest2021UriHandler
import com.norleria.business.deeplinking.impls.handlers.FitnessUriHandler
import com.norleria.business.deeplinking.impls.handlers.PharmapUriHandler
import com.norleria.business.deeplinking.impls.handlers.PregnancyPageUriHandler
import com.norleria.business.deeplinking.impls.handlers.RegistrationUriHandler
import com.norleria.business.deeplinking.impls.handlers.SecondHandUriHandler
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.pharmap.PharmapScreen
import com.norleria.business.screens.ContestScreen
import com.norleria.business.screens.birthclass.BirthClassScreen
import com.norleria.business.screens.birthlist.BirthListCreateScreen
import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.business.screens.community.QnaAndComment
import com.norleria.business.screens.community.QuestionDetailScreen
import com.norleria.business.screens.features.PremiumCustomScreen
import com.norleria.business.screens.features.PremiumScreen
import com.norleria.business.screens.fitness.FitnessScreen
import com.norleria.business.screens.generic.TabScreen
import com.norleria.business.screens.main.MainScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.secondhand.SecondHandProductsScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.business.screens.starter.SplashScreen
import com.norleria.business.tasks.HandleStatusTask
import com.norleria.business.tasks.MccCheckTask
import com.norleria.business.tasks.SetupAdvTask
import com.norleria.business.tasks.SyncCloudTask
import com.norleria.business.tasks.UpdatePushNotificationLocationTask
import com.norleria.business.tasks.VersioningTask
import com.norleria.carosello.Carosello
import com.norleria.carosello.ads.business.repositories.enums.AdsFormFactor
import com.norleria.carosello.ads.business.repositories.enums.AdsOs
import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.commons.delayMillis
import com.norleria.data.BirthListRepository
import com.norleria.data.FertilityRepository
import com.norleria.data.Objects3dRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.requests.get.Get3dObjectsCloudWorker
import com.norleria.data.deleteRecursive
import com.norleria.database.Database
import com.norleria.imamma.IMC
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.models.Events
import com.norleria.models.domain.auth.User
import com.norleria.models.enums.PremiumCustomType
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.utils.UiError
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.get
import org.koin.core.component.inject

class MainViewModel : AbsViewModel<MainScreen>(), MainActions {

    var bubbleShown: Boolean = false
    private var init: Boolean = false
    /**
     * Setting this to true also stamps popupShownTimestamp, which ad() uses to decide whether a
     * click counts. Setting it to false leaves the old stamp in place.
     */
    var popupShown: Boolean = false
        set(value) {
            field = value
            if (value) popupShownTimestamp = System.currentTimeMillis()
        }
    var currentTabPosition: Int = 0

    /**
     * Zero means no popup has been shown since this view model was created, and ad() ignores every
     * click while it stays zero.
     */
    private var popupShownTimestamp: Long = 0
    private val preferences: Preferences by inject()
    private val deepLinkingManager: DeepLinkingManager by inject()
    private val birthListRepository: BirthListRepository by inject()
    private val imc: IMC by inject()
    /**
     * Both adsSyncCompleted and adsSyncFailed call runCaroselloSync, so this flag keeps the
     * carousel sync to at most one run per view model instance.
     */
    private val caroselloSyncDone = AtomicBoolean(false)
    private val pregnancyRepository: PregnancyRepository by inject()
    private val fertilityRepository: FertilityRepository by inject()

    /**
     * The UI layer assigns these callbacks. Their defaults do nothing, so any error, nav-bar or
     * state event that arrives before they are wired is dropped.
     */
    var errorAction: (UiError) -> Unit = {}
    var hideNavBar: () -> Unit = {}
    var showNavBar: () -> Unit = {}
    var appStateChanged: (AppState) -> Unit = {}

    val tabScreenList = TabManager.getTabs()
    /**
     * Starts on the first tab. switchTo updates it, and reset() returns to it.
     */
    private var currentTab: TabScreen = tabScreenList[0].tabScreen

    init {
        // Each key maps to a handler that holds a method reference back to this view model.
        // setUriHandler returns the manager, which lets the calls chain. A link is routed only if
        // its key matches one of these strings.
        deepLinkingManager
            .setUriHandler("concorsoimamma", Contest2021UriHandler(this::contest))
            .setUriHandler("fitness", FitnessUriHandler(this::fitness))
            .setUriHandler("2hand", SecondHandUriHandler(this::secondHandProducts))
            .setUriHandler("pharmacy", PharmapUriHandler(this::pharmap))
            .setUriHandler("prebirthingcourse", BirthClassUriHandler(this::birthClass))
            .setUriHandler("registration", RegistrationUriHandler(this::register))
            .setUriHandler("webpage", PregnancyPageUriHandler(this::pregnancyPage))
        deepLinkingManager.addIntentHandler(LocalDeepLinkIntentHandler())
    }

    override fun firstInit() {
        super.firstInit()

        // The sync runs in its own coroutine and does not block, so the splash reset below happens
        // immediately while the sync continues.
        cloudSync()
        resetTo(SplashScreen())
    }

    override fun userLoggedIn(user: User) {
        super.userLoggedIn(user)

        cloudSync()
    }

    override fun resumed() {
        super.resumed()
        // Registering here means the sticky subscribers below also receive any sticky event that
        // was posted while the screen was paused.
        eventBus.register(this)
    }

    override fun paused() {
        super.paused()
        eventBus.unregister(this)
        // These calls drop this view model as an observer. The fertility listeners are replaced
        // with no-op callbacks keyed to this instance.
        pregnancyRepository.currentPregnancyObservable.remove(this)
        pregnancyRepository.pregnanciesObservable.remove(this)
        fertilityRepository.periodsChanged(this) {}
        fertilityRepository.lastPeriodChanged(this) {}
    }

    /**
     * The position must be a valid index into tabScreenList. Both the position and the tab are
     * stored before switching, so reset() later returns to this tab.
     */
    override fun switchTo(tabScreenPosition: Int) {
        currentTabPosition = tabScreenPosition
        val target = tabScreenList[tabScreenPosition].tabScreen
        currentTab = target
        switch(target)
    }

    override fun login() {
        navigate(LoginScreen(true))
    }

    override fun premium() {
        navigate(PremiumScreen())
    }

    override fun premiumCustom(type: PremiumCustomType) {
        navigate(PremiumCustomScreen(type))
    }

    override fun ad(url: String) {
        // Clicks right after the popup appears, or without a shown popup, are ignored
        val okClick = System.currentTimeMillis() - popupShownTimestamp > 500
        val okTimestamp = popupShownTimestamp != 0L
        if (okClick && okTimestamp) {
            // takeIf yields null for any URL without the app's own scheme, and those URLs open
            // externally through ACTION_VIEW. In-app links are wrapped as a click_url extra tagged
            // with the popup source and handed to the deep-linking manager.
            url.takeIf { it.startsWith("imamma://") }.let {
                if (it == null) launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                else handleDeepLinks(Intent().apply {
                    putExtra("click_url", it)
                    putExtra("deep_linking_source", RegistrationSource.Popup.type)
                })
            }
        }
    }

    override fun reset() {
        resetTo(currentTab)
    }

    override fun qnaComment(qnaId: Long, commentId: Long) {
        // Navigation to the question detail is postponed by 500 ms rather than performed right
        // away.
        delayMillis(500) {
            navigate(QuestionDetailScreen(QnaAndComment(qnaId, commentId)))
        }
    }

    private fun handleDeepLinks(intent: Intent) {
        deepLinkingManager.submitIntent(intent)
    }

    private fun fitness() {
        navigate(FitnessScreen())
    }

    private fun birthClass() {
        navigate(BirthClassScreen())
    }

    private fun contest() {
        navigate(ContestScreen())
    }

    private fun secondHandProducts() {
        navigate(SecondHandProductsScreen())
    }

    private fun pharmap() {
        navigate(PharmapScreen())
    }

    /**
     * A null source gives the registration builder a null app source. Gender and fertility state
     * are read from the current app state at call time.
     */
    private fun register(source: RegistrationSource?) {
        val gender = imc.appInteractorManager().state().userGender
        val fertilityState = imc.appInteractorManager().fertilityState()
        val screen = NavigationScreen.Registration.Personal(
            registrationBuilder = RegistrationObject.Builder(
                genderType = gender,
                fertilityState = fertilityState,
                appSource = source?.let { RegistrationSource.toAppSource(it) }
            )
        )
        navigate(MVIScreen(screen))
    }

    private fun pregnancyPage() {
        // Waits one second before reading the current pregnancy. The first branch receives the
        // birth-list page and picks the OTP screen while no confirmation time exists, otherwise
        // the manage screen. The second branch always opens creation.
        viewModelScope.launch {
            delay(1000)
            val pregnancy = pregnancyRepository.currentPregnancy
            birthListRepository.getPage(pregnancy).either(
                {
                    if (it.otpConfirmedDateTimeSeconds == null) {
                        navigate(BirthListOtpScreen(it))
                    } else {
                        navigate(BirthListManageScreen(it))
                    }
                },
                {
                    navigate(BirthListCreateScreen())
                }
            )
        }
    }

    @Subscribe
    fun switchToDashboard(ev: Events.SwitchToDashboard) {
        // Unlike switchTo, this does not update currentTab or currentTabPosition, so a later
        // reset() goes back to the previously selected tab.
        switch(DashboardV2TabScreen.tabScreen)
    }

    @Subscribe
    fun showNavBar(ev: Events.ShowNavBar) {
        showNavBar.invoke()
    }

    @Subscribe
    fun hideNavBar(ev: Events.HideNavBar) {
        hideNavBar.invoke()
    }

    /**
     * Being sticky, this also fires on registration for an event posted earlier. Removing the
     * sticky event prevents re-running the ads task on the next resume, and SyncRunning is posted
     * sticky to announce the sync.
     */
    @Subscribe(sticky = true)
    fun runSyncAds(ev: Events.SyncAds) {
        get<Tasks>().addTask(SetupAdvTask()).build()
        eventBus.removeStickyEvent(Events.SyncAds)
        eventBus.postSticky(Events.SyncRunning)
    }

    /**
     * A completed ad sync and a failed one (below) lead to the same carousel sync.
     */
    @Subscribe(sticky = true)
    fun adsSyncCompleted(ev: AdsSyncCompleted) {
        runCaroselloSync()
    }

    @Subscribe(sticky = true)
    fun adsSyncFailed(ev: AdsSyncFailed) {
        runCaroselloSync()
    }

    fun initApp() {
        // The init flag makes every later call a no-op for this instance, even if the tasks
        // failed.
        if (!init) {
            init = true

            with(get<Tasks>()) {
                addTask(VersioningTask()).build()
                addTask(HandleStatusTask()).build()
                addTask(UpdatePushNotificationLocationTask()).build()
                addTask(MccCheckTask()).build()
                // The cloud sync and the one-time 3D cache wipe run only when the app is fully set
                // up. The other four tasks always run.
                if (com.norleria.data.AppState.fullySetupped()) {
                    addTask(SyncCloudTask(true, false)).build()
                    // The 3D cache is wiped only once per installation
                    if (!preferences.get("im_prefs_cache_3d_delete_done", false)) {
                        deleteCache3D()
                        preferences.put("im_prefs_cache_3d_delete_done", true)
                    }
                }
            }
        }
    }

    private fun deleteCache3D() {
        // Steps run in order: clear the 3D and file-resource tables, delete the models folder,
        // reset the repository to an empty list, then schedule the cloud worker that fetches the
        // 3D objects again. deleteCache3D returns as soon as this coroutine is launched.
        viewModelScope.launch {
            with(get<Database>()) {
                tridimensionalObjects.clear()
                fileResources.clear()
            }
            deleteRecursive(File(get<Context>().filesDir, "models"))
            with(get<Objects3dRepository>()) {
                objects3DChanged = {}
                objects3D = listOf()
            }
            get<Cloud>().work(Get3dObjectsCloudWorker::class)
        }
    }

    private fun runCaroselloSync() {
        // Only the first call gets past this check and marks the flag. Later calls return without
        // doing anything.
        if (!caroselloSyncDone.get()) {
            caroselloSyncDone.compareAndSet(false, true)
            val carosello = get<Carosello>()

            viewModelScope.launch {
                carosello.adsRepository().syncAds(AdsOs.Android, AdsFormFactor.Phone)
            }
        }
    }

    /**
     * Each router call posts a sticky navigation event, so a subscriber that registers later still
     * receives the most recent one of each event type.
     */
    fun routerSystemBack() {
        eventBus.postSticky(Events.Navigation.SystemBack)
    }

    fun routerNavigate(route: Route) {
        eventBus.postSticky(Events.Navigation.Navigate(route))
    }

    fun routerBackTo(route: Route) {
        eventBus.postSticky(Events.Navigation.NavigateBackTo(route))
    }

    fun routerBack(route: Route) {
        eventBus.postSticky(Events.Navigation.NavigateBack(route))
    }

    /**
     * The collector lives as long as viewModelScope. Calling this twice starts two collectors, and
     * appStateChanged then fires twice for each state.
     */
    fun collectAppState() {
        viewModelScope.launch {
            imc.appInteractorManager().stateFlow.collect {
                appStateChanged.invoke(it)
            }
        }
    }

    /**
     * Picture upload starts only after sync() returns. The returned Job lets a caller wait for or
     * cancel both steps together.
     */
    private fun cloudSync(): Job = viewModelScope.launch {
        imc.syncRepository().sync()
        get<ChildrenRepository>().uploadAllPictures()
    }
}
