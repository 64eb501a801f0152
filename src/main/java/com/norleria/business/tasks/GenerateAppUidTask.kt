/*
 * Makes sure a random app identifier exists in preferences, creating it once and leaving any
 * existing value untouched.
 */
package com.norleria.business.tasks

import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks

import java.util.UUID

import org.koin.core.component.inject

class GenerateAppUidTask : Task() {

    private val preferences: Preferences by inject()

    override suspend fun execute(tasks: Tasks): Boolean {
        val prefAppUid = preferences.get("im_prefs_app_uid", "")
        // The id is generated only when none is stored, so it stays the same across runs.
        if (prefAppUid.isEmpty()) {
            preferences.put("im_prefs_app_uid", UUID.randomUUID().toString())
        }
        return true
    }
}
