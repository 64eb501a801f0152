/*
 * Sends NavigationCommand events from a SingleLiveEvent to an alligator Navigator while tracking a
 * gdx-ai StackStateMachine of NavState. initNavigation must run first, because it creates the
 * machine and subscribes. Forward, replace, reset and tab moves pass checkPrecondition first. Back
 * moves call navigationBack and then pop the machine unless it is in NavState.App.
 */
package com.norleria.business.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.badlogic.gdx.ai.fsm.StackStateMachine
import com.badlogic.gdx.ai.msg.Telegram
import com.norleria.business.GlobalPreconditions
import com.norleria.business.R
import com.norleria.business.logic.startup.NavState
import com.norleria.business.screens.generic.TabScreen
import com.norleria.business.utils.NavigationCommand
import com.norleria.business.utils.SingleLiveEvent

import kotlin.reflect.KClass

import me.aartikov.alligator.Navigator
import me.aartikov.alligator.Screen
import me.aartikov.alligator.TransitionType
import me.aartikov.alligator.exceptions.NavigationException
import me.aartikov.alligator.listeners.NavigationErrorListener

import org.koin.core.component.KoinComponent

interface ViewNavigationController : KoinComponent, NavigationErrorListener {

	val navigator: Navigator

	/**
	 * Only launchIntent uses this; when it is null, intents are skipped without notice.
	 */
	val navContext: Context?

	var stateMachine: StackStateMachine<ViewNavigationController, NavState>?

	fun back(command: NavigationCommand.Back) {
		command.screenResult?.let {
			navigator.goBackWithResult(it)
		} ?: navigator.goBack()
		navigationBack()
		stateMachine?.run {
			// NavState.App is never popped, so going back inside the app leaves the machine where
			// it is. Any other state reverts to the one below it on the stack.
			if (!isInState(NavState.App)) {
				revertToPreviousState()
			}
		}
	}

	fun navigationBack()

	fun <T : Screen> backTo(command: NavigationCommand.BackTo<T>) {
		command.screenResult?.let {
			navigator.goBackToWithResult(command.screenClass, it)
		} ?: navigator.goBackTo(command.screenClass)
		// Same order as back: the navigator call, then the hook, then the conditional pop.
		navigationBack()
		stateMachine?.run {
			if (!isInState(NavState.App)) {
				revertToPreviousState()
			}
		}
	}

	/**
	 * Screens with no entry in GlobalPreconditions always pass. Otherwise the first predicate that
	 * returns false gives false, and the predicates after it are not evaluated.
	 */
	fun checkPrecondition(transitionType: TransitionType?, screenClass: KClass<out Screen>): Boolean {
		if (GlobalPreconditions.globalScreenPreconditions.containsKey(screenClass)) {
			// The one always-true fallback predicate lets a key mapped to null pass.
			val predList = GlobalPreconditions.globalScreenPreconditions[screenClass] ?: listOf{t,s->true}
			predList.forEach {
				if (!it(transitionType, screenClass)) {
					return false
				}
			}
		}
		return true
	}

	override fun onNavigationError(e: NavigationException) = Unit

	fun close(command: NavigationCommand.Finish) {
		command.screenResult?.let {
			navigator.finishWithResult(it)
		} ?: navigator.finish()
	}

	fun initNavigation(
		lifecycleOwner: LifecycleOwner,
		singleLiveEvent: SingleLiveEvent<NavigationCommand>,
		state: NavState = NavState.Splash
	) {
		// Each call replaces any earlier machine with a new one that starts in state, which
		// defaults to NavState.Splash.
		stateMachine = StackStateMachine(this, state)
		singleLiveEvent.observe(lifecycleOwner) { command ->
			try {
				when (command) {
					is NavigationCommand.To -> to(command)
					is NavigationCommand.Back -> this.back(command)
					is NavigationCommand.BackTo<*> -> this.backTo(command)
					is NavigationCommand.Replace -> this.replace(command)
					is NavigationCommand.Reset -> this.reset(command)
					is NavigationCommand.SwitchTo -> this.switchTo(command)
					is NavigationCommand.Finish -> this.close(command)
					is NavigationCommand.ToIntent -> launchIntent(command)
					is NavigationCommand.AdvanceState ->nextState(command)
				}
			} catch (e: Exception) {
				// Failures are only printed, so the observer keeps running and later commands are
				// still handled.
				e.printStackTrace()
			}
		}
	}

	fun launchIntent(command: NavigationCommand.ToIntent) {
		navContext?.let {
			try {
				ContextCompat.startActivity(it, command.intent, command.options)
			} catch (e: ActivityNotFoundException) {
				// A missing target activity is shown to the user as a long toast instead of being
				// thrown.
				Toast.makeText(it, R.string.activity_not_found, Toast.LENGTH_LONG).show()
			}
		}
	}

	// Sends the message to the state machine if present; otherwise just updates the current state
	fun nextState(command: NavigationCommand.AdvanceState) {
		var handled: Boolean? = null
		command.message?.toInt()?.let { msg ->
			val telegram = Telegram()
			telegram.message = msg
			handled = stateMachine?.handleMessage(telegram)
		}
		// Only a missing message or machine leads to update. A message the machine declines sets
		// handled to false, not null, so update is skipped then too.
		if (handled == null) {
			stateMachine?.update()
		}
	}

	fun to(command: NavigationCommand.To) {
		if (checkPrecondition(TransitionType.FORWARD, command.screen::class)) {
			navigator.goForward(command.screen)
		}
	}

	fun replace(command: NavigationCommand.Replace) {
		if (checkPrecondition(TransitionType.REPLACE, command.screen::class)) {
			navigator.replace(command.screen)
		}
	}

	fun reset(command: NavigationCommand.Reset) {
		if (checkPrecondition(TransitionType.RESET, command.screen::class)) {
			navigator.reset(command.screen)
		}
	}

	fun switchTo(command: NavigationCommand.SwitchTo) {
		// Preconditions are looked up by the class of the tab's innerScreen, with no transition
		// type.
		if (checkPrecondition(null, (command.screen as TabScreen).innerScreen::class)) {
			navigator.switchTo(command.screen)
		}
	}
}
