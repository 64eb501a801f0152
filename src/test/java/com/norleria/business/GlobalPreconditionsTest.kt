/*
 * Checks ViewNavigationController.checkPrecondition for a forward navigation to a screen class, in
 * a Koin container built from the app's own module declarations with preferences held in memory.
 * The controller is an object whose navigator throws, as only the check itself is asked. A
 * subscriber on the EventBus from Koin collects every Event posted, so each test compares the
 * refusal events with what it expects. Tests flip preference keys or the connectivity state
 * between checks and clear the list before the next expectations.
 */
package com.norleria.business

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.badlogic.gdx.ai.fsm.StackStateMachine
import com.norleria.androidContext as appContext
import com.norleria.business.logic.startup.NavState
import com.norleria.business.navigation.ViewNavigationController
import com.norleria.business.screens.community.ChatScreen
import com.norleria.business.screens.pregnancy.FetusLoadScreen
import com.norleria.business.screens.pregnancy.tools.mydates.MyDatesScreen
import com.norleria.business.screens.pregnancy.tools.postcards.PostcardScreen
import com.norleria.business.screens.tools.ToolsScreen
import com.norleria.business.screens.tools.baby.NappyToolScreen
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.events.Event
import com.norleria.imamma.AuthRepositoryDefinition
import com.norleria.imamma.IMC
import com.norleria.imamma.Objects3dRepositoryDefinition
import com.norleria.imamma.UserRepositoryDefinition
import com.norleria.imamma.WorkersModuleDefinition
import com.norleria.imamma.errorsModuleDeclaration
import com.norleria.imamma.imEventsModuleDeclaration
import com.norleria.imamma.imcModuleDeclaration
import com.norleria.imamma.parsingModuleDeclaration
import com.norleria.imamma.settingsModule
import com.norleria.models.Events
import com.norleria.models.enums.PremiumCustomType
import com.norleria.network.apiModule
import com.norleria.network.networkingModule
import kotlin.reflect.KClass
import me.aartikov.alligator.Navigator
import me.aartikov.alligator.Screen
import me.aartikov.alligator.TransitionType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Which screens a navigation may open, checked the way ViewNavigationController checks them
 * against GlobalPreconditions, with the events a refusal posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalPreconditionsTest {

    /**
     * Filled in post order and compared whole with assertEquals.
     */
    private val events = mutableListOf<Any>()
    private val subscriber = object {
        // With no thread mode given, EventBus delivers on the posting thread, so events are
        // already in the list when checkPrecondition returns.
        @Subscribe
        fun on(event: Event) {
            events += event
        }
    }

    private val controller = object : ViewNavigationController {
        // Throws on use, so a check that tried to navigate would fail the test.
        override val navigator: Navigator get() = throw UnsupportedOperationException()
        override val navContext: Context? = null
        override var stateMachine: StackStateMachine<ViewNavigationController, NavState>? = null
        override fun navigationBack() {}
    }

    private lateinit var preferences: Preferences

    /**
     * True when the screen may open, false on a refusal.
     */
    private fun opens(screen: KClass<out Screen>) = controller.checkPrecondition(TransitionType.FORWARD, screen)

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Sets the package-level androidContext, imported here as appContext, to the test
        // application before Koin starts.
        appContext = context
        // The definitions the checks reach, as AppClass registers them (preferences in memory).
        IMC.startKoin {
            androidContext(context)
            modules(
                memoryPreferencesModule,
                settingsModule("http://localhost", false),
                module(moduleDeclaration = imEventsModuleDeclaration),
                module(moduleDeclaration = imcModuleDeclaration),
                module(moduleDeclaration = errorsModuleDeclaration),
                module(moduleDeclaration = parsingModuleDeclaration),
                module(moduleDeclaration = WorkersModuleDefinition),
                networkingModule,
                apiModule,
                module {
                    single(definition = AuthRepositoryDefinition)
                    single(definition = UserRepositoryDefinition)
                    single(definition = Objects3dRepositoryDefinition)
                }
            )
        }
        // The same MemoryPreferences instance the checks read, so the tests' puts change what they
        // see.
        preferences = GlobalContext.get().get()
        // Registered only after Koin starts, as the bus comes from it, and unregistered before
        // Koin stops.
        GlobalContext.get().get<EventBus>().register(subscriber)
    }

    @After
    fun tearDown() {
        GlobalContext.get().get<EventBus>().unregister(subscriber)
        stopKoin()
    }

    @Test
    fun screensWithoutPreconditionsAlwaysOpen() {
        assertTrue(opens(ToolsScreen::class))
        assertTrue(events.isEmpty())
    }

    @Test
    fun registeredOnlyScreensNeedARegisteredUser() {
        assertFalse(opens(MyDatesScreen::class))
        assertFalse(opens(PostcardScreen::class))
        // Each refusal posts its own event: MyDates a PremiumCustomEvent with its type, Postcard
        // the plain PremiumFeatureEvent.
        assertEquals(listOf(Events.PremiumCustomEvent(PremiumCustomType.MyDates), Events.PremiumFeatureEvent), events)

        // Setting the registered flag lets both screens open with no event posted.
        preferences.put("im_prefs_auth_registered", true)
        events.clear()
        assertTrue(opens(MyDatesScreen::class))
        assertTrue(opens(PostcardScreen::class))
        assertTrue(events.isEmpty())
    }

    @Test
    fun communityScreensNeedALoginOfToday() {
        // With no auth token stored, the chat is refused with a login request.
        assertFalse(opens(ChatScreen::class))
        assertEquals(listOf(Events.ShouldLoginEvent), events)

        // Any stored token value is enough here for the check to pass.
        preferences.put("im_prefs_auth_token", "token")
        events.clear()
        assertTrue(opens(ChatScreen::class))
        assertTrue(events.isEmpty())
    }

    @Test
    fun babyToolsNeedChildModeBeforeAnyOtherCheck() {
        // In user mode the registered check after the child-mode one is not even reached.
        assertFalse(opens(NappyToolScreen::class))
        // Exactly one event: the refusal stops at the first failing check.
        assertEquals(listOf(Events.BabyNotSelectedEvent), events)
    }

    @Test
    fun the3dFetusNeedsAConnectionOrStoredObjects() {
        // Robolectric starts with an active network, so the screen opens.
        assertTrue(opens(FetusLoadScreen::class))

        val connectivity = ApplicationProvider.getApplicationContext<Application>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Removing the active network makes the same check refuse and post the no-connection
        // event.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(opens(FetusLoadScreen::class))
        assertEquals(listOf(Events.Fetus3DNoConnection), events)
    }
}
