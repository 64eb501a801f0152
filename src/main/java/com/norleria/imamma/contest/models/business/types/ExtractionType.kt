/*
 * Lists the extraction kinds and parses them from their string values.
 */
package com.norleria.imamma.contest.models.business.types

enum class ExtractionType{
    InstantPrize,
    SuperPrize,
    FinalPrize,
    ;

    companion object{
        /**
         * Unrecognised values return null instead of throwing.
         */
        fun fromValue(value: String) = when (value) {
            "instant" -> InstantPrize
            "super" -> SuperPrize
            "final" -> FinalPrize
            else -> null
        }

    }
}
