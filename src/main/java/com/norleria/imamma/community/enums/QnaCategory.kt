/*
 * Question categories: six real ones plus NoCategory and AllCategories, which have no business
 * counterpart.
 */
package com.norleria.imamma.community.enums

enum class QnaCategory {
    NoCategory,
    AllCategories,
    Pregnancy,
    Fertility,
    PostPartum,
    Baby,
    Parents,
    Other
}
