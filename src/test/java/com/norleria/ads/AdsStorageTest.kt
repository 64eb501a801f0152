/*
 * Checks the ad storage against an in-memory Room database: ads and their images go in through the
 * ads DAO and are read back by space, and ad events go through the events DAO. Before each test,
 * Koin is started with a Moshi instance, the events DAO and two event senders. Both senders are
 * one object that reports success only for ad id 1. The worker tests build WorkerParameters by
 * hand, run doWork on the IO dispatcher and drain the main looper until it ends, then read the
 * tracking marks back through the DAO. After each test Koin is stopped and the database closed.
 */
package com.norleria.ads

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.norleria.ads.cloud.requests.FirehoseTrackCloudWorker
import com.norleria.ads.cloud.requests.ThirdPartsTrackAllCloudWorker
import com.norleria.ads.common.enums.AdEventType
import com.norleria.ads.common.models.ad.Ad
import com.norleria.ads.common.models.ad.AdEvent
import com.norleria.ads.common.models.ad.AdEventTracking
import com.norleria.ads.common.models.ad.AdImage
import com.norleria.ads.common.models.ad.AdTracking
import com.norleria.ads.core.interfaces.AdsEventsRemote
import com.norleria.ads.persistence.database.dao.AdsEventsDao
import com.norleria.ads.persistence.database.models.AdInfo
import com.norleria.business.logic.dashboard.AdInfoSpaceComparator
import com.norleria.database.AppDatabase
import com.squareup.moshi.Moshi
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older ad pipeline's storage in the app's Room database: ads by space, unused images, the tracking marks the workers and the cleanup read, and the order of the dashboard's ads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsStorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets DAO calls run straight from the test thread. JUnit builds a new
     * instance for each test, so each test gets a fresh, empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * One tracking shared by every ad and event, with null extras.
     */
    private val tracking = AdTracking("https://ads.example/c", "GET", "https://tracker.example/i", null)

    @Before
    fun koin() {
        // The Moshi the ad type converters read; the DAO and the third-party and Firehose senders the workers take.
        startKoin {
            modules(module {
                single { Moshi.Builder().build() }
                single<AdsEventsDao> { db.adsEvents }
                single<AdsEventsRemote>(named("third_parts")) {
                    object : AdsEventsRemote {
                        /**
                         * Success depends only on the ad id: event(1) is reported sent and
                         * event(2) refused, which is what splits the inserted events in the worker
                         * tests.
                         */
                        override suspend fun track(adEvent: AdEvent) = adEvent.adId == 1L
                    }
                }
                // The firehose name resolves to that same object, so Firehose also accepts ad 1
                // and refuses ad 2.
                single<AdsEventsRemote>(named("firehose")) { get(named("third_parts")) }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin is global, and startKoin refuses to start twice, so it must be stopped before the
        // next test's @Before runs.
        stopKoin()
        db.close()
    }

    /**
     * Builds a click event for the given ad with id 0 and both tracking flags false, so it starts
     * untracked for both senders. The tests use the ids that insert returns.
     */
    private fun event(adId: Long) = AdEvent(
        id = 0, adId = adId, type = AdEventType.Click, spaceId = 1, spaceName = "home", adName = null,
        campaignName = null, typeName = null, tracking = tracking, eventTracking = AdEventTracking(thirdParts = false, firehose = false)
    )

    @Test
    fun adsAreReadBySpaceAndImagesNoAdShowsAreUnused() = runBlocking {
        // Three images go in, but the ad below references only a.png and b.png, so c.png is the
        // one expected back as unused.
        db.ads.insertAdImage(AdImage("a.png", "u/a"), AdImage("b.png", "u/b"), AdImage("c.png", "u/c"))
        // spaceName is set after construction; getAd looks the ad up by it, so "home" finds this
        // ad and "popup" gives null.
        db.ads.insertAd(Ad(1, 1, "a.png", "u/a", "b.png", "u/b", null, "ad", null, tracking).apply { spaceName = "home" })

        val home = db.ads.getAd("home")!!
        // Pairs the ad id with its bubble image's name to check both in one assertion.
        assertEquals(1L to "b.png", home.ad.id to home.bubbleImage?.name)
        assertNull(db.ads.getAd("popup"))
        val unused = db.ads.getUnusedImages().map { it.name }
        assertTrue("c.png" in unused && "a.png" !in unused)
    }

    @Test
    fun anImageAnAdShowsAsItsBubbleIsNotUnused() = runBlocking {
        db.ads.insertAdImage(AdImage("a.png", "u/a"), AdImage("b.png", "u/b"))
        db.ads.insertAd(Ad(1, 1, "a.png", "u/a", "b.png", "u/b", null, "ad", null, tracking).apply { spaceName = "home" })
        // With only the two referenced images stored, nothing is unused, so b.png counts as used
        // through the bubble alone.
        assertEquals(emptyList<String>(), db.ads.getUnusedImages().map { it.name })
    }

    @Test
    fun dashboardAdsOrderByTheNumberAfterTheLastDashOfTheirSpace() {
        // Only spaceName differs between ads built here, so the comparator has nothing else to
        // order by.
        fun ad(space: String) = AdInfo(Ad(1, 1, "a.png", "u/a", null, "u/b", null, "ad", null, tracking).apply { spaceName = space }, AdImage("a.png", "u/a"), null)
        // Plain string order would put "-10" before "-2"; the expected result puts 2 first, so the
        // trailing numbers are compared as numbers.
        val sorted = listOf(ad("status_preg_card-10"), ad("status_preg_card-2")).sortedWith(AdInfoSpaceComparator())
        assertEquals(listOf("status_preg_card-2", "status_preg_card-10"), sorted.map { it.ad.spaceName })
    }

    @Test
    fun thirdPartyBatchMarksOnlyWhatItSentAndCleanupKeepsHalfTrackedEvents() {
        val dao = db.adsEvents
        // The first id (ad 1) is the event the fake sender accepts; the second (ad 2) is the one
        // it refuses.
        val (sent, refused) = runBlocking { dao.insert(event(1), event(2)).toList() }
        // Empty input, run attempt 0, and two updaters that throw, so any progress or foreground
        // request from the worker fails the test.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() }
        )
        // doWork runs on the main dispatcher: the test's looper is run until the work ends.
        val work = GlobalScope.async(Dispatchers.IO) { ThirdPartsTrackAllCloudWorker(context, parameters).doWork() }
        // Repeats until the async completes, since the worker may post to the main looper after an
        // earlier idle has already drained it.
        while (!work.isCompleted) shadowOf(Looper.getMainLooper()).idle()

        runBlocking {
            // The batch reports success even though ad 2 was refused.
            assertEquals(ListenableWorker.Result.success(), work.await())
            // Only the accepted event got its third-party mark.
            assertEquals(listOf(refused), dao.getAllThirdPartsUntracked().map { it.id })
            // The third-party batch leaves Firehose marks alone, so both events are still
            // untracked there.
            assertEquals(listOf(sent, refused), dao.getAllFirehoseUntracked().map { it.id })

            dao.trackOnFirehose(sent)
            // Once sent is also marked on Firehose it is tracked for both and deleteTracked
            // removes it; refused, tracked for neither, stays.
            dao.deleteTracked()
            assertNull(dao.get(sent))
            assertEquals(refused, dao.get(refused)!!.id)
        }
    }

    @Test
    fun firehoseKeepsAnEventItCouldNotSendForTheNextTry() {
        val dao = db.adsEvents
        // first() takes the single id returned for the one inserted event.
        val refused = runBlocking { dao.insert(event(2)).first() }
        // The worker takes the event to send from the "local_id" input key, here the refused
        // event's id.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putLong("local_id", refused).build(), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() }
        )
        val work = GlobalScope.async(Dispatchers.IO) { FirehoseTrackCloudWorker(context, parameters).doWork() }
        while (!work.isCompleted) shadowOf(Looper.getMainLooper()).idle()

        runBlocking {
            // retry, not failure, so WorkManager would run the worker again.
            assertEquals(ListenableWorker.Result.retry(), work.await())
            // The event stays untracked for Firehose, ready for that next run.
            assertEquals(listOf(refused), dao.getAllFirehoseUntracked().map { it.id })
        }
    }
}
