/*
 * Runs the child DAO against a database created under Robolectric, taking two rows through insert,
 * read, update, delete and deleteAll. androidContext is assigned before createDatabase is called.
 * Every check reads back through the DAO, so the test covers both the writes and the queries.
 */
package com.norleria.imamma.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norleria.androidContext
import com.norleria.imamma.tools.dao.impls.ChildDaoImpl
import com.norleria.imamma.tools.models.database.DatabaseChild
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Children through IMC's SQLDelight database (mp_imamma_android.db) and its child DAO. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChildDatabaseTest {
    private fun child(name: String, weight: Float?) =
        DatabaseChild(0, 0, 1_700_000_000, false, 1_700_000_000, name, 1_690_000_000, 1, weight, null, null, null, "p-1")

    @Test
    fun childrenAreStoredReadUpdatedAndDeleted() = runBlocking {
        androidContext = ApplicationProvider.getApplicationContext()
        val dao = ChildDaoImpl(ImammaDatabase.createDatabase().childQueries)

        // insert returns the new local ids in the order of the list given, so ids[0] is the first
        // child and ids[1] the second.
        val ids = dao.insert(listOf(child("Anna", 3.2f), child("Luca", null)))
        assertEquals(listOf("Anna", "Luca"), dao.getList(ids).map { it.name })
        assertEquals(child("Luca", null).copy(localId = ids[1]), dao.get(ids[1]))

        // The stored row is read, its serverId and deleted flag are changed, and it is written
        // back. A row flagged deleted is still returned by get, as the next line shows.
        dao.update(listOf(dao.get(ids[0])!!.copy(serverId = 77, deleted = true)))
        assertEquals(77L to true, dao.get(ids[0])!!.let { it.serverId to it.deleted })

        dao.delete(listOf(ids[1]))
        assertNull(dao.get(ids[1]))
        // The first emission of getAllFlow already reflects the deletion just made.
        assertEquals(listOf(ids[0]), dao.getAllFlow.first().map { it.localId })
        // A list lookup returns only the rows it finds.
        assertEquals(listOf(ids[0]), dao.getList(ids).map { it.localId })

        dao.deleteAll()
        assertEquals(emptyList<DatabaseChild>(), dao.getAll())
    }
}
