/*
 * Checks that Pharmap fetches the pharmacy page address with the token its TokenProvider returns.
 * It also checks that Pharmap keeps the last good address when a later fetch fails with
 * InvalidToken and drops that address once baseUrl is set again. The provider reads the mutable
 * current field on each call, so assigning current between steps changes the token that the next
 * fetch sends.
 */
package com.norleria.pharmap

import com.norleria.signUpAtStandIn
import com.norleria.core.auth.TokenProvider
import com.norleria.core.errors.InvalidToken
import com.norleria.stubs.servers.StubServers
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The pharmacy page's address through Pharmap (as imamma's module builds it) and the backend stand-in. */
class PharmapUrlTest {
    companion object {
        private lateinit var token: String

        @BeforeClass
        @JvmStatic
        fun standIns() {
            StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
            token = signUpAtStandIn()
        }
    }

    private var current = ""
    private val pharmap = Pharmap(object : TokenProvider {
        override suspend fun token() = current
    }, "https://api.service.example/api")

    @Test
    fun theAddressIsFetchedWithTheTokenAndKeptWhenALaterFetchFails() = runBlocking {
        current = token
        val url = pharmap.repository().url()
        assertTrue(url.value.startsWith("https://api.app-backend.example/pharmap/?session="))

        current = "not-a-token"
        assertSame(InvalidToken, pharmap.repository().url().error)
        // cachedUrlOrGet returns the kept address instead of failing, even though a fresh fetch
        // with this token fails, as the line above shows.
        assertEquals(url.value, pharmap.repository().cachedUrlOrGet().value)
        // A new base address starts without a kept address.
        pharmap.baseUrl("https://api.service.example/api")
        assertSame(InvalidToken, pharmap.repository().cachedUrlOrGet().error)
    }
}
