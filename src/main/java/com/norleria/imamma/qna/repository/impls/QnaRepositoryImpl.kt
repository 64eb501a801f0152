/*
 * Implements QnaRepository by forwarding every call to one injected worker per operation and
 * returning that worker's Either of result or KTError unchanged. The class keeps no state besides
 * those workers, so it imposes no order of calls. Parameters pass through by name. The only
 * choices made here are which worker entry point or flag an overload maps to, for question edits
 * and for adding or editing comments.
 */
package com.norleria.imamma.qna.repository.impls

import com.norleria.core.cloud.models.PagedList
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.paging.PagingData
import com.norleria.imamma.qna.models.business.MyQnaComment
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.QnaComment
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory
import com.norleria.imamma.qna.models.business.enums.BusinessQnaOrder
import com.norleria.imamma.qna.repository.QnaRepository
import com.norleria.imamma.qna.repository.workers.AddComment
import com.norleria.imamma.qna.repository.workers.AddQuestion
import com.norleria.imamma.qna.repository.workers.DeleteComment
import com.norleria.imamma.qna.repository.workers.DeleteQuestion
import com.norleria.imamma.qna.repository.workers.DislikeComment
import com.norleria.imamma.qna.repository.workers.EditComment
import com.norleria.imamma.qna.repository.workers.EditQuestion
import com.norleria.imamma.qna.repository.workers.GetAllComments
import com.norleria.imamma.qna.repository.workers.GetAllQuestions
import com.norleria.imamma.qna.repository.workers.GetMyComments
import com.norleria.imamma.qna.repository.workers.GetMyQuestions
import com.norleria.imamma.qna.repository.workers.GetQuestion
import com.norleria.imamma.qna.repository.workers.LikeComment
import com.norleria.imamma.qna.repository.workers.ReportComment
import com.norleria.imamma.qna.repository.workers.ReportQuestion

/**
 * Each dependency handles a single operation. Results are neither wrapped nor retried, so any
 * KTError from a worker reaches the caller as produced.
 */
class QnaRepositoryImpl constructor(
    private val getMyQuestions: GetMyQuestions,
    private val getAllQuestions: GetAllQuestions,
    private val addQuestion: AddQuestion,
    private val editQuestion: EditQuestion,
    private val getQuestion: GetQuestion,
    private val deleteQuestion: DeleteQuestion,
    private val reportQuestion: ReportQuestion,
    private val getMyComments: GetMyComments,
    private val getAllComments: GetAllComments,
    private val addComment: AddComment,
    private val editComment: EditComment,
    private val reportComment: ReportComment,
    private val deleteComment: DeleteComment,
    private val likeComment: LikeComment,
    private val dislikeComment: DislikeComment,
) : QnaRepository {

    /**
     * A null pagingData is forwarded as is, and GetMyQuestions decides what a missing page means.
     */
    override suspend fun myQuestions(
        pagingData: PagingData?
    ): Either<PagedList<Qna>, KTError> {
        return getMyQuestions.submit(
            pagingData = pagingData,
        )
    }

    /**
     * category is an optional filter, forwarded with order and paging. A null category or page is
     * passed on rather than replaced by a default here.
     */
    override suspend fun allQuestions(
        order: BusinessQnaOrder,
        category: BusinessQnaCategory?,
        pagingData: PagingData?
    ): Either<PagedList<Qna>, KTError> {
        return getAllQuestions.submit(
            order = order,
            category = category,
            pagingData = pagingData,
        )
    }

    /**
     * attachment may be null at this point. Any rule that a question must have content is left to
     * AddQuestion.
     */
    override suspend fun addQuestion(
        body: String,
        category: BusinessQnaCategory,
        attachment: ByteArray?
    ): Either<Qna, KTError> {
        return addQuestion.submit(
            body = body,
            category = category,
            attachment = attachment,
        )
    }

    /**
     * This overload always sends deleteAttachment = false, together with whatever attachment the
     * caller gave, including null.
     */
    override suspend fun editQuestion(
        serverID: Long,
        body: String,
        category: BusinessQnaCategory?,
        attachment: ByteArray?
    ): Either<Qna, KTError> {
        return editQuestion.submit(
            serverID = serverID,
            body = body,
            category = category,
            attachment = attachment,
            deleteAttachment = false
        )
    }

    /**
     * This overload always sends attachment = null with deleteAttachment = true. Example:
     * editQuestion(7, "hi", cat, null) and editQuestion(7, "hi", cat) both send a null attachment.
     * The flag, false versus true, is the only thing that lets EditQuestion tell the two calls
     * apart.
     */
    override suspend fun editQuestion(
        serverID: Long,
        body: String,
        category: BusinessQnaCategory?
    ): Either<Qna, KTError> {
        return editQuestion.submit(
            serverID = serverID,
            body = body,
            category = category,
            deleteAttachment = true,
            attachment = null
        )
    }

    /**
     * commentServerID is an optional extra sent along with the question's serverID and order. A
     * null is forwarded unchanged to GetQuestion.
     */
    override suspend fun question(
        serverID: Long,
        commentServerID: Long?,
        order: BusinessQnaOrder
    ): Either<Qna, KTError> {
        return getQuestion.submit(
            serverID = serverID,
            commentServerID = commentServerID,
            order = order,
        )
    }

    /**
     * Delete and report yield Unit on success, so the caller learns only whether the call
     * succeeded or which KTError came back.
     */
    override suspend fun deleteQuestion(
        serverID: Long
    ): Either<Unit, KTError> {
        return deleteQuestion.submit(
            serverID = serverID,
        )
    }

    override suspend fun reportQuestion(
        serverID: Long
    ): Either<Unit, KTError> {
        return reportQuestion.submit(
            serverID = serverID,
        )
    }

    /**
     * Lists comments across questions as MyQnaComment, which carries a summary of each parent
     * question, paged like myQuestions.
     */
    override suspend fun myComments(
        pagingData: PagingData?
    ): Either<PagedList<MyQnaComment>, KTError> {
        return getMyComments.submit(
            pagingData = pagingData,
        )
    }

    /**
     * Comments are fetched for one question by qnaID, with optional order and paging forwarded to
     * GetAllComments.
     */
    override suspend fun allComments(
        qnaID: Long,
        order: BusinessQnaOrder,
        pagingData: PagingData?
    ): Either<PagedList<QnaComment>, KTError> {
        return getAllComments.submit(
            qnaID = qnaID,
            order = order,
            pagingData = pagingData,
        )
    }

    /**
     * The three addComment overloads each pick a different AddComment entry point: body only goes
     * to withBody, attachment only to withAttachment, and both go to withBoth.
     */
    override suspend fun addComment(
        qnaID: Long,
        body: String
    ): Either<QnaComment, KTError> {
        return addComment.withBody(
            qnaID = qnaID,
            body = body,
        )
    }

    /**
     * Attachment-only variant. No body is sent at all.
     */
    override suspend fun addComment(
        qnaID: Long,
        attachment: ByteArray
    ): Either<QnaComment, KTError> {
        return addComment.withAttachment(
            qnaID = qnaID,
            attachment = attachment,
        )
    }

    /**
     * Sends body and attachment together in one call to withBoth, rather than as two separate
     * requests.
     */
    override suspend fun addComment(
        qnaID: Long,
        body: String,
        attachment: ByteArray
    ): Either<QnaComment, KTError> {
        return addComment.withBoth(
            qnaID = qnaID,
            body = body,
            attachment = attachment,
        )
    }

    /**
     * editComment mirrors addComment, keyed by commentID instead of qnaID. The overload chosen
     * decides between EditComment.withBody, withAttachment and withBoth.
     */
    override suspend fun editComment(
        commentID: Long,
        body: String
    ): Either<QnaComment, KTError> {
        return editComment.withBody(
            commentID = commentID,
            body = body,
        )
    }

    override suspend fun editComment(
        commentID: Long,
        attachment: ByteArray
    ): Either<QnaComment, KTError> {
        return editComment.withAttachment(
            commentID = commentID,
            attachment = attachment,
        )
    }

    override suspend fun editComment(
        commentID: Long,
        body: String,
        attachment: ByteArray
    ): Either<QnaComment, KTError> {
        return editComment.withBoth(
            commentID = commentID,
            body = body,
            attachment = attachment,
        )
    }

    override suspend fun reportComment(
        commentID: Long
    ): Either<Unit, KTError> {
        return reportComment.submit(
            serverID = commentID,
        )
    }

    override suspend fun deleteComment(
        commentID: Long
    ): Either<Unit, KTError> {
        return deleteComment.submit(
            serverID = commentID,
        )
    }

    /**
     * Like and dislike are separate calls, not one toggle. Each forwards only the commentID and
     * yields Unit or a KTError.
     */
    override suspend fun likeComment(
        commentID: Long
    ): Either<Unit, KTError> {
        return likeComment.submit(
            serverID = commentID,
        )
    }

    override suspend fun dislikeComment(
        commentID: Long
    ): Either<Unit, KTError> {
        return dislikeComment.submit(
            serverID = commentID,
        )
    }

}
