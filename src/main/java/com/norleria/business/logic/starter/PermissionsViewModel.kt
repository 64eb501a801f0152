/*
 * Shows one permission per screen, walking PermissionType values from the type in the arguments.
 * Setting type notifies the view, and next replaces the screen with the following type or advances
 * the flow when none is left.
 */
package com.norleria.business.logic.starter

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.norleria.business.actions.starter.PermissionsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.starter.PermissionsScreen
import com.norleria.business.tasks.UpdatePushNotificationTokenTask
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.models.enums.PermissionType
import com.norleria.models.next
import org.koin.core.component.get
import org.koin.core.component.inject

class PermissionsViewModel : AbsViewModel<PermissionsScreen>(),
    PermissionsActions {

    /**
     * Fires typeChanged only for non-null values, and fires again on each resume because resumed
     * reassigns it.
     */
    private var type: PermissionType? = null
        set(value) {
            field = value
            value?.let {
                typeChanged(it)
            }
        }

    private val tasks by inject<Tasks>()

    var typeChanged: (type: PermissionType) -> Unit = {}

    override fun resumed() {
        super.resumed()
        arguments?.let { type = it.type }
    }

    /**
     * Back advances the flow as if the sequence had finished, then returns false.
     */
    override suspend fun beforeBack(): Boolean {
        advanceState()
        return false
    }

    override fun next() {
        // Only a granted location permission schedules a push token update.
        if (type == PermissionType.Location) {
            if (ContextCompat.checkSelfPermission(get<Context>(), type?.permission ?: "") == PackageManager.PERMISSION_GRANTED) {
                tasks.addTask(UpdatePushNotificationTokenTask()).build()
            }
        }

        val next = type?.next()
        if (next != null) {
            replace(PermissionsScreen(next))
        } else {
            advanceState()
        }
    }
}
