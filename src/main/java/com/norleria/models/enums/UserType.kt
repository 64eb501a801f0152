/*
 * Account kinds with string codes; fromType parses them and defaults to Woman.
 */
package com.norleria.models.enums

import java.util.Locale

enum class UserType(val type: String) {
    Woman(type = "woman"),
    Baby(type = "baby"),
    Family(type = "family");


    companion object {

        /**
         * The input is lowercased with the root locale, so "Baby" yields Baby, and any
         * unmatched or empty string yields Woman.
         */
        fun fromType(type: String): UserType {
            return when (type.lowercase(Locale.ROOT)) {
                Woman.type -> Woman
                Baby.type -> Baby
                Family.type -> Family
                else -> Woman
            }
        }
    }
}
