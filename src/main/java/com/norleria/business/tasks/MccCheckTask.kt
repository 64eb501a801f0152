/*
 * Copies MCC registration answers saved in preferences onto the current user's flags, then deletes
 * those preference keys once the user update succeeds. Nothing happens unless the tried key exists
 * and a user is loaded. If the update fails, the keys stay in place, so a later run can copy them
 * again.
 */
package com.norleria.business.tasks

import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.data.UserRepository

import org.koin.core.component.inject

class MccCheckTask : Task() {

    private val preferences: Preferences by inject()
    private val userRepository: UserRepository by inject()

    override suspend fun execute(tasks: Tasks): Boolean {
        val currentUser = userRepository.user
        if (preferences.has("im_prefs_mcc_registration_tried") && currentUser != null) {
            val registrationTried = preferences.get("im_prefs_mcc_registration_tried", false)
            // When registration was never tried, success and both consents become null rather than
            // false.
            val registrationSuccess = if (registrationTried) preferences.get("im_prefs_mcc_registration_success", false) else null
            val thirdsAccepted = if (registrationTried) preferences.get("im_prefs_mcc_thirds_accepted", false) else null
            val profilingAccepted = if (registrationTried) preferences.get("im_prefs_mcc_profiling_accepted", false) else null
            // Skipped does not depend on tried: it is null only when its own key is absent.
            val skipped = if (preferences.has("im_prefs_mcc_registration_skipped")) preferences.get("im_prefs_mcc_registration_skipped", false) else null
            // For a user without flags, flags stay null and none of the fields below are set.
            val flags = currentUser.flags?.copy(
               mccRegistrationTried = registrationTried,
               mccRegistrationSuccess = registrationSuccess
            )
            val updateUser = currentUser.copy(flags = flags).apply {
                this.flags?.mccSkipped = skipped
                this.flags?.mccThirdsAuth = thirdsAccepted
                this.flags?.mccProfilingAuth = profilingAccepted
            }
            // Deleting the tried key makes later runs skip this whole block.
            userRepository.updateUser(updateUser).success {
                preferences.delete("im_prefs_mcc_registration_tried")
                preferences.delete("im_prefs_mcc_registration_success")
                preferences.delete("im_prefs_mcc_thirds_accepted")
                preferences.delete("im_prefs_mcc_profiling_accepted")
                preferences.delete("im_prefs_mcc_registration_skipped")
            }
        }
        return true
    }
}
