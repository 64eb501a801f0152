/*
 * Plain constants for profile support entries, with no string codes.
 */
package com.norleria.models.enums

enum class ProfileSupportType {
    ContactSupport,
    Faq,
    Privacy,
    ChangeConsensus,
    Credits;
}
