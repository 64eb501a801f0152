/*
 * Contract for checking flags by enum or by name with a fallback default, listing all features,
 * and an initialize step whose optional callback receives the instance.
 */
package com.norleria.abba.feature_flags

import com.norleria.abba.feature_flags.models.Feature
import com.norleria.abba.feature_flags.models.FeatureFlag

interface FeatureFlags {
    companion object {
        const val FETCH_TOGGLES_INTERVAL = 3600L
    }

    fun active(flag: FeatureFlag): Boolean
    fun active(flagName: String, flagDefault: Boolean = false): Boolean
    fun allFeatures(): List<Feature>
    fun initialize(callback: ((FeatureFlags) -> Unit)? = null)
}
