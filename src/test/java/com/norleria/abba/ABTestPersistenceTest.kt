/*
 * Checks that the ABBA object from createABBA draws each named test's variant once and keeps its
 * ordinal in the "abTest" shared preferences, under the name followed by the test kind. A later
 * instance then reads that ordinal back instead of drawing anew.
 */
package com.norleria.abba

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norleria.abba.feature_flags.FeatureFlags
import com.norleria.abba.feature_flags.models.Feature
import com.norleria.abba.feature_flags.models.FeatureFlag
import com.norleria.androidContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ABTestPersistenceTest {
    /**
     * Feature flags that turn nothing on: named flags fall back to their default, and initialize
     * never calls its callback.
     */
    private val noFlags = object : FeatureFlags {
        override fun active(flag: FeatureFlag) = false
        override fun active(flagName: String, flagDefault: Boolean) = flagDefault
        override fun allFeatures() = emptyList<Feature>()
        override fun initialize(callback: ((FeatureFlags) -> Unit)?) {}
    }

    @Before
    fun setUp() {
        // Set before createABBA, since the test reads the stored variants through this same
        // context.
        androidContext = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun variantIsDrawnOnceAndStoredPerTestKind() {
        val first = createABBA(noFlags)
        val ab = first.abTest("onboarding")
        val abcd = first.abcdTest("onboarding")
        val prefs = androidContext!!.getSharedPreferences("abTest", Context.MODE_PRIVATE)
        assertEquals(ab.ordinal, prefs.getInt("onboardingab", -1))
        assertEquals(abcd.ordinal, prefs.getInt("onboardingabcd", -1))
        val again = createABBA(noFlags)
        repeat(5) { assertEquals(ab, again.abTest("onboarding")) }
        assertEquals(abcd, again.abcdTest("onboarding"))
    }

    @Test
    fun storedValueOutOfRangeIsDrawnAgain() {
        // commit writes synchronously, so the out-of-range 7 is in place before the draw; the
        // assertion then shows it replaced by the newly drawn ordinal.
        androidContext!!.getSharedPreferences("abTest", Context.MODE_PRIVATE).edit().putInt("xab", 7).commit()
        val ab = createABBA(noFlags).abTest("x")
        assertEquals(ab.ordinal, androidContext!!.getSharedPreferences("abTest", Context.MODE_PRIVATE).getInt("xab", -1))
    }
}
