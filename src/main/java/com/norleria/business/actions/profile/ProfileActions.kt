/*
 * Declares the largest set of operations in this group. Most take no argument. Three take an enum
 * value that selects a setting, activity or support kind, one takes a Child and one takes a Uri.
 */
package com.norleria.business.actions.profile

import android.net.Uri
import com.norleria.imamma.tools.models.business.Child
import com.norleria.models.enums.ProfileActivityType
import com.norleria.models.enums.ProfileSettingType
import com.norleria.models.enums.ProfileSupportType

interface ProfileActions {
    fun login()
    fun verifyEmail()
    fun logout()
    fun register()
    fun setting(profileSettingType: ProfileSettingType)
    fun activity(profileActivityType: ProfileActivityType)
    fun support(profileSupportType: ProfileSupportType)
    fun addChild()
    fun editChild(child: Child)
    fun contactSupport()
    fun deleteUser()
    fun delete3DCache()
    /**
     * Unlike every other member here, this returns an Int, whose meaning each implementer decides.
     */
    fun toggleGL2(): Int
    /**
     * Receives the Uri to use; the interface sets no rule on its scheme or content.
     */
    fun updateProfilePic(uri: Uri)
}
