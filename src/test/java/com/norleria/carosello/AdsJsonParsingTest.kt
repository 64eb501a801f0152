/*
 * Parses one ad JSON object through two paths: AdsApiImpl reading a map of space name to ad, and a
 * plain Moshi adapter for Ad. Client takes the place of NetworkClientInterface. It records each
 * request's query parameters and answers with a fixed body, so each test controls exactly what
 * AdsApiImpl parses.
 */
package com.norleria.carosello

import com.norleria.ads.common.models.ad.Ad
import com.norleria.carosello.ads.network.apis.impls.AdsApiImpl
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.client.multipart.Part
import com.norleria.core.utils.flow.Either
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ads JSON of the server: as the newer SDK reads it (one ad per space name) and as the older pipeline's adapter reads one ad. */
class AdsJsonParsingTest {
    /**
     * The object has no space name field, a null special_image_name, an empty special_image and a
     * tracking object whose impressions_extra_values map is compared on both paths.
     */
    private val adJson = """
        {"ad_id": 12, "space_id": 4, "img_file_name": "ad_12.webp", "img_url": "https://cdn.example/ad_12.webp",
         "special_image_name": null, "special_image": "", "type_name": "banner", "ad_name": "Spring",
         "campaign_name": "Campaign", "tracking": {"clicks_url": "https://ads.example/c/12",
         "impressions_method": "GET", "impressions_url": "https://tracker.example/i",
         "impressions_extra_values": {"s": "space_name"}}}
    """.trimIndent()

    /**
     * Every request succeeds with the same body. A multipart call throws and fails the test.
     */
    private class Client(private val body: String) : NetworkClientInterface {
        // Gets one entry per request, null when no query map was passed.
        val queries = mutableListOf<Map<String, String>?>()

        override suspend fun request(
            method: HttpMethod, url: String, body: String?, queryParameters: Map<String, String>?, headers: Map<String, String>
        ): Either<ByteArray, KTError> {
            queries += queryParameters
            return Either.Success(this.body.encodeToByteArray())
        }

        override suspend fun multiPartRequest(
            url: String, queryParameters: Map<String, String>?, headers: Map<String, String>, parts: List<Part<*>>
        ): Either<ByteArray, KTError> = throw UnsupportedOperationException()
    }

    @Test
    fun eachAdIsReadUnderItsSpaceName() = runBlocking {
        // The ad sits under the key dashboard_pregnancy, the shape getAds expects.
        val client = Client("""{"dashboard_pregnancy": $adJson}""")

        // The os and size arguments come back as the query parameters checked at the end of the
        // test.
        val ads = AdsApiImpl("https://api.example", client).getAds("android", "phone")

        assertTrue(ads.isSuccess)
        // getValue throws if the key is missing, so this also checks that the ad was keyed by its
        // space name.
        val ad = ads.value.getValue("dashboard_pregnancy")
        assertEquals(12L, ad.networkId)
        assertEquals("ad_12.webp", ad.imageName)
        // A JSON null for special_image_name stays null.
        assertNull(ad.bubbleImageName)
        assertEquals("GET", ad.tracking.impressionsMethod)
        assertEquals(mapOf("s" to "space_name"), ad.tracking.impressionsExtras)
        // The space name is the key, not a field of the JSON.
        assertEquals("", ad.spaceName)
        // single() also asserts that getAds made exactly one request.
        assertEquals(mapOf("os" to "android", "size" to "phone"), client.queries.single())
    }

    @Test
    fun aBodyThatIsNotAMapOfAdsIsAParsingError() = runBlocking {
        // A top-level array instead of an object must come back as a failure, not as an exception.
        val ads = AdsApiImpl("https://api.example", Client("""[$adJson]""")).getAds("android", "phone")

        assertTrue(ads.isFailure)
        assertTrue(ads.error is JsonParsingError)
    }

    @Test
    fun theOlderAdapterReadsTheSameAd() {
        // The !! fails the test if fromJson returns null.
        val ad = Moshi.Builder().build().adapter(Ad::class.java).fromJson(adJson)!!

        // The same ad_id is read as id here and as networkId by AdsApiImpl.
        assertEquals(12L, ad.id)
        assertEquals("ad_12.webp", ad.imageName)
        assertEquals("https://ads.example/c/12", ad.tracking.clicksUrl)
        assertEquals(mapOf("s" to "space_name"), ad.tracking.impressionsExtras)
        assertEquals("", ad.spaceName)
    }
}
