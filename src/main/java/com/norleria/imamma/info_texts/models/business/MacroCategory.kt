/*
 * Top-level grouping of categories, with Unknown for keys that are not recognised.
 */
package com.norleria.imamma.info_texts.models.business

enum class MacroCategory {
    Pregnancy,
    Fertility,
    PostPartum,
    Unknown
}
