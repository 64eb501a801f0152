/*
 * Builds the tools dashboard for the current dashboard mode and routes taps on tools, shortcuts,
 * ads and deep links to screens or outside intents. At construction it registers URI and intent
 * handlers with the deep linking manager and starts two coroutines. One reacts to app-mode-switch
 * single events, and the other rebuilds the list whenever the app state changes. update() passes
 * the repository's suggested and last-used tool lists to updateElements, which picks a tab builder
 * by dashboard state and hands the finished element list to the elementsChanged callback.
 * resumed() and the state collector both trigger update(), while paused() detaches the repository
 * listeners so nothing rebuilds while the screen is away.
 */
package com.norleria.business.logic.tools

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.tools.ToolsActions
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
import com.norleria.business.logic.main.ProfileTabScreen
import com.norleria.business.pharmap.PharmapScreen
import com.norleria.business.screens.ContestScreen
import com.norleria.business.screens.birthclass.BirthClassScreen
import com.norleria.business.screens.calendar.AddEventScreen
import com.norleria.business.screens.calendar.AddNoteScreen
import com.norleria.business.screens.calendar.CalendarScreen
import com.norleria.business.screens.fitness.FitnessScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.pregnancy.FetusSizeScreen
import com.norleria.business.screens.pregnancy.tools.contractions.ContractionsScreen
import com.norleria.business.screens.pregnancy.tools.exams.ExamsScreen
import com.norleria.business.screens.pregnancy.tools.hydration.HydrationScreen
import com.norleria.business.screens.pregnancy.tools.kicks.KicksScreen
import com.norleria.business.screens.pregnancy.tools.mydates.MyDatesScreen
import com.norleria.business.screens.pregnancy.tools.postcards.PostcardsScreen
import com.norleria.business.screens.pregnancy.tools.suitcase.SuitcaseScreen
import com.norleria.business.screens.pregnancy.tools.weight.WeightsScreen
import com.norleria.business.screens.secondhand.SecondHandProductsScreen
import com.norleria.business.screens.status.tools.info.InfoCategoriesScreen
import com.norleria.business.screens.tools.ToolsScreen
import com.norleria.business.screens.tools.album.AlbumsScreen
import com.norleria.business.screens.tools.baby.BathToolScreen
import com.norleria.business.screens.tools.baby.BottleToolScreen
import com.norleria.business.screens.tools.baby.BreastfeedingToolScreen
import com.norleria.business.screens.tools.baby.BreastpumpToolScreen
import com.norleria.business.screens.tools.baby.FoodToolScreen
import com.norleria.business.screens.tools.baby.GrowthToolScreen
import com.norleria.business.screens.tools.baby.NappyToolScreen
import com.norleria.business.screens.tools.baby.SleepToolScreen
import com.norleria.business.screens.tools.baby.TeethToolScreen
import com.norleria.business.screens.tools.bloodpressure.BloodPressureScreen
import com.norleria.business.utils.FooterItemManager
import com.norleria.carosello.Carosello
import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.commons.toSeconds
import com.norleria.data.BirthListRepository
import com.norleria.data.FertilityRepository
import com.norleria.data.ModelProvider
import com.norleria.data.PregnancyRepository
import com.norleria.data.ToolsRepository
import com.norleria.data.UserRepository
import com.norleria.imamma.IMC
import com.norleria.imamma.app_mode_switch.AppModeSwitchWrapper
import com.norleria.imamma.app_mode_switch.models.AppModeSwitch
import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.global_state.models.DashboardState
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.models.domain.error.AddPeriodAlreadyExisting
import com.norleria.models.domain.tools.AdElement
import com.norleria.models.domain.tools.BabyToolCarouselElement
import com.norleria.models.domain.tools.CalendarElement
import com.norleria.models.domain.tools.FooterElement
import com.norleria.models.domain.tools.LastUsedElement
import com.norleria.models.domain.tools.ShortcutsElement
import com.norleria.models.domain.tools.ToolCarouselElement
import com.norleria.models.domain.tools.ToolElement
import com.norleria.models.domain.tools.ToolListElement
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.enums.ShortcutType
import com.norleria.models.enums.Tool
import com.norleria.models.enums.Tool.*
import com.norleria.models.utils.UiError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import me.aartikov.alligator.Screen
import org.koin.core.component.get
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * The screen calls the ToolsActions overrides directly and receives results through the callback
 * properties below, which it assigns itself.
 */
class ToolsViewModel : AbsViewModel<ToolsScreen>(), ToolsActions {

    companion object {
        /**
         * Added to the current time when opening the add-event screen, so a new event starts ten
         * minutes from now rather than at the present minute.
         */
        private const val EVENT_MINUTES_MARGIN = 10L
    }

    /**
     * Dependencies are resolved lazily through Koin's inject, so each is looked up on first
     * access; those used in init are resolved during construction.
     */
    private val pregnancyRepository by inject<PregnancyRepository>()
    private val fertilityRepository by inject<FertilityRepository>()
    private val birthListRepository by inject<BirthListRepository>()
    private val deepLinkingManager by inject<DeepLinkingManager>()
    private val toolsRepository by inject<ToolsRepository>()
    private val userRepository by inject<UserRepository>()
    private val resources by inject<Resources>()
    private val appInteractorManager by inject<AppInteractorManager>()
    /**
     * started() in init and stopped() in onCleared tie this wrapper's active period to the
     * lifetime of this ViewModel.
     */
    val appModeSwitchWrapper by inject<AppModeSwitchWrapper>()
    private val imc by inject<IMC>()

    /**
     * ToolsActions callbacks default to empty lambdas, so calls made before the screen assigns
     * them do nothing; openRegisterMenstruationDialog is what the AddMenstruation shortcut
     * invokes.
     */
    override var scrollToTop: () -> Unit = {}
    override var openRegisterMenstruationDialog: () -> Unit = {}

    /**
     * Output channels to the screen: each rebuilt element list, user-facing errors, and the avatar
     * URL, which is an empty string when there is no picture.
     */
    var elementsChanged: (List<ToolElement>) -> Unit = {}
    var errorAction: (UiError) -> Unit = {}
    var avatarUrl: (String) -> Unit = {}

    /**
     * Created eagerly at construction from the Carosello instance fetched with get, unlike the
     * lazily injected fields above.
     */
    val nativeLogicProvider = NativeLogicProvider(get<Carosello>())

    private var isPaused = false

    init {
        // Paired with stopped() in onCleared.
        appModeSwitchWrapper.started()

        // Maps each deep-link key to a handler wrapping a function reference of this class, so a
        // link keyed "fitness" ends in fitness() and a navigation; the calls chain because
        // setUriHandler returns the manager.
        deepLinkingManager
            .setUriHandler("concorsoimamma", Contest2021UriHandler(::contest))
            .setUriHandler("fitness", FitnessUriHandler(::fitness))
            .setUriHandler("2hand", SecondHandUriHandler(::secondHandProducts))
            .setUriHandler("pharmacy", PharmapUriHandler(::pharmap))
            .setUriHandler("prebirthingcourse", BirthClassUriHandler(::birthClass))
            .setUriHandler("registration", RegistrationUriHandler(::register))
            .setUriHandler("webpage", PregnancyPageUriHandler(::pregnancyPage))

        // These handlers receive the intents that ad() submits through handleDeepLinks.
        deepLinkingManager
            .addIntentHandler(DynamicLinksIntentHandler())
            .addIntentHandler(LocalDeepLinkIntentHandler())
            .addIntentHandler(NotificationLinkIntentHandler())
        // collect suspends until viewModelScope is cancelled, so each collector needs its own
        // launch or the second one would never start.
        viewModelScope.launch {
            collectAppModeSwitchEvents()
        }

        // Consecutive equal AppState values are dropped, so update() runs only on a real state
        // change; the first emission always passes and triggers a rebuild.
        viewModelScope.launch {
            appInteractorManager.stateFlow
                .distinctUntilChanged { old: AppState, new: AppState -> old == new }
                .collect { if (!isPaused) update() }
        }
    }

    /**
     * Runs each time the screen returns. It refreshes the avatar and rebuilds the list. A missing
     * user, missing profilePictures or missing picture30 all send an empty string rather than
     * null.
     */
    override fun resumed() {
        val user = userRepository.user
        if (user == null) {
            avatarUrl("")
        } else {
            avatarUrl(user.profilePictures?.picture30 ?: "")
        }

        // Also reinstalls the repository change listeners that paused() replaced.
        isPaused = false
        update()
    }

    /**
     * Swaps both repository listeners for no-ops so list changes made while paused do not rebuild
     * elements; update() in resumed() installs the real ones again.
     */
    override fun paused() {
        isPaused = true
        toolsRepository.lastUsedChanged = { }
        toolsRepository.suggestedChanged = { }
    }

    /**
     * The wrapper is stopped after the base cleanup, and the two collectors end with
     * viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        appModeSwitchWrapper.stopped()
    }

    //region ToolsActions
    override fun profile() = switch(ProfileTabScreen.tabScreen)
    /**
     * Maps a tapped Tool to its screen; tools without a branch fall into else and are ignored.
     * PregnancyPage alone fetches first. It asks birthListRepository for the current pregnancy's
     * page and opens its OTP screen (unconfirmed) or its manage screen (confirmed), or the create
     * screen when the fetch fails (no page yet).
     */
    override fun tool(tool: Tool) {
        when (tool) {
            PregnancyPage -> {
                viewModelScope.launch {
                    birthListRepository.getPage(pregnancyRepository.currentPregnancy)
                        .either(PregnancyPageLoadedHandler(this@ToolsViewModel), PregnancyPageFailedHandler(this@ToolsViewModel))
                }
            }
            Sizes -> navigate(FetusSizeScreen())
            Contractions -> navigate(ContractionsScreen())
            Kicks -> navigate(KicksScreen())
            Hydration -> navigate(HydrationScreen())
            BodyWeight -> navigate(WeightsScreen())
            Suitcase -> navigate(SuitcaseScreen())
            Info -> navigate(InfoCategoriesScreen())
            BloodPressure -> navigate(BloodPressureScreen())
            MyDates -> navigate(MyDatesScreen())
            Exams -> navigate(ExamsScreen())
            Album -> navigate(AlbumsScreen())
            Postcard -> navigate(PostcardsScreen())
            Fitness -> navigate(FitnessScreen())
            BirthClass -> navigate(BirthClassScreen())
            Contest -> navigate(ContestScreen())
            Pharmap -> navigate(PharmapScreen())
            Bath -> navigate(BathToolScreen())
            Biberon -> navigate(BottleToolScreen())
            Breastfeeding -> navigate(BreastfeedingToolScreen())
            BreastPump -> navigate(BreastpumpToolScreen())
            Meal -> navigate(FoodToolScreen())
            Growth -> navigate(GrowthToolScreen())
            Diaper -> navigate(NappyToolScreen())
            Sleep -> navigate(SleepToolScreen())
            Teeth -> navigate(TeethToolScreen())
            else -> {}
        }
    }

    /**
     * Handles only the three shortcut types the fertility and post-partum tabs offer; any other
     * type does nothing.
     */
    override fun shortcut(shortcutType: ShortcutType) {
        when (shortcutType) {
            ShortcutType.AddNote -> note()
            ShortcutType.AddEvent -> event()
            ShortcutType.AddMenstruation -> menstruation()
            else -> {}
        }
    }

    override fun ad(url: String) {
        if (url.isNotEmpty()) {
            val deepLinkUrl = if (url.startsWith("imamma://")) url else null
            if (deepLinkUrl == null) {
                launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                Intent()
                    .putExtra("click_url", deepLinkUrl)
                    .putExtra("deep_linking_source", RegistrationSource.DashboardBanner.type)
                    .handleDeepLinks()
            }
        }
    }

    override fun calendar() {
        navigate(CalendarScreen())
    }

    /**
     * Converts the chosen date to seconds and adds a period. Only a right-side result that is
     * AddPeriodAlreadyExisting produces feedback: the menstrual-period error string is sent
     * through errorAction. Every other outcome is silent.
     */
    override fun registerMenstruation(date: LocalDate) {
        viewModelScope.launch {
            val result = fertilityRepository.addPeriod(ModelProvider.period(date.toSeconds(false)))
            if (result.isRight() && result.right() is AddPeriodAlreadyExisting) {
                errorAction(UiError(R.string.im_tools_dashboard_error_menstrual_period))
            }
        }
    }

    override fun navigateToScreen(screen: Screen) {
        navigate(screen)
    }

    /**
     * Forwards a UI action to the wrapper; any single event it produces comes back through
     * collectAppModeSwitchEvents.
     */
    fun dispatchOnAppModeSwitch(event: AppModeSwitch.Action) {
        appModeSwitchWrapper.dispatch(event)
    }

    /**
     * Only AddChild is acted on. It opens the baby creation flow inside MVIScreen with the fixed
     * ByNormalFlow arguments shown, and every other event is ignored.
     */
    private suspend fun collectAppModeSwitchEvents() {
        appModeSwitchWrapper.singleEvents
            .filter { it is AppModeSwitch.SingleEvent }
            .collect { event ->
                when (event) {
                    AppModeSwitch.SingleEvent.AddChild -> navigate(
                        MVIScreen(
                            navigationScreen = NavigationScreen.Baby.Create(
                                CreateBabyParams.ByNormalFlow(emptyList(), emptyList(), 1, 0)
                            )
                        )
                    )
                    else -> {}
                }
            }
    }

    //endregion

    internal fun update() {
        // Renders immediately from the current lists, then installs listeners. When one list
        // changes, the rebuild uses the new value for that list and reads the repository's current
        // value for the other.
        updateElements(
            toolsRepository.suggested,
            toolsRepository.lastUsed
        )
        toolsRepository.suggestedChanged = {
            updateElements(
                it,
                toolsRepository.lastUsed
            )
        }
        toolsRepository.lastUsedChanged = {
            updateElements(
                toolsRepository.suggested,
                it
            )
        }
    }

    /**
     * The footer is built first because every tab builder ends with a footer element;
     * dashboardState is read twice, once here and once to choose the tab.
     */
    private fun updateElements(suggested: List<Tool>, lastUsed: List<Tool>) {
        val footer = FooterItemManager.toolsFooterWithActions(
            this,
            lastUsed,
            pregnancyRepository.monthsInPregnancy,
            appInteractorManager.dashboardState()
        )

        // As an expression without else, this when must cover every DashboardState, so adding a
        // state requires a matching tab builder here.
        val elements = when (appInteractorManager.dashboardState()) {
            DashboardState.Fertility -> fertilityTab(suggested, footer)
            DashboardState.Pregnancy -> pregnancyTab(suggested, lastUsed, footer)
            DashboardState.PostPartum -> postPartumTab(suggested, footer)
            DashboardState.Child -> childTab(footer)
        }
        elementsChanged(elements)
    }

    /**
     * The pregnancy layout in list order is: suggested carousel, last-used row, emotions group,
     * first ad slot, pregnancy group, ready group, calendar, second ad slot and footer. It is the
     * only tab that shows lastUsed as its own element.
     */
    private fun pregnancyTab(
        suggested: List<Tool>,
        lastUsed: List<Tool>,
        footer: List<Pair<String, () -> Unit>>
    ): List<ToolElement> = listOf(
        ToolCarouselElement(
            resources.getString(R.string.im_tools_dashboard_suggested),
            suggested
        ),
        LastUsedElement(lastUsed),
        ToolListElement(
            resources.getString(R.string.im_tools_dashboard_emotions),
            listOf(
                Album,
                PregnancyPage,
                Sizes,
                Postcard
            )
        ),
        AdElement("tools_tab_1_preg"),
        ToolListElement(
            resources.getString(R.string.im_tools_dashboard_pregnancy),
            listOf(
                MyDates,
                BodyWeight,
                Kicks,
                Suitcase,
                Contractions
            )
        ),
        ToolListElement(
            resources.getString(R.string.im_tools_dashboard_ready),
            listOf(
                Exams,
                BirthClass,
                BloodPressure,
                Hydration,
                Fitness
            )
        ),
        CalendarElement,
        AdElement("tools_tab_2_preg"),
        createFooterElement(footer)
    )

    /**
     * The fertility layout shows suggested tools under the monitor title, then shortcuts for
     * menstruation, event and note, then one ad slot, the calendar and the footer; lastUsed is not
     * shown.
     */
    private fun fertilityTab(
        suggested: List<Tool>,
        footer: List<Pair<String, () -> Unit>>
    ): List<ToolElement> = listOf(
        ToolCarouselElement(
            resources.getString(R.string.im_tools_dashboard_monitor),
            suggested
        ),
        ShortcutsElement(
            listOf(
                ShortcutType.AddMenstruation,
                ShortcutType.AddEvent,
                ShortcutType.AddNote
            )
        ),
        AdElement("tools_tab_1_fert"),
        CalendarElement,
        createFooterElement(footer)
    )

    /**
     * Matches the fertility layout except for its ad key. Its footer element is built inline, the
     * same way createFooterElement builds it.
     */
    private fun postPartumTab(
        suggested: List<Tool>,
        footer: List<Pair<String, () -> Unit>>
    ): List<ToolElement> = listOf(
        ToolCarouselElement(
            resources.getString(R.string.im_tools_dashboard_monitor),
            suggested
        ),
        ShortcutsElement(
            listOf(
                ShortcutType.AddMenstruation,
                ShortcutType.AddEvent,
                ShortcutType.AddNote
            )
        ),
        AdElement("tools_tab_1_postp"),
        CalendarElement,
        FooterElement(appInteractorManager.currentModeName(), footer)
    )

    /**
     * Built as a mutable list so the mother group can be appended conditionally. The footer is
     * added afterwards so it stays last whether or not that group is present.
     */
    private fun childTab(footer: List<Pair<String, () -> Unit>>): List<ToolElement> = mutableListOf<ToolElement>(
        BabyToolCarouselElement,
        ToolListElement(
            resources.getString(R.string.Instruments_Category_Nutrition),
            listOf(
                Breastfeeding,
                Biberon,
                BreastPump,
                Meal
            )
        ),
        AdElement("baby_tools_1"),
        ToolListElement(
            resources.getString(R.string.Instruments_Category_Welfare),
            listOf(
                Growth,
                Diaper,
                Sleep,
                Bath,
                Teeth
            )
        ),
        AdElement("baby_tools_2")
    ).apply {
        // The mother tool group is added for every fertility state except NoCondition.
        if (appInteractorManager.fertilityState() !is FertilityState.NoCondition) {
            add(
                ToolListElement(
                    resources.getString(R.string.Instruments_Category_Mother),
                    listOf(
                        Fitness,
                        BodyWeight,
                        Hydration,
                        BloodPressure
                    )
                )
            )
        }

        add(FooterElement(appInteractorManager.currentModeName(), footer))
    }

    /**
     * Pairs the footer actions with the current mode name. Used by the pregnancy and fertility
     * tabs.
     */
    private fun createFooterElement(footer: List<Pair<String, () -> Unit>>): FooterElement =
        FooterElement(
            appInteractorManager.currentModeName(),
            footer
        )

    /**
     * For example, at 14:55 the add-event screen receives the seconds value for 15:05.
     */
    private fun event() {
        val now = LocalDateTime.now().plusMinutes(EVENT_MINUTES_MARGIN)
        navigate(AddEventScreen(now.toSeconds(true)))
    }

    /**
     * Passes today's date, converted to seconds, to the add-note screen.
     */
    private fun note() {
        val today = LocalDate.now()
        navigate(AddNoteScreen(today.toSeconds(false)))
    }

    /**
     * The screen provides the dialog by assigning openRegisterMenstruationDialog; this ViewModel
     * only triggers it.
     */
    private fun menstruation() {
        openRegisterMenstruationDialog()
    }

    private fun contest() {
        navigate(ContestScreen())
    }

    private fun secondHandProducts() = navigate(SecondHandProductsScreen())
    private fun pharmap() = navigate(PharmapScreen())
    private fun birthClass() = navigate(BirthClassScreen())
    private fun fitness() = navigate(FitnessScreen())
    /**
     * Deep-link target for registration. It opens the personal registration step using the user's
     * gender and fertility state from imc's app interactor manager. A null source gives a null app
     * source; any other source is converted with RegistrationSource.toAppSource.
     */
    private fun register(source: RegistrationSource?) {
        navigate(
            MVIScreen(
                navigationScreen = NavigationScreen.Registration.Personal(
                    RegistrationObject.Builder(
                        imc.appInteractorManager().state().userGender,
                        imc.appInteractorManager().fertilityState(),
                        source?.let { RegistrationSource.toAppSource(it) }
                    )
                )
            )
        )
    }

    /**
     * Deep-link counterpart of the PregnancyPage tool. It does the same fetch and opens the same
     * screens, but only after a one-second delay.
     */
    private fun pregnancyPage() {
        viewModelScope.launch {
            delay(1000)
            birthListRepository.getPage(pregnancyRepository.currentPregnancy).either(
                PregnancyPageLoadedHandler(this@ToolsViewModel), PregnancyPageFailedHandler(this@ToolsViewModel)
            )
        }
    }

    /**
     * Lets ad() submit the intent it builds to the deep linking manager using receiver syntax.
     */
    private fun Intent.handleDeepLinks() {
        deepLinkingManager.submitIntent(this)
    }
}
