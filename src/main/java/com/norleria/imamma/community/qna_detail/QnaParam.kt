/*
 * Names the question to open: either a BaseQna object, or a question ID with an optional comment
 * ID.
 */
package com.norleria.imamma.community.qna_detail

import com.norleria.imamma.community.models.BaseQna

sealed class QnaParam {

    data class WithQna(
        val qna: BaseQna
    ) : QnaParam()

    data class WithQnaAndComment(
        val qnaID: Long,
        val commentID: Long?
    ) : QnaParam()
}
