/*
 * Answers per-locale feature questions. Each check returns true whatever locale is passed, while
 * two lazily built maps hold one flag per language, with only Italian set to true.
 */
package com.norleria.models.config

import java.util.Locale

/**
 * Helper class to specify languages/features
 */
object FeaturesConfigByLocale {

    /**
     * Keyed by language code; a lookup for an unlisted language yields null, not false.
     */
    private val authConfig by lazy {
        mapOf(
            Locale.ENGLISH.language to false,
            Locale.ITALIAN.language to true,
            Locale.FRENCH.language to false,
            Locale.GERMAN.language to false,
            Locale("es").language to false,
            Locale("pt").language to false
        )
    }

    private val communityConfig by lazy {
        mapOf(
            Locale.ENGLISH.language to false,
            Locale.ITALIAN.language to true,
            Locale.FRENCH.language to false,
            Locale.GERMAN.language to false,
            Locale("es").language to false,
            Locale("pt").language to false
        )
    }

    /**
     * Returns true for any locale, including languages absent from the maps above.
     */
    fun isCommunityEnabledForLocale(locale: Locale) = true
    fun isAuthEnabledForLocale(locale: Locale) = true

    //FIXME: no need of config
    fun isNewOnBoardinEnabled() = true
}
