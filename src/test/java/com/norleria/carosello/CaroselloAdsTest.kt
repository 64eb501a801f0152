package com.norleria.carosello

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norleria.androidContext
import com.norleria.carosello.ads.business.repositories.enums.AdsFormFactor
import com.norleria.carosello.ads.business.repositories.enums.AdsOs
import com.norleria.carosello.common.tracking.Kinesis
import com.norleria.core.errors.KTError
import com.norleria.core.errors.RecordNotFound
import com.norleria.stubs.servers.StubServers
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The newer ad SDK as the app builds it: a sync from the ad service stand-in stores each ad with its downloaded image, read back by space. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaroselloAdsTest {
    @After
    fun tearDown() {
        androidContext = null
    }

    @Test
    fun syncedAdsAreReadBySpaceWithTheirImageFiles() = runBlocking {
        StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        androidContext = ApplicationProvider.getApplicationContext<Application>()
        val repository = Carosello(object : Kinesis {
            override fun submit(data: com.norleria.carosello.common.tracking.EventData) = true
        }).adsRepository()

        assertEquals(emptyList<KTError>(), repository.syncAds(AdsOs.Android, AdsFormFactor.Phone))
        val home = repository.getAd("home").value
        assertEquals("home", home.spaceName)
        assertTrue(File(home.image.filePath).length() > 0)
        // A space name matches any space that contains it.
        assertEquals(listOf("home", "home_top"), repository.getAds("home").map { it.spaceName }.sorted())
        assertSame(RecordNotFound, repository.getAd("no_such_space").error)
    }
}
