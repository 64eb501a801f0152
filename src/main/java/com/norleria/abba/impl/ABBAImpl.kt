/*
 * Implements ABBA by sending flag checks to FeatureFlags and variant picks to ABTest, and holds no
 * state of its own. featureFlagsMaps combines allFeatures with the by-name active check.
 */
package com.norleria.abba.impl

import com.norleria.abba.ABBA
import com.norleria.abba.ab_test.ABTest
import com.norleria.abba.feature_flags.FeatureFlags
import com.norleria.abba.feature_flags.models.Feature
import com.norleria.abba.feature_flags.models.FeatureFlag
import com.norleria.core.abba.AB
import com.norleria.core.abba.ABC
import com.norleria.core.abba.ABCD

class ABBAImpl(
        private val abTest: ABTest,
        private val featureFlags: FeatureFlags
): ABBA {
    override fun featureFlagActive(flag: FeatureFlag): Boolean {
        return featureFlags.active(flag)
    }

    override fun featureFlagActive(flagName: String, flagDefault: Boolean): Boolean {
        return featureFlags.active(flagName, flagDefault)
    }

    override fun featureFlagsMaps(prefix: String): Map<String, Boolean> {
        val list = allFeatures()
        // Each key is prefix plus feature name, so "p_" with "contest_enabled" gives
        // "p_contest_enabled". Each value comes from active with default false, not from
        // Feature.isEnabled, and when names repeat the last entry wins.
        return list.map { prefix + it.name to featureFlagActive(it.name, false) }.toMap()
    }

    override fun allFeatures(): List<Feature> = featureFlags.allFeatures()

    override fun abTest(testName: String): AB =  abTest.abTest(testName)

    override fun abcTest(testName: String): ABC =  abTest.abcTest(testName)

    override fun abcdTest(testName: String): ABCD =  abTest.abcdTest(testName)
}
