/*
 * Reports a comment by server ID and returns the API response after emptyRemoteDataModelOutcome
 * unwraps it, as an Either carrying only Unit or a KTError.
 */
package com.norleria.imamma.qna.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.emptyRemoteDataModelOutcome
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.api.QnaApi
import com.norleria.imamma.qna.repository.workers.ReportComment

class ReportCommentImpl(
    private val qnaApi: QnaApi,
    private val remoteDataTransform: Either<RemoteDataModel<Unit>, KTError>.() -> Either<Unit, KTError> = {
        emptyRemoteDataModelOutcome()
    }
) : ReportComment {

    override suspend fun submit(serverID: Long): Either<Unit, KTError> {
        // Failures from the call or the envelope reach the caller unchanged, with no extra
        // wrapping.
        return qnaApi.reportComment(serverID)
            .let(remoteDataTransform)
    }

}
