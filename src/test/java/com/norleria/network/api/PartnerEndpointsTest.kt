/*
 * Checks two backend calls through a Retrofit instance that uses a scalars converter and a lenient
 * Moshi converter with Kotlin reflection, after StubServers has been started once for the whole
 * class. The geocoding test asks about one coordinate and expects an Italian country code and the
 * city Milano. The sign-up test registers the same email twice with identical details and expects
 * the first attempt to be valid with a user id and the second to be rejected.
 */
package com.norleria.network.api

import com.norleria.stubs.servers.StubServers
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.nio.file.Path
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Reverse geocoding and the partner-club sign-up, through the app's Retrofit interfaces and their stand-ins. */
class PartnerEndpointsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            // The test run must set the stub.servers.dir property, because a missing property
            // passes null to Path.of, which throws before any test runs.
            StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        }
    }

    // As network/Modules.kt builds it.
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://api.service.example/api/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()).asLenient())
        .build()

    @Test
    fun reverseGeocodingNamesTheNearestCity() {
        val info = retrofit.create(GeocodingApi::class.java).getGeocodingInfo(45.47, 9.20).execute().body()!!
        assertEquals("IT", info.countryCode)
        assertEquals("Milano", info.city)
    }

    @Test
    fun partnerClubSignsAnEmailUpOnce() {
        val api = retrofit.create(MccApi::class.java)
        // A random UUID gives each run a new address, so the first sign-up never meets an email
        // registered by an earlier run.
        val email = "mum-${UUID.randomUUID()}@example.org"
        fun signUp() = api.mccRegistration(
            "Anna", "Rossi", email, "3331234567", "Secret1", "01/02/1990", "Via Roma", "1", "20100", "MI",
            "Milano", "1", "01/09/2025", "0", "1", "1"
        ).execute().body()!!
        val first = signUp()
        assertTrue(first.valid!!)
        assertTrue(first.userId!!.isNotEmpty())
        val again = signUp()
        assertFalse(again.valid!!)
    }
}
