package com.norleria.imamma.chat

import com.norleria.imamma.chat.repository.factory.createChatRepository
import com.norleria.stubs.servers.StubServers
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The chat rooms of the v2 backend, through the app's chat repository and the backend stand-in. */
class ChatRoomsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        }
    }

    @Test
    fun roomsOfOneTypeComeFromTheBackend() = runBlocking {
        val rooms = createChatRepository("https://api.app-backend.example/api").allChatsByType("pregnancy")
        assertTrue(rooms.isSuccess)
        assertEquals(listOf("room-pregnancy"), rooms.value.map { it.chatId })
    }
}
