/*
 * Feature record whose featureFlag getter finds the FeatureFlag entry by flagName, or null if none
 * matches.
 */
package com.norleria.abba.feature_flags.models

class Feature(val name: String, val isEnabled: Boolean, val strategies: List<Strategy>) {
    val featureFlag: FeatureFlag?
        get() = FeatureFlag.values().find { it.flagName == this.name }
}
