/*
 * Marks one exam of a pregnancy as done or not done. It updates the stored user exam found by
 * pregnancy local id and exam id, or inserts a new one. Either way the record is flagged unsynced,
 * the cached list is refreshed and a cloud sync is queued. It returns the record re-read from the
 * database.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.Generic
import com.norleria.commons.RecordNotFound
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.cloud.requests.edit.UpdateUserExamCloudWorker
import com.norleria.models.domain.pregnancy.Exam
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.domain.pregnancy.UserExam
import com.norleria.models.enums.Tool

internal suspend fun PregnancyRepositoryImpl.updateUserExamBlock(
    pregnancy: Pregnancy,
    exam: Exam,
    done: Boolean
): Either<UserExam, ObError> {
    val plocid = pregnancy.localId
    val psrvid = pregnancy.serverId
    val exid = exam.id

    // A null local pregnancy id or exam id fails with Generic before any database access.
    if (arrayOf<Long?>(plocid, exid).any { it == null }) return error(Generic())

    val id = database.userExams.get(plocid, exid)?.let { ue ->
        ue.done = done
        database.userExams.update(ue.localId, ue.serverPregnancyId, exid, ue.done)
        // Flagging the record unsynced lets the queued cloud worker pick up the change.
        database.userExams.setUnsynced(ue.localId)
        ue.localId
    }

    val usedLocalId =
        id ?: database.userExams.insert(
            UserExam(0L, 0L, psrvid, exid).apply {
                synced = false
                localPregnancyId = plocid
                this.done = done
            })
            .first()

    toolsRepository.saveLastUsed(Tool.Exams)
    userExams = database.userExams.getAll()
    cloud.send(usedLocalId, UpdateUserExamCloudWorker::class)
    // The record is re-read after the sync is queued; a missing row yields RecordNotFound.
    return (database.userExams.get(usedLocalId)?.let { pr -> success(pr) } ?: error(RecordNotFound))
}
