/*
 * Stops a task from starting again once a preference exists under the key built from
 * oneTimeTaskPrefix and uniqueName.
 */
package com.norleria.commons.core.interfaces.tasks

import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.oneTimeTaskPrefix
import org.koin.java.KoinJavaComponent

/**
 * Task that can only be started once.
 * [uniqueName] forms the preference key whose presence blocks another start.
 */
abstract class OneTimeTask: Task() {
    /**
     * Resolved from Koin when the task is constructed, so Koin must be started before any subclass
     * is created.
     */
    private val preferences: Preferences = KoinJavaComponent.get(Preferences::class.java)

    abstract val uniqueName: String

    override fun canStart(): Boolean {
        return !preferences.has("${oneTimeTaskPrefix}_$uniqueName")
    }

    override fun toString(): String {
        return uniqueName
    }

}
