/*
 * Pairs each permission type with an icon and three strings (a short type label, a title and a
 * description), looked up through fromType.
 */
package com.norleria.ui.resources.permissions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.PermissionType
import com.norleria.ui.R

//region + Enumerators +
enum class PermissionResources(@DrawableRes val iconRes: Int,
                               @StringRes val typeTextRes: Int,
                               @StringRes val titleTextRes: Int,
                               @StringRes val descriptionTextRes: Int) {
    //region + Static resources +
    FilesResources(R.drawable.ic_permission_files,
        R.string.im_permission_files,
        R.string.im_permission_files_title,
        R.string.im_permission_files_description
    ),
    /**
     * The location constant takes its icon from the ic_permission_position drawable, not from a
     * location-named one.
     */
    LocationResources(R.drawable.ic_permission_position,
        R.string.im_permission_location,
        R.string.im_permission_location_title,
        R.string.im_permission_location_description
    );
    //endregion
    //region +Companion+
    companion object{
        /**
         * Exhaustive when with no fallback: each PermissionType maps to its same-named constant,
         * and a new PermissionType will not compile until it is mapped here.
         */
        fun fromType(type: PermissionType): PermissionResources{
            return when(type){
                PermissionType.Files -> FilesResources
                PermissionType.Location -> LocationResources
            }
        }
    }
    //endregion
}
//endregion
