/*
 * Builds and drives the home dashboard. It turns the user's status and app mode into an ordered
 * list of cards, mixes in server elements, ads and feature-flagged items, and sends every card tap
 * to navigation, a dialog callback, a deep link or a browser intent. Data flows from
 * dashboardRepository.dashboard emissions, or from update() through the aggregator into
 * reloadDashboard. Both paths reach setupDashboard, then buildDashboard, then the dashboardChanged
 * callback the view assigns. The init block registers deep-link handlers and flow collectors once,
 * while resumed() and paused() attach and detach the event bus and repository change listeners as
 * a pair. Shared mutable state is limited to userState, currentDashboard, adsLoaded and
 * appUpdatesChecked.
 */
package com.norleria.business.logic.dashboard

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.core.util.PatternsCompat
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.abba.ABBA
import com.norleria.ads.AdsSyncCompleted
import com.norleria.ads.AdsSyncFailed
import com.norleria.ads.core.interfaces.AdsRepository
import com.norleria.business.R
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.business.appupdate.screen.AppUpdateScreen
import com.norleria.business.deeplinking.DeepLinkingManager
import com.norleria.business.deeplinking.impls.DynamicLinksIntentHandler
import com.norleria.business.deeplinking.impls.LocalDeepLinkIntentHandler
import com.norleria.business.deeplinking.impls.NotificationLinkIntentHandler
import com.norleria.business.deeplinking.impls.handlers.BirthClassUriHandler
import com.norleria.business.deeplinking.impls.handlers.Contest2021UriHandler
import com.norleria.business.deeplinking.impls.handlers.FitnessUriHandler
import com.norleria.business.deeplinking.impls.handlers.PharmapUriHandler
import com.norleria.business.deeplinking.impls.handlers.PregnancyPageUriHandler
import com.norleria.business.deeplinking.impls.handlers.RegistrationUriHandler
import com.norleria.business.deeplinking.impls.handlers.SecondHandUriHandler
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.main.CommunityTabV2Screen
import com.norleria.business.logic.main.NavBarController
import com.norleria.business.logic.main.ProfileTabScreen
import com.norleria.business.logic.main.ToolsTabScreen
import com.norleria.business.pharmap.PharmapScreen
import com.norleria.business.screens.ContestScreen
import com.norleria.business.screens.baby.BabyTextsScreen
import com.norleria.business.screens.baby.BabyThanksArticleScreen
import com.norleria.business.screens.baby.PregnancyToBabyScreen
import com.norleria.business.screens.birthclass.BirthClassScreen
import com.norleria.business.screens.calendar.AddCalendarDetailScreen
import com.norleria.business.screens.calendar.CalendarScreen
import com.norleria.business.screens.community.ChatScreen
import com.norleria.business.screens.community.QnaAndComment
import com.norleria.business.screens.community.QuestionDetailScreen
import com.norleria.business.screens.consensus.ConsensusV5Screen
import com.norleria.business.screens.dashboard.DashboardScreen
import com.norleria.business.screens.fertility.FertilityScreen
import com.norleria.business.screens.fertility.MenstrualHistoryScreen
import com.norleria.business.screens.fitness.FitnessScreen
import com.norleria.business.screens.generic.VideoPlayerScreen
import com.norleria.business.screens.info_texts.InfoTextScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.pregnancy.FetusLoadScreen
import com.norleria.business.screens.pregnancy.PregnancyHistoryScreen
import com.norleria.business.screens.pregnancy.PregnancyScreen
import com.norleria.business.screens.pregnancy.tools.mydates.MyDatesScreen
import com.norleria.business.screens.profile.ProfileEditScreen
import com.norleria.business.screens.profile.UpdateConsensusScreen
import com.norleria.business.screens.reviews.ReviewsScreen
import com.norleria.business.screens.secondhand.SecondHandProductsScreen
import com.norleria.business.screens.status.StatusArticleScreen
import com.norleria.business.screens.status.WeekInfoScreen
import com.norleria.business.screens.status.change.FertilityToPregnancyScreen
import com.norleria.business.screens.status.tools.info.InfoArticlesScreen
import com.norleria.business.screens.status.tools.info.InfoCategoriesScreen
import com.norleria.business.screens.tools.baby.GrowthToolScreen
import com.norleria.business.screens.tools.baby.TeethToolScreen
import com.norleria.business.tracking.toTrackableBusinessVideo
import com.norleria.business.unleash.isContestEnabled
import com.norleria.business.unleash.isPharmapEnabled
import com.norleria.business.unleash.isSubitoEnabled
import com.norleria.business.utils.FooterItemManager
import com.norleria.business.utils.FunctionAggregator
import com.norleria.carosello.Carosello
import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.toSeconds
import com.norleria.data.AppState
import com.norleria.data.BirthListRepository
import com.norleria.data.CloudState
import com.norleria.data.DashboardRepository
import com.norleria.data.FertilityHelper
import com.norleria.data.FertilityRepository
import com.norleria.data.ModelProvider
import com.norleria.data.PregnancyRepository
import com.norleria.data.TextsRepository
import com.norleria.data.UserRepository
import com.norleria.data.UserState
import com.norleria.data.VersioningRepository
import com.norleria.imamma.IMC
import com.norleria.imamma.app_mode_switch.AppModeSwitchWrapper
import com.norleria.imamma.app_mode_switch.models.AppModeSwitch
import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.baby_texts.models.business.BabyText
import com.norleria.imamma.community.models.Chat
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.DashboardState
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.info_texts.models.business.BusinessInfoText
import com.norleria.imamma.info_texts.models.business.BusinessInfoTextCategory
import com.norleria.imamma.info_texts.models.business.MacroCategory
import com.norleria.imamma.info_texts.repository.InfoTextsRepository
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.policy_updates.models.business.PolicyUpdates
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.tools.isGreaterThanAYear
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.imageAttachment
import com.norleria.imamma.tools.monthsForBabyTextsAndVideos
import com.norleria.imamma.tools.weeks
import com.norleria.imamma.videos.babyVideoCategories
import com.norleria.imamma.videos.getSpecial
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideoCategory
import com.norleria.imamma.videos.mvi.models.VideosType
import com.norleria.imamma.videos.videosType
import com.norleria.models.Events
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.dashboardV2.AdvertiseV2
import com.norleria.models.domain.dashboardV2.Baby
import com.norleria.models.domain.dashboardV2.BabyTextsElement
import com.norleria.models.domain.dashboardV2.BabyVideoCategories
import com.norleria.models.domain.dashboardV2.BirthVideo
import com.norleria.models.domain.dashboardV2.CalendarElement
import com.norleria.models.domain.dashboardV2.CommunityDetailChat
import com.norleria.models.domain.dashboardV2.CommunityDetailQNA
import com.norleria.models.domain.dashboardV2.Contest
import com.norleria.models.domain.dashboardV2.DashboardElementIndexable
import com.norleria.models.domain.dashboardV2.DashboardV2Element
import com.norleria.models.domain.dashboardV2.FertilityArticleElement
import com.norleria.models.domain.dashboardV2.FertilitySummary
import com.norleria.models.domain.dashboardV2.FooterV2
import com.norleria.models.domain.dashboardV2.InfoV2
import com.norleria.models.domain.dashboardV2.ModeSwitcher
import com.norleria.models.domain.dashboardV2.Pharmap
import com.norleria.models.domain.dashboardV2.PostAbortSummary
import com.norleria.models.domain.dashboardV2.PostPartumInfo
import com.norleria.models.domain.dashboardV2.PostPartumSummary
import com.norleria.models.domain.dashboardV2.PregnancyHistory
import com.norleria.models.domain.dashboardV2.PregnancySummaryV2
import com.norleria.models.domain.dashboardV2.PregnancyToBaby
import com.norleria.models.domain.dashboardV2.QuestionV2
import com.norleria.models.domain.dashboardV2.ReviewsDetail
import com.norleria.models.domain.dashboardV2.SecondHandProduct
import com.norleria.models.domain.dashboardV2.ShortcutsV2
import com.norleria.models.domain.dashboardV2.WeeklyArticlesElement
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.status.FertilityText
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.models.domain.status.PregnancyWeekText
import com.norleria.models.enums.DashboardType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyTheme
import com.norleria.models.enums.PregnancyWeekTextType
import com.norleria.models.enums.ProfileSettingType
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.enums.ShortcutType.AddDetails
import com.norleria.models.enums.ShortcutType.AddMenstruation
import com.norleria.models.enums.ShortcutType.AddPregnancy
import com.norleria.models.enums.ShortcutType.Blog
import com.norleria.models.enums.ShortcutType.DevelopmentPhases
import com.norleria.models.enums.ShortcutType.Growth
import com.norleria.models.enums.ShortcutType.MyDates
import com.norleria.models.enums.ShortcutType.SingleFetus3d
import com.norleria.models.enums.ShortcutType.Teeth
import com.norleria.models.enums.ShortcutType.TwinsFetus3d
import com.norleria.models.enums.ShortcutType.Video
import com.norleria.models.enums.ShortcutType.WeekVideos
import com.norleria.models.enums.UserStatus
import com.norleria.models.utils.UiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.get
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

/**
 * Implements DashboardActions so that cards, shortcuts and the footer built by FooterItemManager
 * can call back into it. getFooter passes this instance as the actions target.
 */
class DashboardViewModel : AbsViewModel<DashboardScreen>(), DashboardActions {

    /**
     * Every dependency is resolved lazily through Koin's inject(), so each one is looked up on
     * first access rather than at construction.
     */
    private val versioningRepository: VersioningRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val fertilityRepository: FertilityRepository by inject()
    private val dashboardRepository: DashboardRepository by inject()
    private val birthListRepository: BirthListRepository by inject()
    private val deepLinkingManager: DeepLinkingManager by inject()
    private val textsRepository: TextsRepository by inject()
    private val infoTextsRepository: InfoTextsRepository by inject()
    private val userRepository: UserRepository by inject()
    private val adsRepository: AdsRepository by inject()
    private val preferences: Preferences by inject()
    private val resources: Resources by inject()
    private val abba: ABBA by inject()
    private val imc: IMC by inject()

    private val appInteractorManager: AppInteractorManager by inject()

    /**
     * started() in init and stopped() in onCleared tie the switcher's lifetime to this ViewModel.
     */
    val appModeSwitchWrapper: AppModeSwitchWrapper by inject()

    /**
     * Receives true to show a loading state (mode index selection, sync running without ads) and
     * false when a rebuild starts or ads sync ends.
     */
    var loadAction: (Boolean) -> Unit = {}

    var blogArticleClosedAction: (Int) -> Unit = {}

    override val useFlowNavigation = true

    override var scrollToTop: () -> Unit = {}
    /**
     * This lambda's current value is captured into ShortcutsV2 when the dashboard is built, so the
     * view must assign it before the first rebuild. A later assignment only reaches shortcuts
     * built after it.
     */
    var openRegisterMenstruationDialog: () -> Unit = {}
    var openPregnancyToBabyDialog: () -> Unit = {}
    var modifyBabyDialog: (Child) -> Unit = {}

    /**
     * update() submits to this aggregator instead of calling reloadDashboard directly. The
     * aggregator is given reloadDashboard as its target.
     */
    private val dashboardAggregator: FunctionAggregator = FunctionAggregator(this::reloadDashboard, 2)

    /**
     * The last list published through dashboardChanged. It is written only in setupDashboard.
     */
    private var currentDashboard: List<DashboardV2Element> = emptyList()
    /**
     * A cached snapshot of the global status. setupDashboard reads this copy, and update()
     * refreshes it, so a repository emission that arrives before the next update() builds with the
     * previous status.
     */
    private var userState: UserStatus = UserState.get()

    /**
     * All view callbacks default to no-ops, so anything emitted before the view wires them is
     * dropped silently.
     */
    var dashboardChanged: (@JvmSuppressWildcards List<DashboardV2Element>) -> Unit = {}
    var userStatusChanged: (@JvmSuppressWildcards UserStatus) -> Unit = {}
    internal var privacyPolicyChanged: (@JvmSuppressWildcards PolicyUpdates) -> Unit = {}
    var avatarUrl: (@JvmSuppressWildcards String) -> Unit = {}
    var errorAction: (@JvmSuppressWildcards UiError) -> Unit = {}

    /**
     * Created eagerly with a Carosello fetched from Koin at construction time.
     */
    val nativeLogicProvider: NativeLogicProvider = NativeLogicProvider(get<Carosello>())

    init {
        appModeSwitchWrapper.started()

        // Each handler is keyed by a string and wraps a method reference on this ViewModel, so a
        // matching deep link ends in the same navigation as the corresponding card action.
        deepLinkingManager
            .setUriHandler("concorsoimamma", Contest2021UriHandler(::contest))
            .setUriHandler("fitness", FitnessUriHandler(::fitness))
            .setUriHandler("2hand", SecondHandUriHandler(::secondHandProducts))
            .setUriHandler("pharmacy", PharmapUriHandler(::pharmap))
            .setUriHandler("prebirthingcourse", BirthClassUriHandler(::birthClass))
            .setUriHandler("registration", RegistrationUriHandler(::register))
            .setUriHandler("webpage", PregnancyPageUriHandler(::pregnancyPage))

        // handleDeepLinks passes intents to these handlers through submitIntent.
        deepLinkingManager
            .addIntentHandler(DynamicLinksIntentHandler())
            .addIntentHandler(LocalDeepLinkIntentHandler())
            .addIntentHandler(NotificationLinkIntentHandler())

        // These three version checks run once per ViewModel. The status-dependent checks run on
        // every rebuild in checkVersioning.
        versioningRepository.checkBabyTextsVersion()
        versioningRepository.checkBabyVideosVersion()
        versioningRepository.checkInfoTextCategoriesVersion()

        viewModelScope.launch { collectAppModeSwitchEvents() }
        // Each emission rebuilds immediately, bypassing the aggregator. Both collectors are
        // cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch { dashboardRepository.dashboard.collect { setupDashboard(it) } }
    }

    override fun resumed() {
        super.resumed()

        NavBarController.showNavBar()
        // Registering here delivers the latest sticky sync and ads events right away, so the
        // loading state matches the current sync status on every resume.
        eventBus.register(this)
        update()
        // Listeners are attached after the first update(); paused() swaps them for no-ops so
        // background changes do not trigger rebuilds.
        addLambdaChanges()
        handleAppEvents()
        updateAvatarImage()

        // With no stored user, the phone and consent checks are skipped entirely.
        val user = userRepository.user
        if (user != null) {
            checkNumberAndConsensus(user)
        }
    }

    override fun onCleared() {
        super.onCleared()
        appModeSwitchWrapper.stopped()
    }

    /**
     * Priority order is policy update, then app update, then ad popup, and at most one of them
     * happens per resume. Showing the policy also sets appUpdatesChecked, so shouldUpdateApp
     * returns false for the rest of this ViewModel's life. Once the policy flag is gone, a later
     * resume goes straight to the ad popup.
     */
    private fun handleAppEvents() {
        if (shouldShowPrivacyPolicyUpdates()) {
            appUpdatesChecked = true
            showPrivacyPolicy()
        } else if (!shouldUpdateApp()) {
            sendShowAdPopupEvent()
        }
    }

    /**
     * The filter keeps only SingleEvent values. Of those, only AddChild acts: it opens baby
     * creation with two empty lists and the values 1 and 0.
     */
    private suspend fun collectAppModeSwitchEvents() {
        appModeSwitchWrapper.singleEvents
            .filter { it is AppModeSwitch.SingleEvent }
            .collect {
                if (it == AppModeSwitch.SingleEvent.AddChild) {
                    navigate(MVIScreen(NavigationScreen.Baby.Create(CreateBabyParams.ByNormalFlow(emptyList(), emptyList(), 1, 0))))
                }
            }
    }

    /**
     * Policy updates are never shown on the app's first run, even if the flag is set.
     */
    private fun shouldShowPrivacyPolicyUpdates(): Boolean {
        return preferences.has(SHOW_POLICY_UPDATE_PREF_KEY) && !AppState.firstRun()
    }

    /**
     * The flag is deleted only when cached updates exist. With no cache, the preference stays and
     * the check repeats on the next resume.
     */
    private fun showPrivacyPolicy() {
        imc.policyUpdatesRepository()
            .cachedUpdates()
            ?.also { privacyPolicyChanged(it) }
            ?.also { preferences.delete(SHOW_POLICY_UPDATE_PREF_KEY) }
    }

    private fun sendShowAdPopupEvent() {
        eventBus.post(Events.ShowPopup)
    }

    /**
     * Both a missing user and a missing picture produce an empty string, so the view always
     * receives a value.
     */
    private fun updateAvatarImage() {
        userRepository.user?.let { avatarUrl(it.profilePictures?.picture100 ?: "") } ?: avatarUrl("")
    }

    private fun addLambdaChanges() {
        textsRepository.fertilityTextsChanged = { update() }
        textsRepository.pregnancyWeekTextsChanged = { update() }
        textsRepository.infoTextsChanged = { update() }
        pregnancyRepository.fetusSizesChanged = { update() }
        fertilityRepository.periodsChanged(this) { update() }
    }

    /**
     * Once either ads sync event arrives this stays true, and syncRunning no longer turns the
     * loading state on.
     */
    var adsLoaded = false

    /**
     * Refreshes the cached status before scheduling a rebuild, so the rebuild sees the current
     * value.
     */
    internal fun update() {
        if (userState != UserState.get()) {
            userState = UserState.get()
        }

        viewModelScope.launch(Dispatchers.Main) { dashboardAggregator.submit() }
    }

    /**
     * Reads the flow's current value instead of waiting for a new emission, and clears the loading
     * state before rebuilding.
     */
    fun reloadDashboard() {
        viewModelScope.launch(Dispatchers.Main) {
            loadAction(false)
            val dashboard = dashboardRepository.dashboard.value
            setupDashboard(dashboard)
        }
    }

    /**
     * Only SelectIndex turns on loading, since selecting a mode is expected to produce a new
     * dashboard. Every action is then forwarded unchanged.
     */
    fun dispatchOnAppModeSwitch(event: AppModeSwitch.Action) {
        if (event is AppModeSwitch.Intent.SelectIndex) {
            loadAction(true)
        }
        appModeSwitchWrapper.dispatch(event)
    }

    override fun paused() {
        super.paused()
        eventBus.unregister(this)
        removeLambdaChanges()
    }

    /**
     * The same five setters receive empty lambdas, undoing addLambdaChanges.
     */
    private fun removeLambdaChanges() {
        textsRepository.fertilityTextsChanged = {}
        textsRepository.pregnancyWeekTextsChanged = {}
        textsRepository.infoTextsChanged = {}
        pregnancyRepository.fetusSizesChanged = {}
        fertilityRepository.periodsChanged(this) {}
    }

    /**
     * The view receives the status before the new list, so it can adapt before the cards arrive.
     */
    private suspend fun setupDashboard(dashboard: List<DashboardV2Element>) {
        userStatusChanged(userState)
        checkVersioning(userState)
        currentDashboard = buildDashboard(userState, dashboard)
        dashboardChanged(currentDashboard)
    }

    /**
     * Info texts are version-checked for every status. Fertility adds fertility texts, Pregnancy
     * adds week texts and fetus sizes, and PostPartum adds nothing.
     */
    private fun checkVersioning(userState: UserStatus) {
        versioningRepository.checkInfoTextsVersion()

        when (userState) {
            UserStatus.Fertility -> {
                versioningRepository.checkFertilityTextsVersion()
            }
            UserStatus.Pregnancy -> {
                versioningRepository.checkPregnancyWeekTextsVersion()
                versioningRepository.checkFetusSizesVersion()
            }
            else -> Unit
        }
    }

    /**
     * Insertion order matters: API elements go in first by their own index, ads by position in the
     * resulting list, then the birth video at index 3, then PregnancyToBaby and ModeSwitcher at
     * index 0. Each front insertion shifts everything already placed. Example: at 35 weeks of
     * pregnancy with no API elements or ads, the list becomes summary, shortcuts, weekly, birth
     * video, info, footer, and then PregnancyToBaby pushes the birth video to index 4.
     */
    private suspend fun buildDashboard(
        userState: UserStatus, dashboard: List<DashboardV2Element>
    ): List<DashboardV2Element> {
        val dashboardElements = mutableListOf<DashboardV2Element>()

        // The Child dashboard state wins over the user's status, so a parent in baby mode sees
        // baby cards whatever UserStatus says.
        val localDashboardElements = if (appInteractorManager.dashboardState() != DashboardState.Child) {
            when (userState) {
                UserStatus.Fertility -> {
                    // Abortion and post-abortion day types switch a fertility user to the reduced
                    // post-abort layout.
                    when (fertilityRepository.dayType(LocalDate.now())) {
                        FecundDayType.AbortionDay, FecundDayType.PostAbortion -> getPostAbortElements()
                        else -> getFertilityElements()
                    }
                }
                UserStatus.Pregnancy -> getPregnancyElements()
                UserStatus.PostPartum -> getPostPartumElements()
            }
        } else getBabyElements(userState)

        dashboardElements.addAll(localDashboardElements)

        injectApiElements(dashboard, dashboardElements)
        injectAds(getAdsPrefix(appInteractorManager.dashboardState()), dashboardElements)
        addBirthVideo(dashboardElements)
        injectPregnancyToBaby(dashboardElements)
        injectModeSwitcher(dashboardElements)

        return dashboardElements
    }

    /**
     * Returns null when imc has no texts for this age, and the card is then left out.
     */
    private fun getBabyTexts(babyAgeInWeeks: Int, babyAgeInMonths: Int): BabyTextsElement? {
        return imc.getBabyTexts(babyAgeInWeeks, babyAgeInMonths)?.let { BabyTextsElement(it) }
    }

    /**
     * Returns null when the repository reports no cache or the result is a failure, so the
     * categories card is simply omitted.
     */
    private suspend fun getBabyVideoCategories(): BabyVideoCategories? {
        return imc
            .videosRepository()
            .takeIf { it.cachePresent() }
            ?.get()
            ?.takeIf { it.isSuccess }
            ?.value
            ?.babyVideoCategories()
            ?.let { BabyVideoCategories(it) }
    }

    private suspend fun getBabyElements(userState: UserStatus): List<DashboardV2Element> {
        if (appInteractorManager.dashboardState() != DashboardState.Child) {
            return emptyList()
        }

        // The cast relies on appMode() being AppMode.Child whenever dashboardState() is Child.
        val child: Child = (appInteractorManager.appMode() as AppMode.Child).child
        val babyDashboardElements: MutableList<DashboardV2Element> = mutableListOf(Baby(child), getShortcutBabyMode(child.isGreaterThanAYear()))
        // A child older than a year gets only the baby card, the growth/teeth/blog shortcuts and
        // the footer: no texts, info or videos.
        if (child.isGreaterThanAYear()) {
            babyDashboardElements.add(getFooter(userState, child))
            return babyDashboardElements
        }

        getBabyTexts(child.weeks(), child.monthsForBabyTextsAndVideos())?.let { babyDashboardElements.add(it) }

        // Post-partum info is added only when the parent's status is PostPartum, between the baby
        // texts and the video categories.
        if (userState == UserStatus.PostPartum) {
            getPostPartumInfo()?.let { babyDashboardElements.add(it) }
        }

        getBabyVideoCategories()?.let { babyDashboardElements.add(it) }

        babyDashboardElements.add(getFooter(userState, child))

        return babyDashboardElements
    }

    /**
     * Order: summary, shortcuts, calendar, an optional random article, info, footer. The article
     * is skipped when no text matches today's day type.
     */
    private fun getFertilityElements(): List<DashboardV2Element> {
        val fertilityElements: MutableList<DashboardV2Element> = mutableListOf(getFertilitySummary(), getShortcutFertility(), CalendarElement)
        getRandomFertilityText()?.let { fertilityElements.add(FertilityArticleElement(it)) }
        fertilityElements.add(getInfo())
        fertilityElements.add(getFooter(UserStatus.Fertility))
        return fertilityElements
    }

    /**
     * Unlike the normal fertility layout there are no shortcuts, and the article comes before the
     * calendar.
     */
    private fun getPostAbortElements(): List<DashboardV2Element> {
        val fertilityElements = mutableListOf<DashboardV2Element>(getPostAbortSummary())
        getRandomFertilityText()?.let { fertilityElements.add(FertilityArticleElement(it)) }
        fertilityElements.add(CalendarElement)
        fertilityElements.add(getInfo())
        fertilityElements.add(getFooter(UserStatus.Fertility))
        return fertilityElements
    }

    /**
     * A fixed five-card layout. Later injection steps rely on its length when inserting at index
     * 3.
     */
    private fun getPregnancyElements(): List<DashboardV2Element> {
        return mutableListOf(getPregnancySummary(), getShortcutPregnancy(), WeeklyArticlesElement(), getInfo(), getFooter(UserStatus.Pregnancy))
    }

    private fun getPostPartumElements(): List<DashboardV2Element> {
        return mutableListOf(getPostPartumSummary(), getShortcutPostPartum(), PregnancyHistory, getFooter(UserStatus.PostPartum))
    }

    /**
     * All values are computed for today. period is the entry whose date equals today, or null when
     * none does.
     */
    private fun getFertilitySummary(): FertilitySummary {
        val fertilityDay = LocalDate.now()
        return FertilitySummary(
            date = fertilityDay,
            dayType = fertilityRepository.dayType(fertilityDay),
            fertilityMainPhase = FertilityHelper.mainPhrase(fertilityRepository, fertilityDay),
            fertilitySecondaryPhase = FertilityHelper.secondaryPhrase(fertilityRepository, fertilityDay),
            menstrualDelay = fertilityRepository.menstrualDelay,
            todayPeriod = fertilityRepository.periods.firstOrNull { it.date == fertilityDay },
            periodsLastUpdate = fertilityRepository.periodsLastUpdate,
            periodLastUpdate = fertilityRepository.lastPeriodLastUpdate,
        )
    }

    private fun getPostAbortSummary(): PostAbortSummary = PostAbortSummary

    /**
     * The fetus size is looked up for weeksInPregnancy + 1 (12 gives week 13), the same offset
     * birthVideo and showCurrent3D use. The theme preference defaults to type 0.
     */
    private fun getPregnancySummary(): PregnancySummaryV2 {
        val isTwins = pregnancyRepository.twins
        val separator = resources.getString(R.string.im_pregnancy_name_separator)
        val names = pregnancyRepository.currentPregnancy?.getAllNames(separator)
        return PregnancySummaryV2(
            monthsInPregnancy = pregnancyRepository.monthsInPregnancy,
            gestationalAge = pregnancyRepository.gestationalAge,
            fetusSize = pregnancyRepository.findFetusSizeByWeek(pregnancyRepository.weeksInPregnancy + 1),
            names = names,
            theme = PregnancyTheme.fromType(preferences.get(PREGNANCY_THEME_PREF_KEY, 0)),
            twins = isTwins
        )
    }

    /**
     * Picks the latest pregnancy that ended with a birth. A null ended counts as false, and the
     * result is null when no pregnancy qualifies.
     */
    private fun getPostPartumSummary(): PostPartumSummary {
        val pregnancy = pregnancyRepository.pregnancies
            .filter { it.ended ?: false && it.endReason == PregnancyEndReason.Birth }
            .maxByOrNull { it.endDate!! }

        return PostPartumSummary(
            pregnancy,
            pregnancyRepository.pregnanciesLastUpdate,
            pregnancyRepository.currentPregnancyLastUpdate
        )
    }

    /**
     * The first callback is the dialog lambda's value at build time; the other two are bound
     * method references.
     */
    private fun getShortcutFertility(): ShortcutsV2 {
        return ShortcutsV2(
            shortcuts = listOf(AddMenstruation, AddDetails, AddPregnancy),
            action1 = openRegisterMenstruationDialog,
            action2 = ::addDetail,
            action3 = ::pregnant
        )
    }

    /**
     * The third shortcut shows the twins or single 3D fetus icon, while the callback,
     * showCurrent3D, is the same either way.
     */
    private fun getShortcutPregnancy(): ShortcutsV2 {
        val shortcutType = if (isTwinsPregnancy) TwinsFetus3d else SingleFetus3d

        return ShortcutsV2(
            shortcuts = listOf(WeekVideos, MyDates, shortcutType),
            action1 = ::birthVideo,
            action2 = ::myDates,
            action3 = ::showCurrent3D
        )
    }

    private fun getShortcutPostPartum(): ShortcutsV2 {
        return ShortcutsV2(
            shortcuts = listOf(AddMenstruation, AddDetails, AddPregnancy),
            action1 = openRegisterMenstruationDialog,
            action2 = ::addDetail,
            action3 = ::pregnant
        )
    }

    /**
     * Over a year, video and development phases are replaced by growth and teeth; the blog stays
     * third in both layouts.
     */
    private fun getShortcutBabyMode(isGreaterThanAYear: Boolean): ShortcutsV2 {
        return if (isGreaterThanAYear) {
            ShortcutsV2(
                shortcuts = listOf(Growth, Teeth, Blog),
                action1 = ::growth,
                action2 = ::teeth,
                action3 = ::blog
            )
        } else {
            ShortcutsV2(
                shortcuts = listOf(Video, DevelopmentPhases, Blog),
                action1 = ::currentBabyPeriodVideo,
                action2 = ::developmentPhases,
                action3 = ::blog
            )
        }
    }

    /**
     * Up to three categories picked at random, because oldInfoTextCategories shuffles them. It
     * reads UserState.get() directly rather than the cached userState.
     */
    private fun getInfo(): DashboardV2Element {
        return InfoV2(items = oldInfoTextCategories(UserState.get()).take(3))
    }

    /**
     * Null when no category matches, so no empty post-partum card is added.
     */
    private fun getPostPartumInfo(): DashboardV2Element? {
        val categories = infoTextCategories(UserStatus.PostPartum)
        return PostPartumInfo(categories).takeIf { categories.isNotEmpty() }
    }

    /**
     * Matches each category's macroCategory string against the status type, and shuffles so each
     * rebuild can show a different selection.
     */
    private fun oldInfoTextCategories(userState: UserStatus): List<InfoTextCategory> {
        return textsRepository.infoTextCategories
            .filter { it.macroCategory.contentEquals(userState.type) }
            .shuffled()
    }

    /**
     * A failed repository read yields an empty list rather than an error.
     */
    private fun infoTextCategories(userState: UserStatus): List<BusinessInfoTextCategory> {
        return infoTextsRepository.get().let {
            if (it.isFailure) emptyList() else it.value.filter { category -> category.macroCategory == userState.asMacroCategory() }
        }
    }

    private fun UserStatus.asMacroCategory(): MacroCategory {
        return when (this) {
            UserStatus.Fertility -> MacroCategory.Fertility
            UserStatus.Pregnancy -> MacroCategory.Pregnancy
            UserStatus.PostPartum -> MacroCategory.PostPartum
        }
    }

    /**
     * takeUnless guards random(), which throws on an empty collection. With no text for today's
     * day type the result is null.
     */
    private fun getRandomFertilityText(): FertilityText? {
        val fertilityDayType = fertilityRepository.dayType(LocalDate.now())
        return textsRepository.getFertilityTextByFecundDayType(fertilityDayType).takeUnless { it.isEmpty() }?.random()
    }

    /**
     * Child mode always uses the Baby dashboard type. isBabyGreaterThanAYear is false whenever no
     * child is passed.
     */
    private fun getFooter(userStatus: UserStatus, child: Child? = null): FooterV2 = FooterV2(
        resources.getString(R.string.im_home_button),
        FooterItemManager.dashboardV2FooterWithActions(
            actions = this,
            dashboardType = when (appInteractorManager.appMode()) {
                is AppMode.Child -> DashboardType.Baby
                is AppMode.User -> UserStatus.toDashboardType(userStatus)
            },
            isGreaterThanAYear = child?.isGreaterThanAYear() == true
        )
    )

    /**
     * The prefix selects which ad spaces adsRepository returns for the current dashboard.
     */
    private fun getAdsPrefix(dashboardState: DashboardState): String = when (dashboardState) {
        DashboardState.Fertility -> "status_fert_"
        DashboardState.Pregnancy -> "status_preg_"
        DashboardState.PostPartum -> "status_postp_"
        DashboardState.Child -> "status_baby_"
    }

    /**
     * Ads are sorted by space name as strings, so a space ending in -10 sorts before one ending in
     * -2. Each insertion shifts later positions. Example: with five cards, ads ending in -1 and -3
     * land at index 1 and then at index 3 of the six-card list.
     */
    private suspend fun injectAds(into: String, dashboardElements: MutableList<DashboardV2Element>) {
        adsRepository.getAds(into)
            .sortedBy { it.ad.spaceName }
            .forEach { adInfo ->
                val positionSuffix = adInfo.ad.spaceName
                // the position in the dashboard is the last "-" separated part of the space name
                val position = positionSuffix.split(AD_SEPARATOR).last().toIntOrNull() ?: return@forEach

                // A position equal to or beyond the current size drops the ad, so ads never go
                // after the last card.
                if (position < dashboardElements.size) {
                    dashboardElements.add(position, AdvertiseV2(adInfo.ad.spaceName))
                }
            }
    }

    private fun injectModeSwitcher(dashboardElements: MutableList<DashboardV2Element>) {
        // Shown for Child or PostPartum dashboards until dismissed; onModeSwitcherDismissed writes
        // the preference that hides it.
        if ((appInteractorManager.dashboardState() == DashboardState.Child || appInteractorManager.dashboardState() == DashboardState.PostPartum)
            && !preferences.has(DISMISS_MODE_SWITCH_PREF_KEY)
        ) {
            dashboardElements.add(0, ModeSwitcher)
        }
    }

    private suspend fun addBirthVideo(dashboardElements: MutableList<DashboardV2Element>) {
        // Only from 35 weeks. The pregnancy layout has five cards, so inserting at index 3 always
        // fits.
        if (appInteractorManager.dashboardState() != DashboardState.Pregnancy || pregnancyRepository.weeksInPregnancy < 35) {
            return
        }

        imc.videosRepository()
            .takeIf { it.cachePresent() }
            ?.get()
            ?.takeIf { it.isSuccess }
            ?.value
            ?.getSpecial()
            ?.also { dashboardElements.add(3, BirthVideo(it)) }
    }

    /**
     * The stable sort places elements without an index among those with index 0, keeping their
     * order. Contest, SecondHandProduct and Pharmap items are dropped when their feature flag is
     * off. Non-indexable elements are appended after the footer.
     */
    private fun injectApiElements(dashboard: List<DashboardV2Element>, into: MutableList<DashboardV2Element>) {
        dashboard
            // sort the elements by the index field. Elements without an index
            // are considered with index 0
            .sortedBy { (it as? DashboardElementIndexable)?.index ?: 0 }
            // filter out disabled items
            .filterNot {
                (it is Contest && !abba.isContestEnabled)
                        || (it is SecondHandProduct && !abba.isSubitoEnabled)
                        || (it is Pharmap && !abba.isPharmapEnabled)
            }
            .forEach {
                // check if the element is indexable
                if (it is DashboardElementIndexable) {
                    into.addIndexableElement(it, it)
                } else {
                    into.add(it)
                }
            }
    }

    /**
     * Example: with five cards and index 7, the footer is removed, the element added and the
     * footer re-added, leaving the element at index 4 and the footer last. An index equal to the
     * size takes the same path.
     */
    private fun MutableList<DashboardV2Element>.addIndexableElement(elementWithIndex: DashboardElementIndexable, dashboardV2Element: DashboardV2Element) {
        // an element has its own index. We need to insert it at the required position
        // avoid crash even if the require index is equals to the size of the elements
        // if the index is bigger than the size of the list, then this means that the
        // element should be inserted as penultimate, instead of replacing the last one
        if (elementWithIndex.index < size) {
            add(elementWithIndex.index, dashboardV2Element)
        } else {
            val last = removeAt(size - 1)
            add(dashboardV2Element)
            add(last)
        }
    }

    /**
     * Runs after addBirthVideo, so at 35 weeks or more the banner becomes the first card and
     * everything else shifts down by one.
     */
    private fun injectPregnancyToBaby(dashboardElements: MutableList<DashboardV2Element>) {
        if (appInteractorManager.dashboardState() != DashboardState.Pregnancy || pregnancyRepository.weeksInPregnancy < 35) {
            return
        }

        dashboardElements.add(0, PregnancyToBaby)
    }

    /**
     * The phone number is checked first and only one screen opens per resume. Null flags count as
     * unverified, a null privacy5Accepted counts as accepted, and a null privacyAccepted counts as
     * not accepted.
     */
    private fun checkNumberAndConsensus(user: User) {
        if (user.flags?.verifiedNumber != true) {
            navigate(ProfileEditScreen(ProfileSettingType.Phone, true))
        } else {
            val privacyV5Accepted = user.flags?.privacy5Accepted ?: true
            val privacyAccepted = user.flags?.privacyAccepted == true

            if (!privacyV5Accepted) {
                navigate(ConsensusV5Screen())
            } else if (!privacyAccepted) {
                navigate(UpdateConsensusScreen(true))
            }
        }
    }

    /**
     * A null source leaves appSource null; otherwise it is converted with
     * RegistrationSource.toAppSource.
     */
    private fun register(registrationSource: RegistrationSource?) {
        val registrationObject = RegistrationObject.Builder(
            genderType = imc.appInteractorManager().state().userGender,
            fertilityState = imc.appInteractorManager().fertilityState(),
            appSource = registrationSource?.let { RegistrationSource.toAppSource(it) }
        )

        navigate(MVIScreen(NavigationScreen.Registration.Personal(registrationObject)))
    }

    /**
     * Waits one second before fetching the page. A page opens its OTP screen (unconfirmed) or its
     * manage screen (confirmed), and an error (no page yet) opens the create screen.
     */
    private fun pregnancyPage() {
        viewModelScope.launch {
            delay(1_000)
            val currentPregnancy = pregnancyRepository.currentPregnancy
            val result = birthListRepository.getPage(currentPregnancy)

            result.either(PregnancyPageHandler(this@DashboardViewModel), PregnancyPageErrorHandler(this@DashboardViewModel))
        }
    }

    private var appUpdatesChecked = false

    /**
     * The cache is consulted at most once per ViewModel, because the flag is set before the read.
     * true is returned only when a cached update exists and its screen is opened.
     */
    private fun shouldUpdateApp(): Boolean {
        if (!appUpdatesChecked) {
            appUpdatesChecked = true
            imc.appUpdatesRepository().cachedUpdates()?.also {
                navigate(AppUpdateScreen(it))
                return true
            }
        }

        return false
    }

    override fun pregnancy() = navigate(PregnancyScreen())

    override fun addPregnancy() = navigate(FertilityToPregnancyScreen())

    override fun fertility() = navigate(FertilityScreen())

    override fun menstrualHistory() = navigate(MenstrualHistoryScreen())

    /**
     * Stores the date as seconds. While resumed, the periodsChanged listener then triggers a
     * rebuild.
     */
    override fun registerMenstruation(date: LocalDate) {
        viewModelScope.launch {
            fertilityRepository.addPeriod(ModelProvider.period(date.toSeconds(false)))
        }
    }

    override fun calendar() = navigate(CalendarScreen())

    override fun tools() = switch(ToolsTabScreen.tabScreen)

    override fun birthClass() = navigate(BirthClassScreen())

    /**
     * Does nothing unless the fertility state is Pregnancy and imc has a video for
     * weeksInPregnancy + 1.
     */
    override fun birthVideo() {
        viewModelScope.launch {
            val weekInPregnancy = pregnancyRepository.weeksInPregnancy + 1
            imc
                .takeIf { imc.appInteractorManager().fertilityState() is FertilityState.Pregnancy }
                ?.weeklyVideoOf(weekInPregnancy)
                ?.also { playBusinessVideo(it, "https://adserver.example/?488701688") }
        }
    }

    override fun specialBirthVideo(video: BusinessVideo) {
        playBusinessVideo(video, "https://adserver.example/?986291690")
    }

    /**
     * Opens the pregnancy video list through the MVI navigation wrapper.
     */
    override fun birthVideos() = navigate(MVIScreen(NavigationScreen.Videos(VideosType.Pregnancy)))

    override fun birthList() = super.birthList()

    override fun registerMenstruationFromFooter() = openRegisterMenstruationDialog()

    override fun shopping() = super.shopping()

    override fun questions() = super.questions()

    override fun goUp() = scrollToTop()

    override fun blog() = openBrowser("https://blog.example/")

    /**
     * The shortcut that calls this is built only on baby dashboards for children under a year.
     */
    override fun developmentPhases() = navigate(MVIScreen(NavigationScreen.DevelopmentStages.Main(appInteractorManager.currentChild()!!)))

    /**
     * Returns quietly when there is no current child or no video for the child's period.
     */
    override fun currentBabyPeriodVideo() {
        viewModelScope.launch {
            val currentChild = imc.appInteractorManager().currentChild() ?: return@launch
            imc.weeklyVideoOf(currentChild)?.also { playBusinessVideo(it, "https://adserver.example/?986291690") }
        }
    }

    override fun weeklyBabyVideo() = currentBabyPeriodVideo()

    override fun teeth() = navigate(TeethToolScreen())

    override fun growth() = navigate(GrowthToolScreen())

    /**
     * When no activity text exists for the week, the screen receives id 0.
     */
    override fun activityArticle(week: Int) {
        navigate(WeekInfoScreen(textsRepository.getActivityTextByWeek(week)?.id ?: 0L, PregnancyWeekTextType.Activities))
    }

    override fun suggestionArticle(week: Int) {
        navigate(WeekInfoScreen(textsRepository.getSuggestionTextByWeek(week)?.id ?: 0L, PregnancyWeekTextType.Suggestions))
    }

    override fun pregnancyArticle(pregnancyWeekText: PregnancyWeekText) {
        navigate(WeekInfoScreen(pregnancyWeekText.id, PregnancyWeekTextType.Mother))
    }

    override fun childArticle(pregnancyWeekText: PregnancyWeekText) {
        navigate(WeekInfoScreen(pregnancyWeekText.id, PregnancyWeekTextType.Child))
    }

    override fun fertilityArticle(fertilityText: FertilityText) {
        navigate(StatusArticleScreen(fertilityText.id, "fertility", 0, fertilityText.imageUrl))
    }

    /**
     * Navigates only when arguments is non-null and the question has at least one detail, using
     * the first detail's id.
     */
    override fun question(question: QuestionV2) {
        arguments?.let {
            question.details
                .firstOrNull()?.id
                ?.also { id -> navigate(QuestionDetailScreen(QnaAndComment(id))) }
        }
    }

    /**
     * Builds a minimal Chat from the card's id and name, with empty strings and zero for the other
     * fields.
     */
    override fun chat(chat: CommunityDetailChat) {
        val chat = Chat(chat.id, chat.name, "", 0, "")

        navigate(ChatScreen(chat))
    }

    override fun qna(qna: CommunityDetailQNA) {
        switch(CommunityTabV2Screen.tabScreen)
    }

    override fun profile() = switch(ProfileTabScreen.tabScreen)

    override fun community() = switch(CommunityTabV2Screen.tabScreen)

    override fun reviews(reviewsDetail: ReviewsDetail) {
        navigate(ReviewsScreen(reviewsDetail))
    }

    override val isTwinsPregnancy: Boolean
        get() = pregnancyRepository.twins

    override fun myDates() = navigate(MyDatesScreen())

    /**
     * Example: weeksInPregnancy 2 gives 3, clamped to 5; 42 gives 43, clamped to 40.
     */
    override fun showCurrent3D() {
        val weeksInPregnancy = pregnancyRepository.weeksInPregnancy + 1
        navigate(FetusLoadScreen(week = weeksInPregnancy.coerceIn(FIRST_VALID_3D_WEEK..LAST_VALID_3D_WEEK)))
    }

    override fun pregnant() = navigate(FertilityToPregnancyScreen())

    override fun addDetail() {
        val today = LocalDate.now().toSeconds(false)
        navigate(AddCalendarDetailScreen(today))
    }

    override fun pregnancyHistory() = navigate(PregnancyHistoryScreen())

    override fun info() {
        navigate(InfoCategoriesScreen())
    }

    override fun infoCategory(infoTextCategory: InfoTextCategory) {
        navigate(InfoArticlesScreen(infoTextCategory.id))
    }

    override fun infoText(categoryId: Long, infoText: BusinessInfoText) {
        navigate(InfoTextScreen(categoryId, infoText))
    }

    /**
     * matches requires the whole link to fit the web URL pattern. Anything else is ignored without
     * feedback.
     */
    override fun announcement(link: String) {
        if (link.matches(PatternsCompat.WEB_URL.toRegex())) {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .also { launchIntent(it) }
        }
    }

    /**
     * Empty URLs do nothing. URLs without DEEP_LINK_HOST open as an ACTION_VIEW intent. Deep links
     * are wrapped into an intent with the click URL and the DashboardBanner source, then routed
     * through the handlers registered in init.
     */
    override fun ad(url: String) {
        if (url.isNotEmpty()) {
            url.takeIf { it.startsWith(DEEP_LINK_HOST) } ?: run {
                launchIntent(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
                return
            }

            Intent().apply {
                putExtra("click_url", url)
                putExtra("deep_linking_source", RegistrationSource.DashboardBanner.type)
            }.also {
                handleDeepLinks(it)
            }
        }
    }

    override fun fitness() = navigate(FitnessScreen())

    override fun addPeriod() = openRegisterMenstruationDialog()

    override fun handleDeepLinks(intent: Intent?) {
        intent?.let { deepLinkingManager.submitIntent(it) }
    }

    override fun contest() = navigate(ContestScreen())

    override fun secondHandProducts() = navigate(SecondHandProductsScreen())

    override fun pharmap() = navigate(PharmapScreen())

    override fun babyThanksArticle(title: String, content: String, image: String) {
        navigate(BabyThanksArticleScreen(title, content, image))
    }

    override fun pregnancyToBaby() = openPregnancyToBabyDialog()

    override fun modeSwitcher() = dispatchOnAppModeSwitch(AppModeSwitch.Intent.Open)

    /**
     * update() only launches a coroutine on the Main dispatcher, so when called on the main thread
     * the preference below is written before that coroutine starts.
     */
    override fun onModeSwitcherDismissed() {
        update()
        preferences.put(DISMISS_MODE_SWITCH_PREF_KEY, true)
    }

    /**
     * Categories that map to no VideosType are ignored.
     */
    override fun babyVideoCategories(category: BusinessVideoCategory) {
        val type = category.videosType() ?: return

        navigate(MVIScreen(NavigationScreen.Videos(type)))
    }

    override fun baby(child: Child) = modifyBabyDialog(child)

    /**
     * Reopens the baby creation flow prefilled with this child. ChildGender.valueOf requires a
     * constant with the same name as child.gender, since valueOf throws otherwise.
     */
    override fun editChild(child: Child) {
        navigate(
            MVIScreen(
                NavigationScreen.Baby.Create(
                    CreateBabyParams.ByNormalFlow(
                        emptyList(),
                        listOf(
                            OnboardingChild(
                                picture = child.imageAttachment(),
                                gender = ChildGender.valueOf(child.gender.name),
                                name = child.name,
                                birthDate = child.birthDateTime,
                                birthWeight = child.birthWeight,
                                birthHeight = child.birthHeight,
                                localId = child.localID,
                                localPregnancyID = child.localPregnancyID,
                                serverPregnancyID = child.serverPregnancyID,
                            )
                        ),
                        1,
                        0
                    )
                )
            )
        )
    }

    /**
     * All four baby text actions open the same screen with the given text.
     */
    override fun parentsBabyText(text: BabyText) = navigate(BabyTextsScreen(text))

    override fun babyBabyText(text: BabyText) = navigate(BabyTextsScreen(text))

    override fun activityBabyText(text: BabyText) = navigate(BabyTextsScreen(text))

    override fun activitySuggestionText(text: BabyText) = navigate(BabyTextsScreen(text))

    /**
     * Intent.parseUri is called with no flags. Any failure, in parsing or launching, is recorded
     * to Crashlytics and printed instead of being rethrown.
     */
    override fun openBrowser(url: String) {
        try {
            Intent.parseUri(url, 0)
                .also { launchIntent(it) }
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            throwable.printStackTrace()
        }
    }

    override fun postpartumSummary() = openRegisterMenstruationDialog()

    /**
     * Every caller reports the same "week_video" tracking page, including special and baby videos.
     */
    private fun playBusinessVideo(businessVideo: BusinessVideo, adsUrl: String) {
        navigate(
            VideoPlayerScreen(
                url = businessVideo.urlMobile,
                adsUrl = adsUrl,
                trackingImplName = "week_video",
                data = businessVideo.toTrackableBusinessVideo()
            )
        )
    }

    /**
     * Sticky, so the last sync event is delivered again when resumed() re-registers. Loading is
     * shown only while ads are not yet loaded and the cloud is connected.
     */
    @Subscribe(sticky = true)
    fun syncRunning(event: Events.SyncRunning) {
        if (!adsLoaded && CloudState.connected()) {
            loadAction(true)
        }
    }

    /**
     * Success and failure are handled identically, so the dashboard is rebuilt and loading cleared
     * whether or not ads arrived.
     */
    @Subscribe(sticky = true)
    fun adsSyncCompleted(event: AdsSyncCompleted) {
        adsLoaded = true
        loadAction(false)
        update()
    }

    @Subscribe(sticky = true)
    fun adsSyncFailed(event: AdsSyncFailed) {
        adsLoaded = true
        loadAction(false)
        update()
    }

    fun babyMode() {
        navigate(PregnancyToBabyScreen())
    }

    /**
     * The 3D week bounds clamp showCurrent3D. AD_SEPARATOR splits ad space names, and
     * DEEP_LINK_HOST is the prefix ad() checks to choose deep-link routing.
     */
    companion object {
        private const val FIRST_VALID_3D_WEEK = 5
        private const val LAST_VALID_3D_WEEK = 40

        private const val AD_SEPARATOR = "-"

        private const val SHOW_POLICY_UPDATE_PREF_KEY = "im_prefs_app_show_policy_update"
        private const val PREGNANCY_THEME_PREF_KEY = "im_prefs_pregnancy_theme"
        private const val DISMISS_MODE_SWITCH_PREF_KEY = "mode_switch_dismissed"

        private const val DEEP_LINK_HOST = "imamma://"
    }
}
