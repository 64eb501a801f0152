/*
 * Only the exact lowercase keys match, so an input such as "Pregnancy" maps to Unknown.
 */
package com.norleria.imamma.info_texts.models.business

fun String.macroCategory(): MacroCategory =
    when(this) {
        "pregnancy" -> MacroCategory.Pregnancy
        "post_partum" -> MacroCategory.PostPartum
        "fertility" -> MacroCategory.Fertility
        else -> MacroCategory.Unknown
    }
