/*
 * Runs ThirdPartsAdsEventsRemote.track against a Retrofit ThirdPartsApi whose OkHttp client never
 * reaches the network. An interceptor records each request and answers with the code held in
 * status and an empty body. Koin hands that API to the remote, so each test checks the recorded
 * request's method, host, path and query parameters.
 */
package com.norleria.ads

import com.norleria.ads.common.enums.AdEventType
import com.norleria.ads.common.models.ad.AdEvent
import com.norleria.ads.common.models.ad.AdTracking
import com.norleria.ads.network.api.ThirdPartsApi
import com.norleria.ads.remotes.ThirdPartsAdsEventsRemote
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.Retrofit

/** The third-party impression call of the older ad pipeline: method, URL and the extras with their placeholders filled. */
class ThirdPartsImpressionValuesTest {
    /**
     * Every request the interceptor saw, in order; the tests expect exactly one or none.
     */
    private val requests = mutableListOf<Request>()
    /**
     * The code the interceptor answers with; a test may change it before its next call, as to 500
     * to make a call fail.
     */
    private var status = 200

    private val api = Retrofit.Builder()
        .baseUrl("https://ads.example/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // Building the response here without chain.proceed keeps the call off the network;
            // attaching the request gives Retrofit a complete response.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("")
                .body("".toResponseBody(null)).build()
        }.build())
        .build()
        .create(ThirdPartsApi::class.java)

    @Before
    fun startKoinWithTheApi() {
        startKoin { modules(module { single { api } }) }
    }

    @After
    fun stopKoinAgain() {
        stopKoin()
    }

    /**
     * The request goes to the impression URL; the method and extras vary per test.
     */
    private fun impression(method: String, extras: Map<String, String>?) = AdEvent(
        id = 1, adId = 7, type = AdEventType.Impression, spaceId = 3, spaceName = "dashboard_pregnancy",
        adName = "ad", campaignName = "campaign", typeName = "banner",
        tracking = AdTracking("https://ads.example/click", method, "https://tracker.example/imp", extras)
    )

    @Test
    fun placeholdersAreReplacedAndOtherValuesKept() = runBlocking {
        // The filled timestamp must fall between this reading and the one after the call.
        val before = System.currentTimeMillis()
        val sent = ThirdPartsAdsEventsRemote().track(
            impression("GET", mapOf("s" to "space_name", "o" to "os", "t" to "milli_timestamp", "k" to "fixed"))
        )
        val after = System.currentTimeMillis()

        assertTrue(sent)
        val request = requests.single()
        assertEquals("GET", request.method)
        assertEquals("tracker.example", request.url.host)
        assertEquals("/imp", request.url.encodedPath)
        assertEquals("dashboard_pregnancy", request.url.queryParameter("s"))
        // The os placeholder becomes "android", while k's value, which is no placeholder, passes
        // through unchanged.
        assertEquals("android", request.url.queryParameter("o"))
        assertEquals("fixed", request.url.queryParameter("k"))
        // milli_timestamp becomes the current time in milliseconds, taken during the call, so it
        // lies between before and after.
        assertTrue(request.url.queryParameter("t")!!.toLong() in before..after)
    }

    @Test
    fun methodIsMatchedIgnoringCaseAndNullExtrasSendNoParameters() = runBlocking {
        // Lower-case "post" still sends a POST, and with null extras the URL has no query at all.
        assertTrue(ThirdPartsAdsEventsRemote().track(impression("post", null)))

        assertEquals("POST", requests.single().method)
        assertEquals(0, requests.single().url.querySize)
    }

    @Test
    fun unknownMethodSendsNothingAndFailedCallReportsFalse() = runBlocking {
        // A method the remote does not handle makes track return false with no request made.
        assertFalse(ThirdPartsAdsEventsRemote().track(impression("DELETE", null)))
        assertTrue(requests.isEmpty())

        // From here on the interceptor answers 500.
        status = 500
        assertFalse(ThirdPartsAdsEventsRemote().track(impression("PUT", null)))
        // The PUT is sent, but the 500 answer makes track return false.
        assertEquals("PUT", requests.single().method)
    }
}
