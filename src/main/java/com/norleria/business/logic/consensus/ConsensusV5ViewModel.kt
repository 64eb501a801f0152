/*
 * Collects yes/no answers for three consent pages into consensusList and moves one page forward
 * per answer. After the third answer it loads the user, disables input on the current page and
 * saves the answers into the user's flags. A successful save on a first run advances the old
 * onboarding's state or goes back to the new walkthrough (which goes on to its next page);
 * otherwise it posts ResetToTabs. A failed save re-enables input and reports a server error.
 */
package com.norleria.business.logic.consensus

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.norleria.business.R
import com.norleria.business.actions.consensus.ConsensusV5Actions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.startup.NavState
import com.norleria.business.screens.consensus.ConsensusV5Screen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.data.AppState
import com.norleria.data.UserRepository
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.models.config.FeaturesConfigByLocale
import com.norleria.models.Events
import com.norleria.models.utils.UiError

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConsensusV5ViewModel : AbsViewModel<ConsensusV5Screen>(), ConsensusV5Actions,
    KoinComponent {

    private var page = 0
    private val userRepository by inject<UserRepository>()

    var consensusPageChanged = fun(_: Int) {}
    var inputEnabledChanged = fun(_: Int, _: Boolean) {}
    var errorAction = fun(_: UiError) {}

    /**
     * The index matches the page, as read in saveAndContinue: 0 is use15, 1 is use18 and 2 is
     * newsletter.
     */
    private var consensusList = booleanArrayOf(
        false, false, false
    )

    private fun setPage(value: Int) {
        // The clamp to 0..2 keeps page a valid index into consensusList; for example, setPage(3)
        // stores 2.
        page = value.coerceIn(0, 2)
        consensusPageChanged(value)
    }

    override fun resumed() {
        consensusPageChanged(page)
    }

    override suspend fun beforeBack(): Boolean  = false

    override fun yes() {
        consensusList[page] = true
        nextPage()
    }

    override fun no() {
        consensusList[page] = false
        nextPage()
    }

    override fun privacy() {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/informativa/")))
    }

    /**
     * An answer on page 2 saves instead of advancing, so pages 0 and 1 each step forward by one.
     */
    private fun nextPage() {
        when(page) {
            2 -> saveAndContinue()
            else -> setPage(page + 1)
        }
    }

    private fun saveAndContinue() {
        viewModelScope.launch {
            // With no stored user the coroutine ends quietly and input stays enabled.
            val user = userRepository.user ?: return@launch

            val use15 = consensusList[0]
            val use18 = consensusList[1]
            val newsletter = consensusList[2]

            inputEnabledChanged(page, false)

            userRepository.updateUser(
                user.copy(
                    flags = user.flags?.copy(
                        isNewApp = true,
                        accept15 = use15,
                        accept18 = use15,
                        use18 = use18,
                        newsletter = newsletter
                    )
                )
            ).either(
                {
                   if (!FeaturesConfigByLocale.isNewOnBoardinEnabled() && AppState.firstRun()) advanceState(NavState.MESSAGE_DONE)
                   else if (AppState.firstRun()) resetTo(MVIScreen(NavigationScreen.Onboarding.StarterWalkthrough))
                   else eventBus.post(Events.ResetToTabs)
                },
                {
                    // Re-enabling input lets the user answer page 2 again, which retries the save.
                    inputEnabledChanged(page, true)
                    errorAction(UiError(R.string.im_error_server))
                }
            )
        }
    }
}
