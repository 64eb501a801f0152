/*
 * Supplies category choices and converts categories to and from BusinessQnaCategory. The filter
 * list puts AllCategories first. The creation list offers only the six real categories. Converting
 * to business returns null for NoCategory and AllCategories, so the result is nullable.
 */
@file:JvmName("QnaCategoryKt")

package com.norleria.imamma.community.enums

import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory

/**
 * A getter, so each read builds a fresh list.
 */
val categoriesForFilter get() = listOf(
    QnaCategory.AllCategories,
    QnaCategory.Pregnancy, QnaCategory.Fertility,
    QnaCategory.PostPartum, QnaCategory.Baby, QnaCategory.Parents,
    QnaCategory.Other
)

val categoriesForCreation get() = listOf(
    QnaCategory.Pregnancy, QnaCategory.Fertility,
    QnaCategory.PostPartum, QnaCategory.Baby, QnaCategory.Parents,
    QnaCategory.Other
)

/**
 * The when must be exhaustive, so a new BusinessQnaCategory entry fails to compile here until it
 * is mapped.
 */
fun BusinessQnaCategory.toComponentQnaCategory() = when (this) {
    BusinessQnaCategory.Pregnancy -> QnaCategory.Pregnancy
    BusinessQnaCategory.Fertility -> QnaCategory.Fertility
    BusinessQnaCategory.PostPartum -> QnaCategory.PostPartum
    BusinessQnaCategory.Baby -> QnaCategory.Baby
    BusinessQnaCategory.Parents -> QnaCategory.Parents
    BusinessQnaCategory.Other -> QnaCategory.Other
}

fun QnaCategory.toBusinessQnaCategory() = when (this) {
    QnaCategory.Pregnancy -> BusinessQnaCategory.Pregnancy
    QnaCategory.Fertility -> BusinessQnaCategory.Fertility
    QnaCategory.PostPartum -> BusinessQnaCategory.PostPartum
    QnaCategory.Baby -> BusinessQnaCategory.Baby
    QnaCategory.Parents -> BusinessQnaCategory.Parents
    QnaCategory.Other -> BusinessQnaCategory.Other
    QnaCategory.NoCategory, QnaCategory.AllCategories -> null
}
