/*
 * Builds an ABBA from an ABTestImpl over key-value storage named "abTest" and the given feature
 * flags.
 */
package com.norleria.abba

import co.touchlab.stately.freeze

import com.norleria.abba.ab_test.impl.ABTestImpl
import com.norleria.abba.feature_flags.FeatureFlags
import com.norleria.abba.impl.ABBAImpl
import com.norleria.core.storage.KVStorage

fun createABBA(featureFlags: FeatureFlags): ABBA =
    ABTestImpl(KVStorage("abTest")).run {
        // On Kotlin/Native, freeze() makes the object graph immutable so threads can share it.
        ABBAImpl(this, featureFlags).freeze()
    }
