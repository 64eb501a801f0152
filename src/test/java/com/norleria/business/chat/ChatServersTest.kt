/*
 * Starts the stub servers and a Koin container with networking, parsing, errors, in-memory
 * preferences and an EventBus, then runs SetupErrorAdapterTask. Each test then registers a fresh
 * user through AuthApi and opens chat connections with that user's token. Callbacks arrive off the
 * test thread, so each test pushes them into a LinkedBlockingQueue and polls with a 20-second
 * timeout, casting each event to the type it expects in order. A timeout gives null, and the cast
 * then fails the test. Rooms and lists are disconnected at the end of each test.
 */
package com.norleria.business.chat

import androidx.test.core.app.ApplicationProvider
import com.norleria.business.chat.interfaces.ChatRoom
import com.norleria.business.chat.interfaces.ChatRoomList
import com.norleria.business.memoryPreferencesModule
import com.norleria.business.tasks.SetupErrorAdapterTask
import com.norleria.commons.errorsModule
import com.norleria.commons.tasking.TasksImpl
import com.norleria.imamma.parsingModuleDeclaration
import com.norleria.models.domain.auth.User
import com.norleria.models.enums.MessageType
import com.norleria.models.enums.RoomType
import com.norleria.network.api.AuthApi
import com.norleria.network.networkingModule
import com.norleria.stubs.servers.StubServers
import java.nio.file.Path
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The chat sockets (ChatRoomImpl, ChatRoomListImpl) against the chat stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatServersTest {
    private lateinit var user: User

    @Before
    fun setUp() {
        StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(networkingModule, module(createdAtStart = false, parsingModuleDeclaration), errorsModule, memoryPreferencesModule,
                module { single { EventBus.getDefault() } })
        }
        runBlocking { SetupErrorAdapterTask().execute(TasksImpl()) }
        // Wraps each form field as a text/plain part.
        fun text(value: String) = value.toRequestBody("text/plain".toMediaType())
        // A random e-mail address and a four-digit suffix on the username make a clash with
        // earlier registrations unlikely. body()!! fails the setup if registration returns no
        // body.
        user = get<Retrofit>(Retrofit::class.java).create(AuthApi::class.java).register(
            text("c-${UUID.randomUUID()}@example.org"), text("Anna"), text("Rossi"), text("Secret1"), text("Secret1"),
            text("it"), text("anna" + (1000..9999).random()), text("1"), text("0"), text("0"), text("1"), text("1"),
            null, null, null, null, text("631152000"), text("0"), text(""), null, null, null, null
        ).execute().body()!!
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aMessageSentInARoomComesBackAdded() {
        val events = LinkedBlockingQueue<ChatRoom.Event>()
        val room = ChatRoomImpl()
        // The callback only queues events; all assertions run on the test thread.
        room.connect(user.token, user, "room-pregnancy") { events.add(it) }
        // The first event must be the connection to the requested room.
        val connection = events.poll(20, TimeUnit.SECONDS) as ChatRoom.Event.Connection
        assertEquals("room-pregnancy", connection.roomId)
        // The author's chat id comes from the connection event; the temp id sent here must come
        // back on the added message.
        room.message(user.token, connection.user.chatId, MessageType.Text, "Hello, mums", System.currentTimeMillis(), "temp-1")
        val added = events.poll(20, TimeUnit.SECONDS) as ChatRoom.Event.MessageAdded
        assertEquals("Hello, mums", added.message.body)
        assertEquals("temp-1", added.message.tempId)
        // The message's author carries the registered user's id as its server id.
        assertEquals(user.id, added.message.author!!.serverId)
        room.disconnect()
    }

    @Test
    fun anUnknownTokenIsAnswered401() {
        val events = LinkedBlockingQueue<ChatRoom.Event>()
        val room = ChatRoomImpl()
        // A token the server does not know is answered with an Error event carrying 401.
        room.connect("not-a-token", user, "room-pregnancy") { events.add(it) }
        val error = events.poll(20, TimeUnit.SECONDS) as ChatRoom.Event.Error
        assertEquals(401, error.code)
        room.disconnect()
    }

    @Test
    fun theRoomListOfATypeComesAndCountsWhoJoins() {
        val events = LinkedBlockingQueue<ChatRoomList.Event>()
        val list = ChatRoomListImpl()
        list.connect(user.token, user, RoomType.Pregnancy) { events.add(it) }
        // The list connection first delivers the rooms of that type.
        val rooms = events.poll(20, TimeUnit.SECONDS) as ChatRoomList.Event.Rooms
        assertEquals("room-pregnancy", rooms.rooms.first().id)
        val room = ChatRoomImpl()
        // Joining from a second connection makes the list report a user count for that room.
        room.connect(user.token, user, "room-pregnancy") {}
        val count = events.poll(20, TimeUnit.SECONDS) as ChatRoomList.Event.UsersCount
        assertEquals("room-pregnancy", count.roomId)
        room.disconnect()
        list.disconnect()
    }
}
