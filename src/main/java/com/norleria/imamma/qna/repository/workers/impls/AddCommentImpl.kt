/*
 * Implements AddComment by calling QnaApi.addComment with text, bytes or both, unwrapping the
 * response through remoteDataTransform and converting the network comment with qnaCommentMapper.
 * All three methods follow the same path. An API failure is returned with its own KTError
 * unchanged, while any throwable from the mapper is printed and wrapped in JsonParsingError.
 * Exceptions thrown by the API call itself or by the transform are not caught here.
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
import com.norleria.imamma.qna.repository.workers.AddComment

/**
 * remoteDataTransform defaults to remoteDataModelOutcome, which turns an Either of RemoteDataModel
 * into an Either of the bare NetworkQnaComment. Passing another function replaces that unwrapping
 * step.
 */
class AddCommentImpl(
  private val qnaApi: QnaApi,
  private val qnaCommentMapper: Mapper<NetworkQnaComment, QnaComment>,
  private val remoteDataTransform: (Either<RemoteDataModel<NetworkQnaComment>, KTError>) -> Either<NetworkQnaComment, KTError> = {
    it.remoteDataModelOutcome()
  },
) : AddComment {

  override suspend fun withBody(qnaID: Long, body: String): Either<QnaComment, KTError> {
    val network = remoteDataTransform(
        qnaApi.addComment(qnaID, body)
    )
    // Returning early stops the mapper from reading value on a failed result.
    if (network.isFailure) return failure(network.error)
    return try {
      val comment = qnaCommentMapper.to(network.value)
      success(comment)
    } catch (e: Throwable) {
      e.printStackTrace()
      failure(JsonParsingError(e))
    }
  }

  override suspend fun withAttachment(
      qnaID: Long, attachment: ByteArray
  ): Either<QnaComment, KTError> {
    val network = remoteDataTransform(
        qnaApi.addComment(qnaID, attachment)
    )
    if (network.isFailure) return failure(network.error)
    return try {
      val comment = qnaCommentMapper.to(network.value)
      success(comment)
    } catch (e: Throwable) {
      e.printStackTrace()
      failure(JsonParsingError(e))
    }
  }

  override suspend fun withBoth(
      qnaID: Long, body: String, attachment: ByteArray
  ): Either<QnaComment, KTError> {
    val network = remoteDataTransform(
        qnaApi.addComment(qnaID, body, attachment)
    )
    if (network.isFailure) return failure(network.error)
    return try {
      val comment = qnaCommentMapper.to(network.value)
      success(comment)
    } catch (e: Throwable) {
      e.printStackTrace()
      failure(JsonParsingError(e))
    }
  }
}
