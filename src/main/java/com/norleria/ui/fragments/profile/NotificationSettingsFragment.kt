/*
 * Shows the notification settings screen as Compose content inside a view-based fragment. The
 * fragment binds a layout holding a compose view and, after the base setup in onViewCreated, sets
 * content that collects the view model's state. The current state subtype decides which of two
 * settings panels is drawn, and each toggle passes its new value to a matching view model method.
 */
package com.norleria.ui.fragments.profile

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.business.logic.notification_settings.NotificationSettingsState
import com.norleria.business.logic.notification_settings.NotificationSettingsViewModel
import com.norleria.business.screens.profile.NotificationSettingsScreen
import com.norleria.ui.R
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.notification_settings.NotificationSettingsToolbar
import com.norleria.ui.notification_settings.UserWithConditionSettings
import com.norleria.ui.notification_settings.UserWithoutConditionSettings
import org.koin.android.ext.android.inject

class NotificationSettingsFragment :
    AbsFragment<NotificationSettingsScreen, NotificationSettingsViewModel>() {

    /**
     * Resolved lazily through Koin on first access.
     */
    override val vm by inject<NotificationSettingsViewModel>()

    override val layout: Int = R.layout.compose_view

    override fun bind(view: View): ViewBinding {
        return ComposeViewBinding.bind(view)
    }

    /**
     * Null when the base binding is unset or of another type, in which case setContent draws
     * nothing.
     */
    private val composeBinding: ComposeViewBinding?
        get() = _binding as? ComposeViewBinding

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The base call runs first; setContent only draws if the binding it then reads is a
        // ComposeViewBinding.
        super.onViewCreated(
            view,
            savedInstanceState
        )
        setContent()
    }

    private fun setContent() {
        composeBinding?.root?.setContent {

            // Each new viewState value recomposes this block, so the panel switches when the state
            // subtype changes.
            val state = vm.viewState.collectAsState()

            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsWithImePadding(),
                topBar = { NotificationSettingsToolbar { activity?.onBackPressed() } }
            ) { innerPadding ->

                when (state.value) {
                    is NotificationSettingsState.UserWithCondition -> {
                        // Passes the State holder, not its value; the callee's cast holds because
                        // this branch checked the subtype.
                        UserWithCondition(state)
                    }
                    is NotificationSettingsState.UserWithoutCondition -> {
                        UserWithoutCondition(state)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Call only while the state is UserWithoutCondition, or the cast throws ClassCastException.
     * This panel offers only the custom and advertising toggles.
     */
    @Composable
    fun UserWithoutCondition(state: State<NotificationSettingsState>) {

        UserWithoutConditionSettings(
            model = state.value as NotificationSettingsState.UserWithoutCondition,
            customCheckChanged = {
                vm.customNotifications(it)
            },
            marketingCheckChanged = {
                vm.marketingNotifications(it)
            }
        )
    }

    /**
     * Same cast rule for UserWithCondition. The custom and advertising toggles reach the same view
     * model methods as in the other panel.
     */
    @Composable
    fun UserWithCondition(state: State<NotificationSettingsState>) {

        UserWithConditionSettings(
            model = state.value as NotificationSettingsState.UserWithCondition,
            menstruationCheckChanged = {
                vm.nextMenstruationNotification(it)
            },
            fertilityStartCheckChanged = {
                vm.fertilePhaseNotification(it)
            },
            ovulationCheckChanged = {
                vm.ovulationDayNotification(it)
            },
            monthlyCheckChanged = {
                vm.monthNotification(it)
            },
            quarterlyCheckChanged = {
                vm.quarterNotification(it)
            },
            customCheckChanged = {
                vm.customNotifications(it)
            },
            marketingCheckChanged = {
                vm.marketingNotifications(it)
            }
        )
    }
}
