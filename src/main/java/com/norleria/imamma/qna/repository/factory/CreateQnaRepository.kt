/*
 * Builds a fully wired QnaRepository from a base URL, a token provider and a debug flag. One
 * network client, five response parsers and a QnaApiImpl are created first. Three mappers convert
 * network models into business models, and the question mapper reuses the comment mapper. One
 * worker is made per repository operation, each from the shared api and, where it returns data, a
 * mapper. QnaRepositoryImpl receives all fifteen workers, so the workers share the same api,
 * parsers and client through its lifetime.
 */
package com.norleria.imamma.qna.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.qna.api.QnaApi
import com.norleria.imamma.qna.api.impls.QnaApiImpl
import com.norleria.imamma.qna.models.business.MyQnaComment
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.QnaComment
import com.norleria.imamma.qna.models.network.NetworkMyQnaComment
import com.norleria.imamma.qna.models.network.NetworkQna
import com.norleria.imamma.qna.models.network.NetworkQnaComment
import com.norleria.imamma.qna.parsing.MyQnaCommentListParser
import com.norleria.imamma.qna.parsing.QnaCommentListParser
import com.norleria.imamma.qna.parsing.QnaCommentParser
import com.norleria.imamma.qna.parsing.QnaListParser
import com.norleria.imamma.qna.parsing.QnaParser
import com.norleria.imamma.qna.repository.QnaRepository
import com.norleria.imamma.qna.repository.impls.QnaRepositoryImpl
import com.norleria.imamma.qna.repository.mappers.MyQnaCommentMapper
import com.norleria.imamma.qna.repository.mappers.QnaCommentMapper
import com.norleria.imamma.qna.repository.mappers.QnaMapper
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
import com.norleria.imamma.qna.repository.workers.impls.AddCommentImpl
import com.norleria.imamma.qna.repository.workers.impls.AddQuestionImpl
import com.norleria.imamma.qna.repository.workers.impls.DeleteCommentImpl
import com.norleria.imamma.qna.repository.workers.impls.DeleteQuestionImpl
import com.norleria.imamma.qna.repository.workers.impls.DislikeCommentImpl
import com.norleria.imamma.qna.repository.workers.impls.EditCommentImpl
import com.norleria.imamma.qna.repository.workers.impls.EditQuestionImpl
import com.norleria.imamma.qna.repository.workers.impls.GetAllCommentsImpl
import com.norleria.imamma.qna.repository.workers.impls.GetAllQuestionsImpl
import com.norleria.imamma.qna.repository.workers.impls.GetMyCommentsImpl
import com.norleria.imamma.qna.repository.workers.impls.GetMyQuestionsImpl
import com.norleria.imamma.qna.repository.workers.impls.GetQuestionImpl
import com.norleria.imamma.qna.repository.workers.impls.LikeCommentImpl
import com.norleria.imamma.qna.repository.workers.impls.ReportCommentImpl
import com.norleria.imamma.qna.repository.workers.impls.ReportQuestionImpl

/**
 * [createQnaRepository] is entry point to create instance of [QnaRepository].
 *
 * [QnaRepository] works with Qna and QnaComment data.
 *
 * @param baseUrl is passed to the network api
 *
 * @param tokenProvider is passed to the network api
 *
 * @param debug enables the logger of the network client
 *
 */
fun createQnaRepository(
    baseUrl: String,
    tokenProvider: TokenProvider,
    debug: Boolean = false,
): QnaRepository {

    // A single QnaApi is built first because every worker below depends on it, so all operations
    // of one repository share one client and one set of parsers.
    val qnaApi: QnaApi = createQnaApi(baseUrl, tokenProvider, debug)

    // The comment mapper must exist before the question mapper, which takes it as a dependency;
    // the same instance also serves the comment workers below.
    val qnaCommentMapper = createQnaCommentMapper()
    val qnaMapper = createQnaMapper(qnaCommentMapper)
    // Kept separate from the comment mapper because it converts NetworkMyQnaComment, a different
    // network type from NetworkQnaComment.
    val myQnaCommentMapper = createMyQnaCommentMapper()

    // Workers that return questions or comments get a mapper to turn network models into business
    // models; the others get only the api.
    val getMyQuestions = createGetMyQuestions(qnaApi, qnaMapper)
    val getAllQuestions = createGetAllQuestions(qnaApi, qnaMapper)
    val addQuestion = createAddQuestion(qnaApi, qnaMapper)
    val editQuestion = createEditQuestion(qnaApi, qnaMapper)
    // Delete, report, like and dislike workers take no mapper because their repository results are
    // Unit.
    val deleteQuestion = createDeleteQuestion(qnaApi)
    val reportQuestion = createReportQuestion(qnaApi)
    val getSingleQuestion = createGetQuestion(qnaApi, qnaMapper)
    val getAllMyComments = createGetMyComments(qnaApi, myQnaCommentMapper)
    val getAllComments = createGetAllComments(qnaApi, qnaCommentMapper)
    val addComment = createAddComment(qnaApi, qnaCommentMapper)
    val editComment = createEditComment(qnaApi, qnaCommentMapper)
    val reportComment = createReportComment(qnaApi)
    val deleteComment = createDeleteComment(qnaApi)
    val likeComment = createLikeComment(qnaApi)
    val dislikeComment = createDislikeComment(qnaApi)


    // Workers are passed by position and in a different order from their creation above; since
    // each has its own interface type, a misplaced argument fails to compile rather than swapping
    // two operations.
    return QnaRepositoryImpl(
        getMyQuestions,
        getAllQuestions,
        addQuestion,
        editQuestion,
        getSingleQuestion,
        deleteQuestion,
        reportQuestion,
        getAllMyComments,
        getAllComments,
        addComment,
        editComment,
        reportComment,
        deleteComment,
        likeComment,
        dislikeComment
    )
}

/**
 * Each helper returns the worker interface rather than its Impl class, so the wiring above depends
 * only on the interfaces.
 */
private fun createGetMyQuestions(
    qnaApi: QnaApi,
    qnaMapper: Mapper<NetworkQna, Qna>
): GetMyQuestions = GetMyQuestionsImpl(qnaApi, qnaMapper)

private fun createGetAllQuestions(
    qnaApi: QnaApi,
    qnaMapper: Mapper<NetworkQna, Qna>
): GetAllQuestions = GetAllQuestionsImpl(qnaApi, qnaMapper)

private fun createAddQuestion(
    qnaApi: QnaApi,
    qnaMapper: Mapper<NetworkQna, Qna>
): AddQuestion = AddQuestionImpl(qnaApi, qnaMapper)

private fun createEditQuestion(
    qnaApi: QnaApi,
    qnaMapper: Mapper<NetworkQna, Qna>
): EditQuestion = EditQuestionImpl(qnaApi, qnaMapper)


/**
 * Uses the question mapper because a single question, like the question lists, is returned as Qna.
 */
private fun createGetQuestion(
    qnaApi: QnaApi,
    qnaMapper: Mapper<NetworkQna, Qna>
): GetQuestion = GetQuestionImpl(qnaApi, qnaMapper)

/**
 * Takes only the api, matching the Unit result of deleteQuestion.
 */
private fun createDeleteQuestion(
    qnaApi: QnaApi
): DeleteQuestion = DeleteQuestionImpl(qnaApi)

private fun createReportQuestion(
    qnaApi: QnaApi
): ReportQuestion = ReportQuestionImpl(qnaApi)

/**
 * The parameter name says qnaCommentMapper, but the type maps NetworkMyQnaComment to MyQnaComment,
 * which is what createMyQnaCommentMapper supplies.
 */
private fun createGetMyComments(
    qnaApi: QnaApi,
    qnaCommentMapper: Mapper<NetworkMyQnaComment, MyQnaComment>
): GetMyComments = GetMyCommentsImpl(qnaApi, qnaCommentMapper)

private fun createGetAllComments(
    qnaApi: QnaApi,
    qnaCommentMapper: Mapper<NetworkQnaComment, QnaComment>
): GetAllComments = GetAllCommentsImpl(qnaApi, qnaCommentMapper)

private fun createAddComment(
    qnaApi: QnaApi,
    qnaCommentMapper: Mapper<NetworkQnaComment, QnaComment>
): AddComment = AddCommentImpl(qnaApi, qnaCommentMapper)

private fun createEditComment(
    qnaApi: QnaApi,
    qnaCommentMapper: Mapper<NetworkQnaComment, QnaComment>
): EditComment = EditCommentImpl(qnaApi, qnaCommentMapper)

private fun createReportComment(
    qnaApi: QnaApi
): ReportComment = ReportCommentImpl(qnaApi)

private fun createDeleteComment(
    qnaApi: QnaApi
): DeleteComment = DeleteCommentImpl(qnaApi)

private fun createLikeComment(
    qnaApi: QnaApi
): LikeComment = LikeCommentImpl(qnaApi)

private fun createDislikeComment(
    qnaApi: QnaApi
): DislikeComment = DislikeCommentImpl(qnaApi)

/**
 * Creates the network client and five parsers, one for each response shape the api reads, then
 * hands them with the base URL and token provider to QnaApiImpl.
 */
private fun createQnaApi(
    baseUrl: String,
    tokenProvider: TokenProvider,
    debug: Boolean
): QnaApi {
    val networkClient: NetworkClientInterface = createNetworkClient(debug)
    val qnaResponseParser = createQnaListResponseParser()
    val qnaParser = createQnaResponseParser()
    val qnaCommentResponseParser = createQnaCommentListResponseParser()
    val qnaCommentParser = createQnaCommentResponseParser()
    val myQnaCommentParser = createMyQnaCommentListResponseParser()
    // Parsers are passed by position; the my-comments list parser comes before the single-comment
    // parser, the reverse of their creation order, and their differing generic types keep a swap
    // from compiling.
    return QnaApiImpl(
        baseUrl,
        networkClient,
        tokenProvider,
        qnaResponseParser,
        qnaParser,
        qnaCommentResponseParser,
        myQnaCommentParser,
        qnaCommentParser,
    )
}

/**
 * The debug flag reaches only the Logger; every call of this helper creates a new client, so each
 * repository owns its own.
 */
private fun createNetworkClient(debug: Boolean): NetworkClientInterface {
    // mapOf accepts LANG_HEADER directly, so it is a key-value Pair; it becomes the single entry
    // of the client's default headers.
    return NetworkClient(
        Logger(debug),
        globalHeaders = mapOf(LANG_HEADER)
    )
}

/**
 * List parsers yield NetworkPagedList wrappers, while single parsers yield one network model; each
 * is typed as ResponseParser so QnaApiImpl sees only the interface.
 */
private fun createQnaListResponseParser(): ResponseParser<NetworkPagedList<NetworkQna>> {
    return QnaListParser()
}

private fun createQnaResponseParser(): ResponseParser<NetworkQna> {
    return QnaParser()
}

private fun createQnaCommentListResponseParser(): ResponseParser<NetworkPagedList<NetworkQnaComment>> {
    return QnaCommentListParser()
}

private fun createMyQnaCommentListResponseParser(): ResponseParser<NetworkPagedList<NetworkMyQnaComment>> {
    return MyQnaCommentListParser()
}

private fun createQnaCommentResponseParser(): ResponseParser<NetworkQnaComment> {
    return QnaCommentParser()
}

/**
 * The question mapper is given the comment mapper as its dependency, so the caller must build the
 * comment mapper first.
 */
private fun createQnaMapper(
    qnaCommentMapper: Mapper<NetworkQnaComment, QnaComment>,
): Mapper<NetworkQna, Qna> {
    return QnaMapper(qnaCommentMapper)
}

/**
 * Takes no dependencies, which is why it can be created before every other mapper.
 */
private fun createQnaCommentMapper(): Mapper<NetworkQnaComment, QnaComment> {
    return QnaCommentMapper()
}

/**
 * Has no dependencies and is used only by the my-comments worker.
 */
private fun createMyQnaCommentMapper(): Mapper<NetworkMyQnaComment, MyQnaComment> {
    return MyQnaCommentMapper()
}
