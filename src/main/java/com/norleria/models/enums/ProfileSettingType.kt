/*
 * Plain constants for profile setting entries, with no string codes.
 */
package com.norleria.models.enums

enum class ProfileSettingType {
    Photo,
    Username,
    Phone,
    Email,
    Password,
    Notifications
}
