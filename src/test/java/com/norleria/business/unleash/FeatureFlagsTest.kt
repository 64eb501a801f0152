/*
 * Checks that FeatureFlagsImpl lists one feature per FeatureFlag value and answers active() from
 * what the flags server returned rather than from the default passed in. setUp starts StubServers
 * and a Koin context before each test, and tearDown stops Koin. The test releases a latch from the
 * initialize callback and keeps running the Robolectric main looper while it waits.
 */
package com.norleria.business.unleash

import android.app.Application
import android.os.Looper
import com.norleria.abba.feature_flags.models.FeatureFlag
import com.norleria.business.memoryPreferencesModule
import com.norleria.data.UserRepository
import com.norleria.data.repositories.impl.UserRepositoryImpl
import com.norleria.stubs.servers.StubServers
import java.nio.file.Path
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The feature flags (FeatureFlagsImpl on the Unleash client stand-in) fetched from the flags stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagsTest {
    @Before
    fun setUp() {
        // The stub.servers.dir system property must name the servers' directory when the tests
        // run.
        StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        // Koin holds memoryPreferencesModule and a single UserRepository built as
        // UserRepositoryImpl.
        startKoin { modules(memoryPreferencesModule, module { single<UserRepository> { UserRepositoryImpl() } }) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun togglesComeFromTheFlagsServerOverTheDefaults() {
        // The count is 1, so the first call of the initialize callback releases it.
        val ready = CountDownLatch(1)
        val flags = FeatureFlagsImpl()
        // The callback only counts down, so it signals that initialization has finished.
        flags.initialize { ready.countDown() }
        // initialize sets the client on the main thread; the fetch answers on the client's own.
        for (i in 1..400) {
            // Robolectric holds main-looper tasks until they are idled, so each round runs what
            // initialize posted to the main thread and then waits 50 ms. At most 400 rounds give
            // about 20 seconds; after that the assertions run anyway.
            shadowOf(Looper.getMainLooper()).idle()
            if (ready.await(50, TimeUnit.MILLISECONDS)) break
        }
        // Runs any main-thread tasks posted after the callback fired.
        shadowOf(Looper.getMainLooper()).idle()
        // Both lists are sorted, so only the set of names matters, not the order in which
        // allFeatures returns them.
        assertEquals(FeatureFlag.values().map { it.flagName }.sorted(), flags.allFeatures().map { it.name }.sorted())
        // The default given is the opposite of the expected answer, so a pass shows the value came
        // from the server.
        assertTrue(flags.active("contest_enabled", false))
        assertFalse(flags.active("facebook_enabled", true))
    }
}
