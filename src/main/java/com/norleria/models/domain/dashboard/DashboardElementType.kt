/*
 * Names dashboard item kinds with their wire strings, and maps strings or ordinals back to them,
 * falling back to Unknown.
 */
package com.norleria.models.domain.dashboard

import java.util.Locale

enum class DashboardElementType(val type: String) {
    BlogArticle("blog_article"),
    QnA("qna"),
    Unknown("unknown");

    companion object {
        fun fromType(type: String): DashboardElementType {
            // Lowercases with the root locale first, so "QnA" gives QnA. Any unmatched string
            // gives Unknown.
            return when (type.lowercase(Locale.ROOT)) {
                "blog_article" -> BlogArticle
                "qna" -> QnA
                else -> Unknown
            }
        }

        /**
         * Ordinal 1 returns QnA. A negative or out-of-range ordinal, such as 5, returns Unknown.
         */
        fun fromOrdinal(ordinal: Int): DashboardElementType {
            for (t in values()) {
                if (t.ordinal == ordinal) {
                    return t
                }
            }
            return Unknown
        }
    }
}
