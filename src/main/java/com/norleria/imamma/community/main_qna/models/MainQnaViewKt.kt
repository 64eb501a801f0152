/*
 * Converts two question sources, the business Qna and BaseQna, into the same view item type, so
 * either can fill the screen's question list.
 */
@file:JvmName("MainQnaViewKt")

package com.norleria.imamma.community.main_qna.models

import com.norleria.imamma.community.enums.toComponentQnaCategory
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.qna.models.business.Qna

/**
 * Copies fields one to one except category, which is converted with toComponentQnaCategory. This
 * means the business Qna uses a different category type.
 */
internal fun Qna.toQnaItem(): MainQnaView.QnaItem.Qna {
    return MainQnaView.QnaItem.Qna(
        serverID = this.serverID,
        content = this.content,
        attachment = this.attachment,
        username = this.username,
        avatar = this.avatar,
        date = this.createdDateTime,
        commentsCount = this.commentsCount,
        category = this.category.toComponentQnaCategory()
    )
}

/**
 * BaseQna already holds the category type the item needs, so it is copied unchanged. Its date
 * field is copied into date.
 */
internal fun BaseQna.toQnaItem(): MainQnaView.QnaItem.Qna {
    return MainQnaView.QnaItem.Qna(
        serverID = this.serverID,
        content = this.content,
        attachment = this.attachment,
        username = this.username,
        avatar = this.avatar,
        date = this.date,
        commentsCount = this.commentsCount,
        category = this.category
    )
}
