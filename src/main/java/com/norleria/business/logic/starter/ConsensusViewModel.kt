/*
 * Backs a consent screen: on resume it reports the stored user's four consent flags to the screen,
 * the screen sets the four Boolean fields, and confirm writes them back through UserRepository.
 * deleteUser removes the account and its stored sign-in preferences. Both server calls run in
 * viewModelScope and report failure through errorAction.
 */
package com.norleria.business.logic.starter

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.starter.ConsensusActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.startup.NavState
import com.norleria.business.screens.starter.ConsensusScreen
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.UserRepository
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ConsensusViewModel : AbsViewModel<ConsensusScreen>(), ConsensusActions {

    private val userRepository: UserRepository by inject()
    internal val preferences: Preferences by inject()

    /**
     * These callbacks default to no-ops, so nothing reaches the screen until it assigns them.
     */
    var errorAction: (error: UiError) -> Unit = {}
    var privacyPolicyAcceptanceError: () -> Unit = {}

    /**
     * Within this class these fields are read only by confirm; resumed never writes them.
     */
    var privacy = false
    var owner = false
    var ownerForThirds = false
    var thirds = false

    var consensusChanged: (Boolean, Boolean, Boolean, Boolean) -> Unit = { _, _, _, _ -> }

    override fun resumed() {
        super.resumed()

        // Nothing is reported when there is no user or no flags. Each null flag counts as false,
        // and the locals shadow the fields of the same name.
        userRepository.user?.flags?.let { flags ->
            val privacy = flags.privacyAccepted ?: false
            val owner = flags.marketingOwnerAccepted ?: false
            val ownerForThirds = flags.marketingOwnerForThirdsAccepted ?: false
            val thirds = flags.marketingThirdsAccepted ?: false
            consensusChanged(privacy, owner, ownerForThirds, thirds)
        }
    }

    override fun readPrivacy() {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/informativa/")))
    }

    override fun confirm() {
        // Privacy acceptance is required: without it no request is made and only
        // privacyPolicyAcceptanceError fires.
        if (privacy) {
            viewModelScope.launch {
                // With no user the coroutine ends silently. If flags is null, the safe-call copy
                // leaves userFlags null and the user is saved with null flags.
                val user = userRepository.user ?: return@launch
                val userFlags = user.flags?.copy(
                        privacyAccepted = true,
                        marketingOwnerAccepted = owner,
                        marketingOwnerForThirdsAccepted = ownerForThirds,
                        marketingThirdsAccepted = thirds
                )
                val updatedUser = user.copy(flags = userFlags)
                userRepository.updateUser(updatedUser).either(
                        { advanceState(NavState.MESSAGE_DONE) },
                        { errorAction(UiError(R.string.im_error_server)) }
                )
            }
        } else {
            privacyPolicyAcceptanceError()
        }
    }

    override fun deleteUser() {
        viewModelScope.launch {
            // The five preference keys are cleared only after the server deletion succeeds, and
            // before advanceState(NavState.MESSAGE_DELETE_USER).
            userRepository.delete().either(
                    {
                        preferences.delete("im_prefs_auth_token")
                        preferences.delete("im_prefs_auth_email")
                        preferences.delete("im_prefs_auth_registered")
                        preferences.delete("im_prefs_auth_login_date")
                        preferences.delete("im_prefs_auth_password")
                        advanceState(NavState.MESSAGE_DELETE_USER)
                    },
                    { errorAction(UiError(R.string.im_error_server)) }
            )
        }
    }

}
