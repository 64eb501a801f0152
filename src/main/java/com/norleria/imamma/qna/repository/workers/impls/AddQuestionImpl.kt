/*
 * Submits a new question through QnaApi and turns the reply into a business Qna wrapped in Either.
 * The raw API result first passes through remoteDataTransform, which unwraps the RemoteDataModel
 * envelope. A failure at that stage is returned as is, and only a successful NetworkQna reaches
 * qnaMapper.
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
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory
import com.norleria.imamma.qna.models.business.enums.value
import com.norleria.imamma.qna.models.network.NetworkQna
import com.norleria.imamma.qna.repository.workers.AddQuestion

/**
 * The transform is a constructor parameter with a default, so callers can swap how the envelope is
 * unwrapped without changing QnaApi.
 */
class AddQuestionImpl(
    private val qnaApi: QnaApi,
    private val qnaMapper: Mapper<NetworkQna, Qna>,
    private val remoteDataTransform: (Either<RemoteDataModel<NetworkQna>, KTError>) -> Either<NetworkQna, KTError> = { it.remoteDataModelOutcome() }
) : AddQuestion {
    override suspend fun submit(body: String, category: BusinessQnaCategory, attachment: ByteArray?): Either<Qna, KTError> {
        val either = qnaApi.addQuestion(body, category.value(), attachment)
            .let(remoteDataTransform)
        // Returning early here guarantees that either.value is read only on a success.
        if (either.isFailure) {
            return failure(either.error)
        }
        val value = either.value
        // A mapping failure is reported as a parsing error
        val qna = try {
            qnaMapper.to(value)
        } catch (e: Throwable) {
            // The trace is printed before wrapping, so the mapper's original exception stays
            // visible in the logs.
            e.printStackTrace()
            return failure(JsonParsingError(e))
        }
        return success(qna)
    }
}
