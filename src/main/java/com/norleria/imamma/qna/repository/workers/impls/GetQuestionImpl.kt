/*
 * Fetches a single question by server ID, passing an optional comment ID and order, then unwraps
 * the response with remoteDataTransform and maps the NetworkQna to Qna. Failures from the call or
 * the envelope pass through as they are. An exception thrown by the mapper is printed and returned
 * as a JsonParsingError.
 */
package com.norleria.imamma.qna.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.remoteDataModelOutcome
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.qna.api.QnaApi
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.enums.BusinessQnaOrder
import com.norleria.imamma.qna.models.business.enums.value
import com.norleria.imamma.qna.models.network.NetworkQna
import com.norleria.imamma.qna.repository.workers.GetQuestion

class GetQuestionImpl(
    private val qnaApi: QnaApi,
    private val qnaMapper: Mapper<NetworkQna, Qna>,
    private val remoteDataTransform: Either<RemoteDataModel<NetworkQna>, KTError>.() -> Either<NetworkQna, KTError> = {
        remoteDataModelOutcome()
    }
) : GetQuestion {

    override suspend fun submit(serverID: Long, commentServerID: Long?, order: BusinessQnaOrder?): Either<Qna, KTError> {
        // When order is null, the safe call yields null, so the API receives null for the order
        // instead of a converted value.
        val outcome = qnaApi.question(serverID, commentServerID, order?.value())
            .let(remoteDataTransform)
        if (outcome.isFailure) {
            return failure(outcome.error)
        }
        val networkQna = outcome.value
        // Catching Throwable keeps any mapper exception inside the Either instead of letting it
        // reach the caller.
        val qna = try {
            qnaMapper.to(networkQna)
        } catch (t: Throwable) {
            t.printStackTrace()
            return failure(JsonParsingError(t))
        }
        return success(qna)
    }
}
