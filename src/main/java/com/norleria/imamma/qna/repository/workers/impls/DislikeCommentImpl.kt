/*
 * Sends a dislike for a comment, identified by server ID, through QnaApi. The payload-free reply
 * goes through remoteDataTransform, by default emptyRemoteDataModelOutcome, which yields Either of
 * Unit or KTError.
 */
package com.norleria.imamma.qna.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.emptyRemoteDataModelOutcome
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.api.QnaApi
import com.norleria.imamma.qna.repository.workers.DislikeComment

class DislikeCommentImpl(
    private val qnaApi: QnaApi,
    private val remoteDataTransform: (Either<RemoteDataModel<Unit>, KTError>) -> Either<Unit, KTError> = { it.emptyRemoteDataModelOutcome() }
) : DislikeComment {
    override suspend fun submit(serverID: Long): Either<Unit, KTError> {
        return qnaApi.dislikeComment(serverID).let(remoteDataTransform)
    }
}
