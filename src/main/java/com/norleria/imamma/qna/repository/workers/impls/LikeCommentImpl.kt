/*
 * Likes a comment by server ID and returns only success or failure, since
 * emptyRemoteDataModelOutcome turns the Unit-bodied response envelope into an Either with no
 * payload.
 */
package com.norleria.imamma.qna.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.emptyRemoteDataModelOutcome
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.api.QnaApi
import com.norleria.imamma.qna.repository.workers.LikeComment

class LikeCommentImpl(
    private val qnaApi: QnaApi,
    private val remoteDataTransform: Either<RemoteDataModel<Unit>, KTError>.() -> Either<Unit, KTError> = {
        emptyRemoteDataModelOutcome()
    }
) : LikeComment {

    override suspend fun submit(serverID: Long): Either<Unit, KTError> {
        // There is no mapping step, so errors reach the caller directly.
        return qnaApi.likeComment(serverID)
            .let(remoteDataTransform)
    }

}
