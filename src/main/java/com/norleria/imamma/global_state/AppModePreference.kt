/*
 * Stores the app mode in key-value storage as one serialized string under a fixed key. Reading it
 * back goes through AppMode.deserialize, which needs the children repository to turn a stored
 * child ID into a child.
 */
package com.norleria.imamma.global_state

import com.norleria.core.storage.KeyValueStorage
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.serialize
import com.norleria.imamma.tools.repositories.ChildrenRepository

object AppModePreference {

    const val AppModePreferenceKey = "appMode"

    suspend fun readAppModePreference(
        storage: KeyValueStorage,
        childrenRepository: ChildrenRepository
    ): AppMode {
        // When nothing is stored, the default is passed on, and deserialize turns any string
        // without the Child- prefix into User.
        return AppMode.deserialize(
            string = storage.loadString(AppModePreferenceKey, ""),
            childrenRepository = childrenRepository
        )
    }

    /**
     * Overwrites the previous value with the format deserialize reads, for example Child-42 or
     * User.
     */
    fun saveAppModePreference(storage: KeyValueStorage, appMode: AppMode) {
        storage.saveString(AppModePreferenceKey, appMode.serialize())
    }

}
