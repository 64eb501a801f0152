/*
 * Builds relative paths for the QnA endpoints. Per-item paths are appended to the single-question
 * or single-comment path, so those two functions set the prefix for everything nested under them.
 */
package com.norleria.imamma.qna

const val ENDPOINT_QNA_MY_QUESTIONS = "/v2/qna/mine"
const val ENDPOINT_QNA_MY_COMMENTS = "/v2/qna/comment/mine"
fun endPointSingleQna(qnaID: Long) = "/v2/qna/$qnaID"
fun endPointSingleQnaComment(commentID: Long) = "/v2/qna/comment/$commentID"
/**
 * For qnaID 42 this yields /v2/qna/42/report.
 */
fun endPointQnaReport(qnaID: Long) = "${endPointSingleQna(qnaID)}/report"
fun endPointQnaComment(qnaID: Long) = "${endPointSingleQna(qnaID)}/comment"
fun endPointQnaCommentReport(commentID: Long) = "${endPointSingleQnaComment(commentID)}/report"
fun endPointQnaCommentLike(commentID: Long) = "${endPointSingleQnaComment(commentID)}/like"
fun endPointQnaCommentDislike(commentID: Long) = "${endPointSingleQnaComment(commentID)}/like"
const val ENDPOINT_QNA = "/v2/qna"
