/*
 * Returns the current locale's PermissionType at ordinal + 1, or null past the list's end.
 */
package com.norleria.models

import com.norleria.models.config.LocaleConfig
import com.norleria.models.enums.PermissionType

fun PermissionType.next(): PermissionType? {
    val keys = this.valuesForLocale(LocaleConfig.getCurrentLocale())
    return keys.getOrNull(this.ordinal + 1)
}
