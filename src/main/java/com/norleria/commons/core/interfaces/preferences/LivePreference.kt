/*
 * Exposes one stored preference as observable LiveData: the value is read from Preferences at
 * construction and read again whenever a change notification names the same key.
 */
package com.norleria.commons.core.interfaces.preferences

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

class LivePreference<T>(
    private val preferences: Preferences,
    private val key: String,
    private val defaultValue: T
) : MutableLiveData<T>(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set by the caller; while it is null, onInactive has no listener to remove.
     */
    var sharedPreferences: SharedPreferences? = null

    override fun onActive() {
        super.onActive()
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onInactive() {
        super.onInactive()
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // contentEquals returns false for a null notification key, so the value stays as it is.
        if (key.contentEquals(this.key)) {
            value = preferences.get(this.key, defaultValue)
        }
    }

    init {
        value = preferences.get(key, defaultValue)
    }

}
