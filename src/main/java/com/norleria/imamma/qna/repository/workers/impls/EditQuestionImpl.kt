/*
 * Edits a question through the API and returns the updated business Qna. submit picks the request
 * through editOrDelete, unwraps the RemoteDataModel with remoteDataTransform, then maps the
 * NetworkQna with qnaMapper. An error at any stage is returned as a failure and ends the flow.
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
import com.norleria.imamma.qna.repository.workers.EditQuestion

class EditQuestionImpl(
    private val qnaApi: QnaApi,
    private val qnaMapper: Mapper<in NetworkQna, Qna>,
    private val remoteDataTransform: (Either<RemoteDataModel<NetworkQna>, KTError>) -> Either<NetworkQna, KTError> = Either<RemoteDataModel<NetworkQna>, KTError>::remoteDataModelOutcome
): EditQuestion {

    override suspend fun submit(
        serverID: Long,
        body: String,
        category: BusinessQnaCategory?,
        attachment: ByteArray?,
        deleteAttachment: Boolean
    ): Either<Qna, KTError> {
        val remoteQnaResponse = editOrDelete(serverID, body, category, attachment, deleteAttachment)
        val transformedResponse = remoteDataTransform.invoke(remoteQnaResponse)
        // Errors from the request or the unwrapping step are returned as they are; mapping happens
        // only on success.
        if (transformedResponse.isFailure) {
            return failure(transformedResponse.error)
        }
        val remoteQna = transformedResponse.value

        val localQna = try {
            qnaMapper.to(remoteQna)
        } catch (e: Throwable) {
            e.printStackTrace()
            return failure(JsonParsingError(e))
        }
        return success(localQna)
    }

    private suspend fun editOrDelete(
        serverID: Long,
        body: String,
        category: BusinessQnaCategory?,
        attachment: ByteArray?,
        deleteAttachment: Boolean
    ): Either<RemoteDataModel<NetworkQna>, KTError> {
        // When deleteAttachment is true, the overload without an attachment is called, so any
        // attachment passed in is not sent. Otherwise the attachment is passed even when it is
        // null. A null category stays null and is not converted with value().
        return if(deleteAttachment) qnaApi.editQuestion(serverID, body, category?.value())
        else qnaApi.editQuestion(serverID, body, category?.value(), attachment)
    }
}
