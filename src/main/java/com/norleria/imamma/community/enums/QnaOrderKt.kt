/*
 * Converts sort order both ways between the component and business enums. Both mappings are
 * exhaustive, so any new entry must be added here.
 */
@file:JvmName("QnaOrderKt")

package com.norleria.imamma.community.enums

import com.norleria.imamma.qna.models.business.enums.BusinessQnaOrder

fun QnaOrder.toBusinessQnaOrder() = when (this) {
    QnaOrder.Recent -> BusinessQnaOrder.Recent
    QnaOrder.Popular -> BusinessQnaOrder.Popular
}

fun BusinessQnaOrder.toComponentQnaOrder() = when (this) {
    BusinessQnaOrder.Recent -> QnaOrder.Recent
    BusinessQnaOrder.Popular -> QnaOrder.Popular
}
