/*
 * Maps each UserStatus value to the string resource that names it.
 */
package com.norleria.ui.resources

import androidx.annotation.StringRes
import com.norleria.models.enums.UserStatus
import com.norleria.ui.R

enum class UserStatusResources(@StringRes val resource: Int) {
    FertilityResources(R.string.im_status_dashboard_fertility),
    PregnancyResources(R.string.im_status_dashboard_pregnancy),
    PostPartumResources(R.string.im_status_dashboard_postpartum);

    companion object {
        /**
         * The when has no else branch, so a new UserStatus value will not compile until it is
         * mapped here.
         */
        fun fromType(type: UserStatus): UserStatusResources = when (type) {
            UserStatus.Fertility -> FertilityResources
            UserStatus.Pregnancy -> PregnancyResources
            UserStatus.PostPartum -> PostPartumResources
        }
    }
}
