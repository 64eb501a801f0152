/*
 * Holds a settable locale and supplies the locale used by locale-keyed lookups such as
 * PermissionType.next.
 */
package com.norleria.models.config

import java.util.Locale

object LocaleConfig {
    private var currentLocale: Locale? = null

    // The stored locale is ignored: the app always runs in Italian
    fun getCurrentLocale(): Locale = Locale.ITALIAN

    fun setCurrentLocale(locale: Locale?) {
        currentLocale = locale
    }
}
