package com.norleria.ads

import com.norleria.ads.network.api.AdsApi
import com.norleria.ads.network.api.ThirdPartsApi
import com.norleria.core.abba.AB
import com.norleria.core.errors.ServerError
import com.norleria.models.domain.videos.VideoApiData
import com.norleria.network.api.VideoApi
import com.norleria.stubs.servers.StubServers
import com.norleria.subito.business.Subito
import com.norleria.subito.network.providers.SecretProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** The ads (AdsApi, ThirdPartsApi), video tracking (VideoApi) and second-hand tracking (Subito), through the app's clients and their stand-ins. */
class AdsAndTrackingTest {
    companion object {
        /**
         * JUnit needs a static method for BeforeClass, hence the companion object and JvmStatic.
         */
        @BeforeClass
        @JvmStatic
        fun standIns() {
            // The directory comes from the stub.servers.dir system property; when it is unset,
            // Path.of gets null and the class fails before any test runs.
            StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        }
    }

    // As network/Modules.kt builds it; ads/Modules.kt creates AdsApi and ThirdPartsApi on it.
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://api.service.example/api/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()).asLenient())
        .build()

    @Test
    fun adsOfTheDeviceAreServedAndTheirImpressionsTaken() {
        // body!! and getValue fail the test outright if the reply is empty or has no "home" entry.
        val ads = retrofit.create(AdsApi::class.java).getAds("android", "phone").execute().body()!!
        val home = ads.getValue("home")
        assertTrue(home.imageUrl.endsWith("/phone.png"))
        val tracking = retrofit.create(ThirdPartsApi::class.java)
        val image = tracking.trackGet(home.imageUrl, emptyMap()).execute()
        assertEquals("image/png", image.headers()["Content-Type"])
        // The method is matched exactly: "POST" and "PUT" pick those calls, and any other value,
        // lowercase included, falls back to GET; missing extras are sent as an empty map.
        val impression = when (home.tracking.impressionsMethod) {
            "POST" -> tracking.trackPost(home.tracking.impressionsUrl, home.tracking.impressionsExtras.orEmpty())
            "PUT" -> tracking.trackPut(home.tracking.impressionsUrl, home.tracking.impressionsExtras.orEmpty())
            else -> tracking.trackGet(home.tracking.impressionsUrl, home.tracking.impressionsExtras.orEmpty())
        }.execute()
        assertTrue(impression.isSuccessful)
    }

    @Test
    fun secondHandSessionsAreTrackedOnlyWithTheSecret() = runBlocking {
        val start = LocalDateTime(2026, 1, 10, 9, 0)
        val end = LocalDateTime(2026, 1, 10, 9, 5)
        val withSecret = Subito(object : SecretProvider {
            override fun secret() = "app-secret"
        }).track("session-1", AB.A, start, end)
        assertTrue(withSecret.isSuccess)
        // An empty secret is expected to come back as a ServerError rather than a success.
        val without = Subito(object : SecretProvider {
            override fun secret() = ""
        }).track("session-2", AB.B, start, end)
        assertTrue(without.error is ServerError)
    }

    @Test
    fun videoViewsAreTracked() {
        // The third value is the current time in milliseconds and the rest are fixed, so each run
        // sends a different payload.
        val view = VideoApiData(12, 90, System.currentTimeMillis(), 30, 1, "pregnant", "2")
        val response = retrofit.create(VideoApi::class.java).track("https://tracking-api.example/prod/track", view).execute()
        assertTrue(response.isSuccessful)
    }
}
