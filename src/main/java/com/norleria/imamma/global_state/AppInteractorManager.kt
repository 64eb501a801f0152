/*
 * Holds the app's global state and navigation. Setter calls become AppInteractor.AppIntent values
 * on a shared flow. While started, a main-thread scope forwards those intents, the bootstrapper
 * list and repository children into AppInteractor, which owns the state. Getters read the
 * interactor's current state value directly. Navigation keeps one ComponentBackStack per
 * NavigationStack, with one marked current: navigate pushes routes, back and backTo pop them, and
 * the Router is told about each step.
 */
package com.norleria.imamma.global_state

import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.global_state.models.DashboardState
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.global_state.models.User
import com.norleria.imamma.global_state.models.childrenSortedFromYoungestToOldest
import com.norleria.imamma.global_state.models.currentModeName
import com.norleria.imamma.global_state.models.currentModeNameForScreen
import com.norleria.imamma.global_state.models.dashboardState
import com.norleria.imamma.navigation.ComponentBackStack
import com.norleria.imamma.navigation.NavigationBuilder
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.navigation.NavigationStack
import com.norleria.imamma.navigation.PopOptions
import com.norleria.imamma.navigation.Router
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.videos.repository.VideosRepository
import kotlin.reflect.KClass
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

class AppInteractorManager(
    internal val appInteractor: AppInteractor,
    internal val childrenRepository: ChildrenRepository,
    private val videosRepository: VideosRepository,
    private val developmentStagesRepository: DevelopmentStagesRepository
) : AppInteractorManagerInterface {
    /**
     * Stays null until setRouter, so navigation calls before then still change the back stacks but
     * nothing is shown.
     */
    private var router: Router? = null
    /**
     * Non-null exactly between start and stop, and used as the started flag by start and dispatch.
     */
    private var startStopCoroutineScope: CoroutineScope? = null

    /**
     * With an unbounded extra buffer, emits never suspend and tryEmit never fails for lack of
     * space. A MutableSharedFlow without replay still drops values emitted while it has no
     * subscriber.
     */
    private val sharedFlow: MutableSharedFlow<AppInteractor.AppIntent> =
        MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE)
    internal val intents: SharedFlow<AppInteractor.AppIntent> = sharedFlow

    val stateFlow: StateFlow<AppState> get() = appInteractor.state

    /**
     * Replaced as a whole immutable map on each change. An entry is added only the first time
     * switchTo sees a stack.
     */
    private val componentBackStacks = atomic<Map<NavigationStack, ComponentBackStack>>(emptyMap())
    /**
     * Holds a single listener. Each call to dashboardStateAction replaces the previous one.
     */
    private val dashboardStateAction = atomic<((DashboardState) -> Unit)?>(null)
    /**
     * The stack that navigate, back and backTo act on. The initial instance is not in
     * componentBackStacks until a switchTo registers one.
     */
    private val currentComponentBackStack = atomic(ComponentBackStack())

    /**
     * Lazy, so the builder is created on the first navigate or backTo rather than during
     * construction.
     */
    private val navigationBuilder by lazy {
        NavigationBuilder(
            appInteractorManager = this,
            videosRepository = videosRepository,
            developmentStagesRepository = developmentStagesRepository
        )
    }

    /**
     * Calling start twice does nothing the second time, so collectors are never duplicated.
     */
    fun start() {
        if (startStopCoroutineScope != null) {
            return
        }
        startStopCoroutineScope =
            CoroutineScope(Dispatchers.Main).apply {
                // All four collectors are children of this job, so cancelling the scope in stop
                // ends every one of them.
                launch {
                    launch {
                        intents.collect {
                            appInteractor.emit(it)
                        }
                    }
                    launch {
                        // bootstrapper is read only when this coroutine runs, so assign it before
                        // calling start.
                        bootstrapper.asFlow().collect(appInteractor::emit)
                    }
                    launch {
                        // The mode preference request is emitted straight to the interactor.
                        // Children collection starts one second later, so the first SetChildren
                        // comes after that request.
                        appInteractor.emit(AppInteractor.AppIntent.ReadCurrentAppModePreference)
                        delay(1000)
                        childrenRepository.getAllFlow.collect {
                            setChildren(it)
                        }
                    }
                    // The first state always passes distinctUntilChanged, so a registered listener
                    // gets an initial dashboard state. After that, changes to other fields such as
                    // children are ignored.
                    launch {
                        // Notify the dashboard only when the app mode or fertility state changes
                        appInteractor.state.distinctUntilChanged { old, new ->
                            old.appMode == new.appMode && old.fertilityState == new.fertilityState
                        }.collect { state ->
                            dashboardStateAction.value?.invoke(state.dashboardState())
                        }
                    }
                }
            }
    }

    /**
     * Resetting to null lets a later start build a new scope with fresh collectors.
     */
    fun stop() {
        if (startStopCoroutineScope?.isActive == true) {
            startStopCoroutineScope?.cancel()
        }
        startStopCoroutineScope = null
    }

    /**
     * Emitted to the interactor in list order once start's coroutine runs.
     */
    var bootstrapper: List<AppInteractor.AppIntent> = emptyList()

    /**
     * While started, the emit runs in a coroutine on the main scope. While stopped, tryEmit is
     * called from the caller's thread, and since nothing collects then, the intent is not kept.
     */
    private fun dispatch(appIntent: AppInteractor.AppIntent) {
        val launched = startStopCoroutineScope?.launch {
            sharedFlow.emit(appIntent)
        }
        if (launched == null) {
            sharedFlow.tryEmit(appIntent)
        }
    }

    override fun setUser(user: User) = dispatch(AppInteractor.AppIntent.SetUser(user))

    override fun loggedOut() = dispatch(AppInteractor.AppIntent.LoggedOut)

    override fun setFertility() = dispatch(AppInteractor.AppIntent.Fertility)

    override fun setNoCondition() = dispatch(AppInteractor.AppIntent.NoCondition)

    override fun setPostPartum() = dispatch(AppInteractor.AppIntent.PostPartum)

    override fun setGender(genderType: GenderType) =
        dispatch(AppInteractor.AppIntent.SetGender(genderType))

    override fun setPregnancy(
        months: Int,
        weeks: Int,
        birthMonth: Int,
        trimester: Int,
        twins: Boolean
    ) = dispatch(
        AppInteractor.AppIntent.Pregnancy(
            months,
            weeks,
            birthMonth,
            trimester,
            twins
        )
    )

    override fun fertilityState(): FertilityState = appInteractor.stateValue().fertilityState

    override fun dashboardState(): DashboardState = appInteractor.stateValue().dashboardState()

    /**
     * The block is invoked on the main dispatcher by the collector launched in start, and once with
     * the current state when registered while started.
     */
    override fun dashboardStateAction(block: (DashboardState) -> Unit) {
        dashboardStateAction.update { block }
        startStopCoroutineScope?.launch {
            block(appInteractor.stateValue().dashboardState())
        }
    }

    /**
     * Switching to the splash stack first puts the initial screen's route on that stack's back
     * stack.
     */
    override fun setRouter(
        router: Router,
        initialScreen: NavigationScreen
    ) {
        this.router = router
        switchTo(NavigationStack.SplashScreen)
        navigate(initialScreen)
    }

    internal fun setChildren(children: List<Child>) =
        dispatch(AppInteractor.AppIntent.SetChildren(children))

    override fun children(): List<Child> = appInteractor.stateValue().children

    override fun childrenSortedFromYoungestToOldest(): List<Child> =
        appInteractor.stateValue().childrenSortedFromYoungestToOldest()

    /**
     * Only child mode carries a child; user mode yields null.
     */
    override fun currentChild(): Child? =
        when (val appMode = appMode()) {
            is AppMode.Child -> appMode.child
            AppMode.User -> null
        }

    override fun appMode(): AppMode = appInteractor.stateValue().appMode

    override fun setAppMode(appMode: AppMode) = dispatch(AppInteractor.AppIntent.SetAppMode(appMode))

    fun currentModeNameForScreen(screen: String): String =
        appInteractor.state.value.currentModeNameForScreen(screen)

    override fun state(): AppState = appInteractor.stateValue()

    override fun currentModeName(): String = appInteractor.stateValue().currentModeName()

    /**
     * An existing stack is reused with its history. For example, after switchTo(A), pushes,
     * switchTo(B) and switchTo(A) again, A's earlier routes are back. An unknown stack gets a
     * fresh ComponentBackStack that becomes current and is registered.
     */
    override fun switchTo(navigationStack: NavigationStack) {
        componentBackStacks.value[navigationStack].also { componentBackStack ->
            if (componentBackStack != null) {
                currentComponentBackStack.update { componentBackStack }
            } else {
                currentComponentBackStack.update { ComponentBackStack() }
                componentBackStacks.update { old ->
                    mapOf(navigationStack to currentComponentBackStack.value) + old
                }
            }
        }
    }

    /**
     * Only the current stack is cleared; stacks stored for other NavigationStack values keep their
     * routes.
     */
    override fun clearBackStack() = currentComponentBackStack.value.clear()

    /**
     * A stack never passed to switchTo has no entry, so this does nothing.
     */
    override fun clearBackStack(navigationStack: NavigationStack) {
        componentBackStacks.value[navigationStack]?.clear()
    }

    /**
     * Routes with addToBackStack false are still shown by the router but are never pushed, so back
     * skips them.
     */
    override fun navigate(navigationScreen: NavigationScreen) {
        val route = navigationBuilder.screenToRoute(navigationScreen)
        if (route.addToBackStack) {
            currentComponentBackStack.value.push(route)
        }
        router?.navigate(route)
    }

    /**
     * When pop yields no route, the stack is cleared and the system back action is left to the
     * router.
     */
    override fun back() {
        val route = currentComponentBackStack.value.pop()
        route?.let {
            router?.back(it)
        } ?: run {
            currentComponentBackStack.value.clear()
            router?.systemBack()
        }
    }

    /**
     * The screen class is mapped to its route class before popping, because the back stack holds
     * routes. If popTo yields nothing, the stack is cleared and a system back follows, as in back.
     */
    internal fun backTo(
        screenClass: KClass<out NavigationScreen>,
        popOptions: PopOptions = PopOptions()
    ) {
        val routeClass = navigationBuilder.screenClassToRouteClass(screenClass)
        currentComponentBackStack.value.popTo(routeClass, popOptions)?.let {
            router?.backTo(it)
        } ?: run {
            currentComponentBackStack.value.clear()
            router?.systemBack()
        }
    }
}
