/*
 * Starts the stub servers from the directory named by the stub.servers.dir property, and Koin with
 * the app's ads, video tracking, parsing and errors modules, then saves one ad event through the
 * KinesisClient they provide. The save runs on its own thread while the test thread keeps draining
 * the main looper. Afterwards the test reads the log the servers write in their directory, one
 * JSON object per line, and looks for the event.
 */
package com.norleria.ads.kinesis

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norleria.ads.adsModule
import com.norleria.ads.common.enums.AdEventType
import com.norleria.ads.common.models.ad.AdEvent
import com.norleria.ads.core.interfaces.KinesisClient
import com.norleria.ads.videoTrackingModule
import com.norleria.commons.errorsModule
import com.norleria.imamma.parsingModuleDeclaration
import com.norleria.stubs.servers.StubServers
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Ad events through the app's Kinesis client (AWSMobileClient, the Firehose recorder) to the Cognito and Firehose stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KinesisClientTest {
    private lateinit var dir: Path

    @Before
    fun setUp() {
        // dir is kept so the test can find the log the servers write.
        dir = StubServers.start(Path.of(System.getProperty("stub.servers.dir"))).dir
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // createdAtStart = false keeps the parsing definitions from being created when Koin
            // starts.
            modules(adsModule, videoTrackingModule, module(createdAtStart = false, parsingModuleDeclaration), errorsModule, module {
                // Resources and the default EventBus are given as singletons for definitions that
                // ask Koin for them.
                single { androidContext().resources }
                single { EventBus.getDefault() }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aSavedAdEventIsRecordedByFirehose() {
        val client = GlobalContext.get().get<KinesisClient>()
        // A random id tells this event's record apart from any other line in the log.
        val adId = Random.nextLong(1, Long.MAX_VALUE)
        val event = AdEvent(0, adId, AdEventType.Impression, spaceId = 1, spaceName = "home", adName = "Spring baby fair", campaignName = "Spring", typeName = "banner")
        // init and the device lookup answer on the main thread: it runs here while they work.
        val saved = Executors.newSingleThreadExecutor().submit<Boolean> { runBlocking { client.init(); client.save(event) } }
        // Up to 1500 rounds of about 20 ms each, roughly 30 seconds, before giving up.
        for (i in 1..1500) {
            if (saved.isDone) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The one-second timeout fails the test if the save never finished; true means the client
        // reported the event saved.
        assertTrue(saved.get(1, TimeUnit.SECONDS))
        val recorded = Files.readAllLines(dir.resolve("firehose-ads-events.log")).map(::JSONObject)
        // The record carries ad_id and the event type in lower case.
        assertTrue(recorded.any { it.optLong("ad_id") == adId && it.optString("event") == "impression" })
    }
}
