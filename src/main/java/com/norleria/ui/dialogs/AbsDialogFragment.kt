/*
 * Base dialog fragment that ties a dialog screen to its view model, the way AbsFragment does for
 * full screens: it inflates the layout, hands the screen arguments to the view model on a fresh
 * start, forwards the lifecycle to it, sends its navigation commands to the hosting activity, and
 * passes the back key to onBackPressed before asking the view model to go back.
 */
package com.norleria.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.navigation.ViewComponent
import com.norleria.business.navigation.ViewNavigationController
import com.norleria.business.utils.NavigationCommand
import kotlinx.coroutines.launch
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResolver
import org.koin.android.ext.android.getDefaultScope

/**
 * Subclasses supply vm and layout. Every hook below, from onCreateDialog on, reads vm, so vm must
 * already be available when the dialog is built.
 */
abstract class AbsDialogFragment<S : Screen, T : AbsViewModel<S>> : DialogFragment(), ViewComponent<T> {

    /**
     * This is null when the host activity does not implement ViewNavigationController, and then
     * every navigation call in this class does nothing.
     */
    val viewNavigationController: ViewNavigationController?
        get() = activity as? ViewNavigationController

    protected val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    /**
     * Returning false keeps the back key from reaching the view model, as in AbsFragment.
     */
    open fun onBackPressed(): Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Every back key event, down and up, is consumed, so the dialog's own cancel-on-back
            // never runs. Any other key returns false and keeps its default handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                // Only the up event acts, so one press is handled once. onBackPressed is asked
                // first and can stop it.
                if (event.action == KeyEvent.ACTION_UP && this@AbsDialogFragment.onBackPressed()) {
                    // beforeBack runs inside the view model's scope. When it returns false, the
                    // dialog stays open and onBack is not called.
                    vm.viewModelScope.launch {
                        if (vm.beforeBack()) {
                            vm.onBack()
                            // vm.results is read after onBack has run, so any results onBack sets
                            // travel with the Back command.
                            viewNavigationController?.back(NavigationCommand.Back(vm.results))
                        }
                    }
                }
                true
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen is rebuilt from arguments only on a fresh start with non-empty arguments.
        // Clearing them afterwards means a later view recreation in this same instance skips
        // firstInit.
        if (savedInstanceState == null && arguments?.isEmpty == false) {
            vm.arguments = getDefaultScope().get<ScreenResolver>().getScreen(this)
            arguments?.clear()
            vm.firstInit()
        }
        // LiveData and Flow commands take the same path. The Flow is collected only while the view
        // is at least started, so commands emitted earlier are picked up once it starts.
        vm.navigation.observe(viewLifecycleOwner) { launchNavigationCommand(it) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            vm.flowNavigation.collect { launchNavigationCommand(it) }
        }
    }

    private fun launchNavigationCommand(it: NavigationCommand) {
        when (it) {
            is NavigationCommand.To -> viewNavigationController?.to(it)
            is NavigationCommand.Back -> vm.viewModelScope.launch {
                // Back and BackTo first wait for beforeBack and are dropped if it returns false.
                // Every other command goes straight to the controller.
                if (vm.beforeBack()) viewNavigationController?.back(it)
            }
            is NavigationCommand.BackTo<*> -> vm.viewModelScope.launch {
                if (vm.beforeBack()) viewNavigationController?.backTo(it)
            }
            is NavigationCommand.Replace -> viewNavigationController?.replace(it)
            is NavigationCommand.Reset -> viewNavigationController?.reset(it)
            is NavigationCommand.SwitchTo -> viewNavigationController?.switchTo(it)
            is NavigationCommand.Finish -> viewNavigationController?.close(it)
            is NavigationCommand.ToIntent -> viewNavigationController?.launchIntent(it)
            is NavigationCommand.AdvanceState -> viewNavigationController?.nextState(it)
        }
    }

    /**
     * The view model hears started, resumed and paused, each after the super call. Stop and
     * destroy are not forwarded here.
     */
    override fun onStart() {
        super.onStart()
        vm.started()
    }

    override fun onResume() {
        super.onResume()
        vm.resumed()
    }

    override fun onPause() {
        super.onPause()
        vm.paused()
    }
}
