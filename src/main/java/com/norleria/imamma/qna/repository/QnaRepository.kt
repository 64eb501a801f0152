package com.norleria.imamma.qna.repository

import com.norleria.core.cloud.models.PagedList
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.paging.PagingData
import com.norleria.imamma.qna.models.business.MyQnaComment
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.QnaComment
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory
import com.norleria.imamma.qna.models.business.enums.BusinessQnaOrder

/**
 *   [QnaRepository] defines methods that are used to operate with Qna and QnaComment data.
 *
 *   Use [createQnaRepository] function to create instance of [QnaRepository].
 *
 *   Repository is used to get data from network layer and provide it in appropriate form.
 *
 *   Each operation can finish with failure or success.
 *
 */
interface QnaRepository {

    /**
     * @return failure or [PagedList] of [QnaComment]
     * */
    suspend fun allComments(
        qnaID: ServerID,
        order: BusinessQnaOrder,
        pagingData: PagingData? = null,
    ): Either<PagedList<QnaComment>, KTError>

    /**
     * @return failure or [QnaComment].
     **/
    suspend fun addComment(qnaID: ServerID, body: String): Either<QnaComment, KTError>

    /**
     * @return failure or [QnaComment].
     **/
    suspend fun addComment(
        qnaID: ServerID,
        body: String,
        attachment: ByteArray,
    ): Either<QnaComment, KTError>

    /**
     * @return failure or [QnaComment].
     **/
    suspend fun addComment(qnaID: ServerID, attachment: ByteArray): Either<QnaComment, KTError>

    /**
     *@return failure or QnaComment
     **/
    suspend fun editComment(commentID: ServerID, body: String): Either<QnaComment, KTError>

    /**
     *@return failure or QnaComment
     **/
    suspend fun editComment(
        commentID: ServerID,
        body: String,
        attachment: ByteArray,
    ): Either<QnaComment, KTError>

    /**
     *@return failure or QnaComment
     **/
    suspend fun editComment(commentID: ServerID, attachment: ByteArray): Either<QnaComment, KTError>

    /**
     *@return failure or Unit
     **/
    suspend fun deleteComment(commentID: ServerID): Either<Unit, KTError>

    /**
     *@return failure or Unit
     **/
    suspend fun reportComment(commentID: ServerID): Either<Unit, KTError>

    /**
     *@return failure or Unit
     **/
    suspend fun dislikeComment(commentID: ServerID): Either<Unit, KTError>

    /**
     *@return failure or Unit
     **/
    suspend fun likeComment(commentID: ServerID): Either<Unit, KTError>

    /**
     *@return failure or PagedList of [Qna].
     **/
    suspend fun allQuestions(
        order: BusinessQnaOrder,
        category: BusinessQnaCategory? = null,
        pagingData: PagingData? = null,
    ): Either<PagedList<Qna>, KTError>

    /**
     * @return failure or [Qna].
     * */
    suspend fun addQuestion(
        body: String,
        category: BusinessQnaCategory,
        attachment: ByteArray? = null,
    ): Either<Qna, KTError>

    /**
     *@return failure or Unit
     **/
    suspend fun deleteQuestion(serverID: ServerID): Either<Unit, KTError>

    /**
     * @return failure or [Qna].
     * */
    suspend fun editQuestion(
        serverID: ServerID,
        body: String,
        category: BusinessQnaCategory? = null,
    ): Either<Qna, KTError>

    /**
     * @return failure or [Qna].
     * */
    suspend fun editQuestion(
        serverID: ServerID,
        body: String,
        category: BusinessQnaCategory? = null,
        attachment: ByteArray? = null,
    ): Either<Qna, KTError>

    /**
     * @param order for comments
     *
     * @return failure or [Qna].
     * */
    suspend fun question(
        serverID: ServerID,
        commentServerID: ServerID? = null,
        order: BusinessQnaOrder,
    ): Either<Qna, KTError>

    /**
     * @return failure or PagedList of [Qna].
     * */
    suspend fun myQuestions(
        pagingData: PagingData? = null,
    ): Either<PagedList<Qna>, KTError>

    /**
     * @return failure or PagedList of [MyQnaComment].
     **/
    suspend fun myComments(
        pagingData: PagingData? = null,
    ): Either<PagedList<MyQnaComment>, KTError>

    /**
     *@return failure or Unit
     **/
    suspend fun reportQuestion(serverID: ServerID): Either<Unit, KTError>
}
