/*
 * Holds a user's consent, verification and moderation flags, read by Moshi from snake_case JSON
 * keys. Constructor values are nullable, so a key missing from the payload reads as null rather
 * than false.
 */
package com.norleria.models.domain.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Flags @JvmOverloads constructor(
    @Json(name = "policy_version_4_0") val privacyAccepted: Boolean?,
    @Json(name = "privacy_policy_rev_5_accepted") val privacy5Accepted: Boolean?,
    @Json(name = "marketing_owner") val marketingOwnerAccepted: Boolean?,
    @Json(name = "marketing_owner_for_thirds") val marketingOwnerForThirdsAccepted: Boolean?,
    @Json(name = "marketing_thirds") val marketingThirdsAccepted: Boolean?,
    @Json(name = "user_profilation") val profilation: Boolean?,
    @Json(name = "mail_verified") val verifiedEmail: Boolean?,
    @Json(name = "sms_confirmed") var verifiedNumber: Boolean?,
    @Json(name = "can_update_username") val canUpdateUsername: Boolean?,
    @Json(name = "is_banned") val banned: Boolean?,
    @Json(name = "is_silenced") val silencedUntil: Long?,
    @Json(name = "mcc_registration") val mccRegistrationTried: Boolean?,
    @Json(name = "mcc_registration_success") val mccRegistrationSuccess: Boolean?,
    // The consents of the privacy rev. 5 screens (ConsensusV5ViewModel); null until given. They
    // are not stored in the user table, whose DAO builds Flags through the shorter constructor.
    @Json(name = "is_new_app") val isNewApp: Boolean? = null,
    @Json(name = "accept_15") val accept15: Boolean? = null,
    @Json(name = "accept_18") val accept18: Boolean? = null,
    @Json(name = "use_18") val use18: Boolean? = null,
    @Json(name = "newsletter") val newsletter: Boolean? = null
) {
    /**
     * Declared in the body, these stay outside the constructor, so data-class equals, hashCode,
     * copy and toString ignore them; they start as null.
     */
    @Json(name = "allow_marketing_notifications") var marketingPushAccepted: Boolean? = null
    @Json(name = "mcc_profilation_auth") var mccProfilingAuth: Boolean? = null
    @Json(name = "mcc_mcc_skipped") var mccSkipped: Boolean? = null
    @Json(name = "mcc_thirds_auth") var mccThirdsAuth: Boolean? = null
    /**
     * Transient, so never read from or written to JSON; they hold empty strings until code sets
     * them.
     */
    @Transient var mccUserId = ""
    @Transient var mccUserUid = ""
}
