/*
 * Appends the user status and the last known location to a tracking URL as query parameters. The
 * status comes from the global UserState and, during pregnancy, from the repository. The
 * coordinates are read from preferences on every call, so each URL reflects the values current at
 * that moment.
 */
package com.norleria.business.tracking

import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserState
import com.norleria.models.enums.UserStatus

import org.koin.core.component.KoinComponent

class ClickTracking(
    private val pregnancyRepository: PregnancyRepository,
    private val preferences: Preferences
) : KoinComponent {

    /**
     * URL overriding takes care of adding the following parameters:
     * - userstatus: (int) the current user status expressed as :
     *      0 => fertility
     *      months in pregnancy => pregnancy
     *      99 => post partum
     * - lat: (decimal) the last locations latitude
     * - long: (decimal) the last locations longitude
     * */
    fun enrichTrackingUrl(url: String): String {
        // Each parameter starts with &, so the input is expected to already hold a query string.
        // For example, "x?a=1" for a fertility user with no stored location becomes
        // "x?a=1&userstatus=0&lat=0.0&long=0.0".
        var postFixedUrl = url
        postFixedUrl += "&userstatus=" + urlUserStatus
        postFixedUrl += "&lat=" + globalLatitude
        postFixedUrl += "&long=" + globalLongitude
        return postFixedUrl
    }

    /**
     * Falls back to 0.0 when no longitude has been stored.
     */
    private val globalLongitude: Double
        get() = preferences.get(
            "im_prefs_notifications_last_location_longitude", 0.0
        )

    private val globalLatitude: Double
        get() = preferences.get(
            "im_prefs_notifications_last_location_latitude", 0.0
        )

    /**
     * This when is used as an expression over the UserStatus enum, so adding a new status forces a
     * new branch here.
     */
    private val urlUserStatus: Int
        get() = when (UserState.get()) {
            UserStatus.Fertility -> 0
            UserStatus.Pregnancy -> pregnancyRepository.monthsInPregnancy
            UserStatus.PostPartum -> 99
        }
}
