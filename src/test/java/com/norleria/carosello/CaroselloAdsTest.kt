/*
 * Runs a Carosello built on the real Robolectric application against StubServers. It checks that a
 * sync stores ads with their images, that they are found by space name, and that impressions and
 * clicks reach both the results callback and the Kinesis given to Carosello. Carosello is created
 * lazily on first use inside each test, after the servers have started and androidContext has been
 * set. tearDown clears that global context again.
 */
package com.norleria.carosello

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norleria.androidContext
import com.norleria.carosello.ads.business.repositories.enums.AdsFormFactor
import com.norleria.carosello.ads.business.repositories.enums.AdsOs
import com.norleria.carosello.common.tracking.EventData
import com.norleria.carosello.common.tracking.Kinesis
import com.norleria.carosello.common.ui.interfaces.TrackingResultsInterface
import com.norleria.carosello.common.ui.interfaces.ViewInterface
import com.norleria.core.errors.KTError
import com.norleria.core.errors.RecordNotFound
import com.norleria.stubs.servers.StubServers
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The newer ad SDK as the app builds it: a sync from the ad service stand-in stores each ad with its downloaded image, read back by space and tracked when shown and clicked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaroselloAdsTest {
    @After
    fun tearDown() {
        // androidContext is a global, so resetting it keeps one test's application from reaching
        // the next.
        androidContext = null
    }

    /**
     * Collects every event Carosello submits. JUnit builds a new test instance per test, so the
     * list starts empty each time.
     */
    private val submitted = mutableListOf<EventData>()
    private val carosello by lazy {
        // The lazy block fixes the order: servers first, then the context, then the Carosello that
        // uses them.
        StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        androidContext = ApplicationProvider.getApplicationContext<Application>()
        Carosello(object : Kinesis {
            // The lambda returns the result of add, which is always true for a list.
            override fun submit(data: EventData) = submitted.add(data)
        })
    }

    @Test
    fun syncedAdsAreReadBySpaceWithTheirImageFiles() = runBlocking {
        val repository = carosello.adsRepository()

        // An empty error list means that every part of the sync succeeded.
        assertEquals(emptyList<KTError>(), repository.syncAds(AdsOs.Android, AdsFormFactor.Phone))
        val home = repository.getAd("home").value
        assertEquals("home", home.spaceName)
        // A non-empty file shows that the image was downloaded to the stored path.
        assertTrue(File(home.image.filePath).length() > 0)
        // A space name matches any space that contains it.
        assertEquals(listOf("home", "home_top"), repository.getAds("home").map { it.spaceName }.sorted())
        // RecordNotFound is a single object, so identity is checked.
        assertSame(RecordNotFound, repository.getAd("no_such_space").error)
    }

    @Test
    fun aShownAdIsViewedOnceAndAClickGivesItsLink() = runBlocking {
        // Each test has its own Carosello, so this test syncs before tracking.
        assertEquals(emptyList<KTError>(), carosello.adsRepository().syncAds(AdsOs.Android, AdsFormFactor.Phone))
        // The channel is unlimited, so trySend from the callbacks never fails or suspends.
        val results = Channel<String>(Channel.UNLIMITED)
        val tracking = carosello.createAdTracking()
        tracking.resultsInterface(object : TrackingResultsInterface {
            override fun viewed() { results.trySend("viewed") }
            override fun clicked(data: String) { results.trySend(data) }
            // Errors become a string so that an unexpected error shows in the failed assertion.
            override fun errors(errors: List<KTError>) { results.trySend("errors $errors") }
        })
        val view = object : ViewInterface {
            // The view always reports itself as loaded and visible.
            override fun loaded() = true
            override fun visible() = true
        }

        tracking.impression(view, "home")
        // receive waits for the callback. After 10 seconds withTimeout throws and the test fails.
        assertEquals("viewed", withTimeout(10_000) { results.receive() })
        // Once viewed, the ad takes no other impression until reset.
        tracking.impression(view, "home")
        tracking.click(view, "home")
        // The click URL must be the next item on the channel, so the second impression sent
        // nothing to the callback.
        assertEquals(carosello.adsRepository().getAd("home").value.clickUrl, withTimeout(10_000) { results.receive() })
        // Two events are expected, one impression and one click.
        assertEquals(2, submitted.size)
    }
}
