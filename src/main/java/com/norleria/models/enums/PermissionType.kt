/*
 * Pairs app permissions with Android permission strings and drops those excluded for a locale.
 */
package com.norleria.models.enums

import com.norleria.models.config.ExclusionFilter
import java.util.Locale

enum class PermissionType(val permission: String)
{
    Files("android.permission.READ_EXTERNAL_STORAGE"),
    Location("android.permission.ACCESS_COARSE_LOCATION");

    /**
     * Asks ExclusionFilter once per value and keeps the values not in its list for locale.
     */
    fun valuesForLocale(locale: Locale): List<PermissionType>
    {
        return PermissionType.values().filterNot {
            ExclusionFilter.getExclusionsByLocale(locale).contains(it)
        }
    }
}
