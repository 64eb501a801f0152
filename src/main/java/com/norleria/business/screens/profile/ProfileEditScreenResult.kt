/*
 * Profile editing results: EmailChanged carries the new email, and Canceled is a singleton that
 * holds no data.
 */
package com.norleria.business.screens.profile

import me.aartikov.alligator.ScreenResult

sealed class ProfileEditScreenResult : ScreenResult {
    data class EmailChanged(val email: String) : ProfileEditScreenResult()
    object Canceled : ProfileEditScreenResult()
}
