/*
 * Deletes a comment by its server ID through QnaApi. The reply carries no payload, so
 * remoteDataTransform, by default emptyRemoteDataModelOutcome, reduces it to Either of Unit or
 * KTError.
 */
package com.norleria.imamma.qna.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.emptyRemoteDataModelOutcome
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.api.QnaApi
import com.norleria.imamma.qna.repository.workers.DeleteComment

class DeleteCommentImpl(
    private val qnaApi: QnaApi,
    private val remoteDataTransform: (Either<RemoteDataModel<Unit>, KTError>) -> Either<Unit, KTError> = { it.emptyRemoteDataModelOutcome() }
) : DeleteComment {
    override suspend fun submit(serverID: Long): Either<Unit, KTError> {
        return qnaApi.deleteComment(serverID).let(remoteDataTransform)
    }
}
