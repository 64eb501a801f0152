/*
 * Reports a question to the server by its ID through QnaApi and returns only success or a KTError,
 * without the response payload.
 */
package com.norleria.imamma.qna.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.emptyRemoteDataModelOutcome
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.api.QnaApi
import com.norleria.imamma.qna.repository.workers.ReportQuestion

class ReportQuestionImpl constructor(
    private val qnaApi: QnaApi,
    private val remoteDataTransform: Either<RemoteDataModel<Unit>, KTError>.() -> Either<Unit, KTError> =
        { emptyRemoteDataModelOutcome() }
) : ReportQuestion {
    // The API call runs first, then its result goes through remoteDataTransform. The constructor
    // can replace that transform; by default it is emptyRemoteDataModelOutcome.
    override suspend fun submit(serverID: Long): Either<Unit, KTError> =
        remoteDataTransform(qnaApi.reportQuestion(serverID))
}
