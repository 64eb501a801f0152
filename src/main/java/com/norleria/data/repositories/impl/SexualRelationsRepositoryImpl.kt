/*
 * Holds an in-memory list of sexual relation records that mirrors the local database and queues
 * cloud uploads when a record is saved. Every assignment to the list stamps the last-update time
 * and notifies the listener. init loads the whole table. setSexualRelation saves one record, keyed
 * by its day, then reloads the list. getSexualRelationsInDate looks up one day's record.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.RecordNotFound
import com.norleria.commons.models.ObError
import com.norleria.commons.toSeconds
import com.norleria.commons.utils.Either
import com.norleria.data.SexualRelationsRepository
import com.norleria.data.cloud.requests.add.AddSexualRelationCloudWorker
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.sexualrelations.SexualRelation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class SexualRelationsRepositoryImpl : AbsImRepository(), SexualRelationsRepository {

    /**
     * The setter also fires on each reload after a save, so listeners get the whole list every
     * time, not only the changed record.
     */
    override var sexualRelations = listOf<SexualRelation>()
        set(value) {
            field = value
            sexualRelationsLastUpdate = LocalDateTime.now()
            sexualRelationsChanged(value)
        }

    /**
     * Stays null until init or a save first assigns the list.
     */
    override var sexualRelationsLastUpdate: LocalDateTime? = null

    /**
     * The default listener does nothing; callers replace it to observe changes.
     */
    override var sexualRelationsChanged: (List<SexualRelation>) -> Unit = {}

    override suspend fun init() {
        sexualRelations = database.sexualRelations.getAll()
    }

    /**
     * There is at most one record per daySeconds, so an existing day is updated in place rather
     * than inserted again.
     */
    override suspend fun setSexualRelation(sexualRelation: SexualRelation) = withContext(Dispatchers.Main) {
        val old = database.sexualRelations.get(sexualRelation.daySeconds)
        sexualRelation.synced = false
        old?.synced = false
        val sexualRelationId =
            if (old != null) {
                database.sexualRelations.update(
                    sexualRelation.daySeconds,
                    sexualRelation.condom,
                    sexualRelation.unprotected,
                    sexualRelation.desire,
                    sexualRelation.masturbation
                )
                // For an update, the id passed on is the day key itself, and the stored row is
                // flagged unsynced for the upload.
                database.sexualRelations.setUnsynced(sexualRelation.daySeconds)
                sexualRelation.daySeconds
            } else
                database.sexualRelations.insert(sexualRelation).first().toInt()
        cloud.send(sexualRelationId.toLong(), AddSexualRelationCloudWorker::class)
        sexualRelations = database.sexualRelations.getAll()
        // The result is read back from the database, so the caller sees the stored values; a
        // missing row gives RecordNotFound.
        database.sexualRelations.get(sexualRelationId)?.let { success(it) } ?: error(RecordNotFound)
    }

    override suspend fun getSexualRelationsInDate(day: LocalDate) = withContext(Dispatchers.Main) {
        // The day is converted with toSeconds(false) to look up the record by its day key.
        database.sexualRelations.get(day.toSeconds(false)).let {
            if (it == null) error(RecordNotFound) else success(it)
        }
    }

}
