/*
 * Pairs each local notification category with its lowercase string code t.
 */
package com.norleria.models.enums

enum class LocalNotificationCategory(val t: String)
{
    Calendar("calendar"),
    Pregnancy("pregnancy"),
    Fertility("fertility")
}
