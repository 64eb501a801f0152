/*
 * Edits an existing comment through the API and returns it as a business QnaComment. Each public
 * method only picks which editComment overload to call. The shared submit helper then runs the
 * request, unwraps the remote envelope with remoteDataTransform and maps the network comment with
 * qnaCommentMapper, stopping at the first failure.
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
import com.norleria.imamma.qna.models.business.QnaComment
import com.norleria.imamma.qna.models.network.NetworkQnaComment
import com.norleria.imamma.qna.repository.workers.EditComment

class EditCommentImpl(
    private val qnaApi: QnaApi,
    private val qnaCommentMapper: Mapper<in NetworkQnaComment, QnaComment>,
    private val remoteDataTransform: (Either<RemoteDataModel<NetworkQnaComment>, KTError>) -> Either<NetworkQnaComment, KTError> = Either<RemoteDataModel<NetworkQnaComment>, KTError>::remoteDataModelOutcome
): EditComment {

    override suspend fun withBody(commentID: Long, body: String): Either<QnaComment, KTError> {
        return submit { qnaApi.editComment(commentID, body) }
    }

    override suspend fun withAttachment(commentID: Long, attachment: ByteArray): Either<QnaComment, KTError> {
        return submit { qnaApi.editComment(commentID, attachment) }
    }

    override suspend fun withBoth(commentID: Long, body: String, attachment: ByteArray): Either<QnaComment, KTError> {
        return submit { qnaApi.editComment(commentID, body, attachment) }
    }

    private suspend inline fun submit(request: suspend () -> Either<RemoteDataModel<NetworkQnaComment>, KTError>): Either<QnaComment, KTError> {
        val remoteCommentResponse = request()
        val transformedResponse = remoteDataTransform.invoke(remoteCommentResponse)
        // Request or envelope errors pass through unchanged, so the mapper never runs without a
        // value.
        if (transformedResponse.isFailure) {
            return failure(transformedResponse.error)
        }
        val remoteComment = transformedResponse.value

        // Any throwable from mapping, not only a parsing error, is returned as a JsonParsingError
        // failure instead of being thrown to the caller.
        val localComment = try {
            qnaCommentMapper.to(remoteComment)
        } catch (e: Throwable) {
            e.printStackTrace()
            return failure(JsonParsingError(e))
        }
        return success(localComment)
    }

}
