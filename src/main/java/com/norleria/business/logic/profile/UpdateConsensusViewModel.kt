/*
 * Backs a consent screen: on resume it reads the stored user's marketing and profiling flags and
 * hands them to the screen through consensusChanged. The screen writes the user's choices back
 * into the four public booleans. confirm copies them into the user's flags, marks privacy accepted
 * and saves; deleteUser removes the account. Both post ResetToTabs on success and report failures
 * through errorAction.
 */
package com.norleria.business.logic.profile

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.profile.UpdateConsensusActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.profile.UpdateConsensusScreen
import com.norleria.business.tasks.SyncCloudTask
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.data.UserRepository
import com.norleria.models.Events
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class UpdateConsensusViewModel: AbsViewModel<UpdateConsensusScreen>(), UpdateConsensusActions {

	/**
	 * These start false and are read only by confirm; resumed reports stored values through the
	 * callback but never assigns them.
	 */
	var owner = false
	var ownerForThirds = false
	var thirds = false
	var profilation = false

	var errorAction: (UiError) -> Unit = {}
	var consensusChanged: (Boolean, Boolean, Boolean, Boolean) -> Unit = { owner, ownerForThirds, thirds, profilation -> }
	var showRemoveUser: (Boolean) -> Unit = {}

	private val userRepository: UserRepository by inject()
	internal val tasks: Tasks by inject()

	override fun resumed() {
		super.resumed()

		// With no arguments, the remove-user option is shown.
		showRemoveUser(arguments?.showRemoveUser ?: true)

		// A null user or null flags fires no callback, so the screen keeps its current state.
		userRepository.user?.flags?.let {
			val owner        = it.marketingOwnerAccepted ?: false
			val ownerThirds  = it.marketingOwnerForThirdsAccepted ?: false
			val thirds       = it.marketingThirdsAccepted ?: false
			val profilation  = it.profilation ?: false

			consensusChanged(owner, ownerThirds, thirds, profilation)
		}
	}

	override suspend fun beforeBack(): Boolean {
		// Back is allowed only when arguments exist and mandatory is explicitly false; null
		// arguments or a null mandatory block it.
		return arguments?.mandatory == false
	}

	override fun readPrivacy() {
		launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/informativa/")))
	}

	override fun confirm() {
		viewModelScope.launch {
			val userToConfirm = userRepository.user ?: return@launch
			// If the stored flags are null, the safe call keeps them null, so the saved user
			// carries none of the choices.
			val confirm = userToConfirm.copy(flags = userToConfirm.flags?.copy(
				privacyAccepted = true,
				marketingOwnerAccepted = owner,
				marketingOwnerForThirdsAccepted = ownerForThirds,
				marketingThirdsAccepted = thirds,
				profilation  = profilation
			))

			userRepository.updateUser(confirm).either(
				{
					eventBus.post(Events.ResetToTabs)
					// The cloud sync is queued only after a successful save, and only when the
					// sync argument is true.
					if (arguments?.sync == true)
						tasks.addTask(
							SyncCloudTask()
						).build()
				},
				{ errorAction(UiError(R.string.im_error_server)) }
			)
		}
	}

	override fun deleteUser() {
		viewModelScope.launch {
			userRepository.delete().either(
					{ eventBus.post(Events.ResetToTabs) },
					{ errorAction(UiError(R.string.im_error_server)) }
			)
		}
	}
}
