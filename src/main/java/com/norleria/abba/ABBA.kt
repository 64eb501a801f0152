/*
 * Declares lookups for AB, ABC and ABCD results by test name, and for feature flags by object or
 * by name with a default.
 */
package com.norleria.abba

import com.norleria.abba.feature_flags.models.Feature
import com.norleria.abba.feature_flags.models.FeatureFlag
import com.norleria.core.abba.AB
import com.norleria.core.abba.ABC
import com.norleria.core.abba.ABCD

interface ABBA {

    fun abTest(testName: String): AB
    fun abcTest(testName: String): ABC
    fun abcdTest(testName: String): ABCD

    fun featureFlagActive(flag: FeatureFlag): Boolean
    fun featureFlagActive(flagName: String, flagDefault: Boolean = false): Boolean
    fun allFeatures(): List<Feature>
    /**
     * All flags as name-to-active pairs; prefix defaults to "ff__".
     */
    fun featureFlagsMaps(prefix: String = FIREBASE_KEYS_PREFIX): Map<String, Boolean>

    companion object {
        const val FIREBASE_KEYS_PREFIX = "ff__"
    }
}
