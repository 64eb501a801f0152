/*
 * Converts the Q&A sort order to and from its string value.
 */
package com.norleria.imamma.qna.models.business.enums

enum class BusinessQnaOrder {
    Recent, Popular;
    companion object {
        /**
         * Any string other than "recent" yields Popular, so unknown values fall back to popular
         * ordering.
         */
        fun fromValue(value: String) = when (value) {
            "recent" -> Recent
            else -> Popular
        }
    }
}

fun BusinessQnaOrder.value() = when (this) {
    BusinessQnaOrder.Recent -> "recent"
    BusinessQnaOrder.Popular -> "popular"
}
