package com.norleria.business.logic.startup

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.badlogic.gdx.ai.fsm.StackStateMachine
import com.norleria.business.DashboardScreenDefinition
import com.norleria.business.memoryPreferencesModule
import com.norleria.business.navigation.ViewNavigationController
import com.norleria.business.screens.generic.TabScreen
import com.norleria.business.utils.NavigationCommand
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.tasksModule
import com.norleria.database.databaseModule
import java.time.Duration
import me.aartikov.alligator.Navigator
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start-up flow through ViewNavigationController and the NavState machine, driven the way
 * AdvanceState commands drive it. The enum constants keep the Koin objects they resolve first, so
 * every case runs against one container, in this one test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavStateTest {

    private val commands = mutableListOf<String>()

    private val navigator = object : Navigator {
        override fun goForward(screen: Screen) { commands += "to ${name(screen)}" }
        override fun goBack() { commands += "back" }
        override fun goBackWithResult(result: ScreenResult) { commands += "back" }
        override fun goBackTo(screenClass: Class<out Screen>) { commands += "backTo ${screenClass.simpleName}" }
        override fun goBackToWithResult(screenClass: Class<out Screen>, result: ScreenResult) { commands += "backTo ${screenClass.simpleName}" }
        override fun replace(screen: Screen) { commands += "replace ${name(screen)}" }
        override fun reset(screen: Screen) { commands += "reset ${name(screen)}" }
        override fun switchTo(screen: Screen) { commands += "switchTo ${name(screen)}" }
        override fun finish() { commands += "finish" }
        override fun finishWithResult(result: ScreenResult) { commands += "finish" }
    }

    private fun name(screen: Screen) =
        if (screen is TabScreen) "tab " + screen.innerScreen::class.simpleName else screen::class.simpleName!!

    private val controller = object : ViewNavigationController {
        override val navigator: Navigator = this@NavStateTest.navigator
        override val navContext: Context? = null
        override var stateMachine: StackStateMachine<ViewNavigationController, NavState>? = null
        override fun navigationBack() {}
    }

    private fun startFromSplash() {
        commands.clear()
        controller.stateMachine = StackStateMachine(controller, NavState.Splash)
    }

    private fun advance(message: Int? = null) = controller.nextState(NavigationCommand.AdvanceState(message))

    /** Runs the main looper until the coroutine that reads the database has moved the machine. */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun splashMovesOnByTheStoredAppStatus() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(memoryPreferencesModule, tasksModule, databaseModule, module {
                single { EventBus() }
                factory(definition = DashboardScreenDefinition)
            })
        }
        val preferences = GlobalContext.get().get<Preferences>()

        // A medic migration wins over any status: reset to the medic landing, the machine stays.
        preferences.put("im_prefs_migration_medic", true)
        preferences.put("im_prefs_app_status", 2)
        startFromSplash()
        advance()
        assertEquals(listOf("reset MedicLandingScreen"), commands)
        assertEquals(NavState.Splash, controller.stateMachine!!.currentState)
        preferences.put("im_prefs_migration_medic", false)

        // Status 1 (permissions reached) is promoted to 2 and opens the dashboard tab.
        preferences.put("im_prefs_app_status", 1)
        startFromSplash()
        advance()
        assertEquals(2, preferences.get("im_prefs_app_status", 0))
        assertEquals(NavState.App, controller.stateMachine!!.currentState)
        assertEquals(listOf("switchTo tab DashboardScreen"), commands)

        // Any later status goes straight to the dashboard tab as well.
        startFromSplash()
        advance()
        assertEquals(NavState.App, controller.stateMachine!!.currentState)
        assertEquals(listOf("switchTo tab DashboardScreen"), commands)

        // Status 0 with no user data in the database starts the welcome wizard.
        preferences.put("im_prefs_app_status", 0)
        startFromSplash()
        advance()
        idleUntil { controller.stateMachine!!.currentState != NavState.Splash }
        assertEquals(NavState.Welcome, controller.stateMachine!!.currentState)
        assertEquals(listOf("reset WizardWelcomeScreen"), commands)

        // From the welcome screen, a new user chooses a status; the flag for new users is set.
        advance(NavState.MESSAGE_NEW_USER)
        assertEquals(NavState.StatusChoice, controller.stateMachine!!.currentState)
        assertEquals(true, isNewOrDeletedUser)
        advance(NavState.MESSAGE_FERTILITY)
        assertEquals(NavState.FertilityConfirm, controller.stateMachine!!.currentState)
        assertEquals("to WizardFertilityScreen", commands.last())

        // A message the state does not know is not handled and changes nothing.
        advance(NavState.MESSAGE_DELETE_USER)
        assertEquals(NavState.FertilityConfirm, controller.stateMachine!!.currentState)

        // Entering Permissions stores status 1, so the next launch skips the wizard.
        controller.stateMachine!!.changeState(NavState.Permissions)
        assertEquals(1, preferences.get("im_prefs_app_status", 0))
        advance()
        assertEquals(NavState.App, controller.stateMachine!!.currentState)
        assertEquals("switchTo tab DashboardScreen", commands.last())

        // Confirming the pregnancy date twice while its loader shows pushes one loader, and moves on once.
        controller.stateMachine!!.changeState(NavState.PregnancyDateConfirm)
        commands.clear()
        advance()
        advance()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("one loader, one move: $commands", 1 to 1, commands.count { it == "to LoaderScreen" } to commands.count { it.startsWith("reset ") })
    }
}
