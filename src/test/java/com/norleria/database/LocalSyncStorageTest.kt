package com.norleria.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norleria.models.domain.pregnancy.Kick
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the sync workers rely on, through the DAOs of the app's Room database: server data
 * merges by server id, and the synced flag decides what is still to send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalSyncStorageTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    @Test
    fun serverRecordsMergeByServerIdAndLocalOnesWaitUntilSynced() = runBlocking {
        val kicks = db.kicks
        kicks.insertOrUpdate(Kick(serverId = 7, daySeconds = 100, dateSeconds = 150).apply { synced = true })
        val local = kicks.insert(Kick(serverId = 0, daySeconds = 200, dateSeconds = 250)).first()
        // the same server record again, changed: it replaces the stored one
        kicks.insertOrUpdate(Kick(localId = kicks.getAll().first { it.serverId == 7L }.localId, serverId = 7, daySeconds = 100, dateSeconds = 160))
        assertEquals(listOf(7L to 160, 0L to 250), kicks.getAll().map { it.serverId to it.dateSeconds })
        assertEquals(listOf(local), kicks.getUnsynced().map { it.localId })

        kicks.serverUpdated(local, serverId = 8, pregnancyServerId = null, daySeconds = 200, dateSeconds = 260)
        assertEquals(emptyList<Kick>(), kicks.getUnsynced())
        assertEquals(8L to 260, kicks.get(local).let { it.serverId to it.dateSeconds })
    }
}
