/*
 * Declares the suspending remote operations for questions and their comments: creating, editing,
 * deleting, reporting, liking and disliking, and paged listing. Each call returns an Either that
 * holds either a RemoteDataModel wrapping a payload that may be null, or a KTError, so callers
 * handle exactly one of two outcomes. Every list call takes both a lastCreatedDateTime and a page
 * number. The overloads for adding and editing comments differ only in whether they take content,
 * an attachment as raw bytes, or both.
 */
package com.norleria.imamma.qna.api

import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.models.network.NetworkMyQnaComment
import com.norleria.imamma.qna.models.network.NetworkQna
import com.norleria.imamma.qna.models.network.NetworkQnaComment

interface QnaApi {

    suspend fun addComment(
        qnaID: Long,
        content: String,
        attachment: ByteArray
    ): Either<RemoteDataModel<NetworkQnaComment>, KTError>

    /**
     * Content-only overload. The attachment overloads type the bytes as nullable, so null can be
     * passed where no attachment is given.
     */
    suspend fun addComment(qnaID: Long, content: String): Either<RemoteDataModel<NetworkQnaComment>, KTError>
    suspend fun addComment(qnaID: Long, attachment: ByteArray): Either<RemoteDataModel<NetworkQnaComment>, KTError>
    suspend fun addQuestion(
        content: String,
        category: String?,
        attachment: ByteArray?
    ): Either<RemoteDataModel<NetworkQna>, KTError>

    /**
     * Pages through one question's comments in the requested order, passing lastCreatedDateTime
     * and page together on each request.
     */
    suspend fun allComments(
        qnaID: Long,
        order: String,
        lastCreatedDateTime: Long,
        page: Int
    ): Either<RemoteDataModel<NetworkPagedList<NetworkQnaComment>>, KTError>

    /**
     * Category is nullable here, unlike in addQuestion, so a caller may leave it out when listing.
     */
    suspend fun allQuestions(
        order: String,
        category: String?,
        lastCreatedDateTime: Long,
        page: Int
    ): Either<RemoteDataModel<NetworkPagedList<NetworkQna>>, KTError>

    /**
     * Success carries a Unit payload, so only the RemoteDataModel wrapper or the error tells the
     * caller anything.
     */
    suspend fun deleteComment(commentID: Long): Either<RemoteDataModel<Unit>, KTError>
    suspend fun deleteQuestion(serverId: Long): Either<RemoteDataModel<Unit>, KTError>
    suspend fun dislikeComment(commentID: Long): Either<RemoteDataModel<Unit>, KTError>

    suspend fun editComment(
        commentID: Long,
        content: String,
        attachment: ByteArray
    ): Either<RemoteDataModel<NetworkQnaComment>, KTError>

    suspend fun editComment(commentID: Long, content: String): Either<RemoteDataModel<NetworkQnaComment>, KTError>
    suspend fun editComment(commentID: Long, attachment: ByteArray): Either<RemoteDataModel<NetworkQnaComment>, KTError>

    suspend fun editQuestion(
        serverId: Long,
        content: String,
        category: String?,
        attachment: ByteArray?
    ): Either<RemoteDataModel<NetworkQna>, KTError>

    /**
     * Same as the four-argument form but with no attachment parameter at all.
     */
    suspend fun editQuestion(serverId: Long, content: String, category: String?): Either<RemoteDataModel<NetworkQna>, KTError>
    suspend fun likeComment(commentID: Long): Either<RemoteDataModel<Unit>, KTError>

    suspend fun myComments(
        lastCreatedDateTime: Long,
        page: Int,
    ): Either<RemoteDataModel<NetworkPagedList<NetworkMyQnaComment>>, KTError>

    suspend fun myQuestions(
        lastCreatedDateTime: Long,
        page: Int,
    ): Either<RemoteDataModel<NetworkPagedList<NetworkQna>>, KTError>

    /**
     * commentID and order default to null, so a plain call needs only the question's server id.
     */
    suspend fun question(
        serverId: Long,
        commentID: Long? = null,
        order: String? = null
    ): Either<RemoteDataModel<NetworkQna>, KTError>

    suspend fun reportComment(commentID: Long): Either<RemoteDataModel<Unit>, KTError>
    suspend fun reportQuestion(serverId: Long): Either<RemoteDataModel<Unit>, KTError>

}
