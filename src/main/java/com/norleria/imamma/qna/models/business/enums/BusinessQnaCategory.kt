/*
 * Converts Q&A categories to and from their lowercase string values, and the two mappings agree
 * for every category.
 */
package com.norleria.imamma.qna.models.business.enums

enum class BusinessQnaCategory {
    Pregnancy, Fertility, PostPartum, Baby, Parents, Other;
    companion object {
        /**
         * Any unrecognised string, including "other" itself, maps to Other instead of throwing, so
         * every category's value() maps back to that same category.
         */
        fun fromValue(value: String) = when (value) {
            "pregnancy" -> Pregnancy
            "parents" -> Parents
            "baby" -> Baby
            "post_partum" -> PostPartum
            "fertility" -> Fertility
            else -> Other
        }
    }
}

fun BusinessQnaCategory.value() = when (this) {
    BusinessQnaCategory.Pregnancy -> "pregnancy"
    BusinessQnaCategory.Fertility -> "fertility"
    BusinessQnaCategory.PostPartum -> "post_partum"
    BusinessQnaCategory.Baby -> "baby"
    BusinessQnaCategory.Parents -> "parents"
    BusinessQnaCategory.Other -> "other"
}
