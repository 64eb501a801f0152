/*
 * Checks two things. OperationsBuilderImpl, given local and remote EntityStates of bath records,
 * pairs them by server id and picks one operation per pair or lone record. BathSyncMapper converts
 * records between database and network form. local() and remote() differ only in ids, update times
 * and the deleted flag. The expected lists put operations in the order of the local list, with
 * records found only remotely after them.
 */
package com.norleria.imamma.sync

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.cloud.utils.LocalAdd
import com.norleria.core.cloud.utils.LocalDelete
import com.norleria.core.cloud.utils.LocalEdit
import com.norleria.core.cloud.utils.RemoteAdd
import com.norleria.core.cloud.utils.RemoteEdit
import com.norleria.core.cloud.utils.RemoteLocalDelete
import com.norleria.core.cloud.utils.RemoteLocalNoop
import com.norleria.imamma.sync.impls.EntityStateBinderImpl
import com.norleria.imamma.sync.impls.OperationsBuilderImpl
import com.norleria.imamma.sync.mappers.BathSyncMapper
import com.norleria.imamma.tools.models.database.DatabaseBath
import com.norleria.imamma.tools.models.database.DatabaseDiaper
import com.norleria.imamma.tools.models.network.NetworkBath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The operations a sync derives from the local and remote records, and the mapping of records between the two forms. */
class SyncOperationsTest {
    /**
     * Local rows have parent 1 and remote ones parent 7, so the mapper test can see which parent
     * id ends up in the result.
     */
    private fun local(localId: Long, serverId: Long, updated: Long, deleted: Boolean = false) =
        DatabaseBath(parentId = 1, localId = localId, serverId = serverId, updatedDateTime = updated, deleted = deleted,
            createdDateTime = 0, dateTime = 0, type = 0, notes = null)

    private fun remote(serverId: Long, updated: Long) =
        NetworkBath(parentId = 7, localId = 0, serverId = serverId, updatedDateTime = updated,
            createdDateTime = 0, dateTime = 0, type = 0, notes = null)

    private fun operations(local: List<Syncable>, remote: List<Syncable>) = runBlocking {
        OperationsBuilderImpl(EntityStateBinderImpl()).operationsFor(
            EntityState("bath", null, local, null), EntityState("bath", null, remote, null)
        )
    }

    @Test
    fun recordsOnBothSidesFollowTheLocalDeletionOrTheNewerUpdate() {
        // Records pair by server id. Id 10 is deleted locally, so it is deleted on both sides
        // whatever the times. Id 20 is newer here (300 > 200), so the remote is edited. Id 30 is
        // newer there (200 > 100), so the local is edited. Id 40 has equal times (100 = 100), so
        // nothing changes.
        val deleted = local(1, 10, updated = 100, deleted = true)
        val newerHere = local(2, 20, updated = 300)
        val newerThere = local(3, 30, updated = 100)
        val same = local(4, 40, updated = 100)
        val remotes = listOf(remote(10, 200), remote(20, 200), remote(30, 200), remote(40, 100))

        assertEquals(
            listOf(
                RemoteLocalDelete(deleted, remotes[0], 1, 10),
                RemoteEdit(newerHere, 20),
                LocalEdit(remotes[2], 3, 30),
                RemoteLocalNoop(same, remotes[3]),
            ),
            operations(listOf(deleted, newerHere, newerThere, same), remotes)
        )
    }

    @Test
    fun recordsOnOneSideAreAddedOrRemoved() {
        // Server id 0 means never sent, so that record becomes a RemoteAdd. A nonzero id missing
        // remotely is deleted locally. A never-sent row already flagged deleted is only removed
        // locally. Server id 30 exists only remotely and is added locally.
        val neverSent = local(1, 0, updated = 100)
        val goneFromServer = local(2, 20, updated = 100)
        val deletedBeforeSending = local(3, 0, updated = 100, deleted = true)
        val onlyRemote = remote(30, 100)

        assertEquals(
            listOf(
                RemoteAdd(neverSent, 1),
                LocalDelete(goneFromServer, 2),
                LocalDelete(deletedBeforeSending, 3),
                LocalAdd(onlyRemote, 30),
            ),
            operations(listOf(neverSent, goneFromServer, deletedBeforeSending), listOf(onlyRemote))
        )
    }

    @Test
    fun theMapperSwapsParentIdsAndKeepsAKnownLocalId() {
        val mapper = BathSyncMapper()

        // With no parent server id, the network parent id becomes 0, while the local and server
        // ids carry over.
        val network = mapper.toNetwork(parentServerID = null, databaseSyncable = local(5, 50, updated = 100))!!
        assertEquals(listOf(0L, 5L, 50L), listOf(network.parentId, network.localId, network.serverId))

        // A record from the server carries no local id: the one the sync assigned is used.
        val stored = mapper.toDatabase(parentLocalID = 3, localID = 9, networkSyncable = remote(60, 100))!!
        // The parent id comes from parentLocalID, 3, replacing the remote's 7.
        assertEquals(listOf(3L, 9L, 60L), listOf(stored.parentId, stored.localId, stored.serverId))
        // This network record keeps local id 5 from the earlier conversion, and that id wins over
        // the 9 passed in.
        val known = mapper.toDatabase(parentLocalID = 3, localID = 9, networkSyncable = network)!!
        assertEquals(5L, known.localId)

        val diaper = DatabaseDiaper(parentId = 1, localId = 1, serverId = 1, updatedDateTime = 0, deleted = false,
            createdDateTime = 0, dateTime = 0, type = 0, notes = null)
        // A record that is not a bath maps to null rather than throwing.
        assertNull(mapper.toNetwork(parentServerID = 1, databaseSyncable = diaper))
    }
}
