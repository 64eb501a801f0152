/*
 * Maps each PremiumCustomType to the image and strings shown for a locked premium feature. Each
 * constant bundles a content image id, a feature name string, a title string and a description
 * string. The companion's fromType turns a model-layer type into the matching constant, so UI code
 * reads all four ids from one value instead of branching on the type itself.
 */
package com.norleria.ui.resources.premium

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.PremiumCustomType
import com.norleria.ui.R

/**
 * titleRes defaults to one shared blocked title, so a constant passes it only when its locked
 * screen needs a different heading. The other three ids have no default and must be given for
 * every constant.
 */
enum class PremiumCustomResources(
    @DrawableRes val contentRes: Int,
    @StringRes val functionRes: Int,
    @StringRes val titleRes: Int = R.string.im_premium_custom_blocked,
    @StringRes val descriptionRes: Int
) {
    MyDatesResources(
        contentRes = R.drawable.ic_my_dates_locked_image,
        functionRes = R.string.im_premium_custom_my_dates,
        descriptionRes = R.string.im_premium_custom_my_dates_description
    ),

    BloodPressureResources(
        contentRes = R.drawable.ic_blood_pressure_locked_image,
        functionRes = R.string.im_premium_custom_blood_pressure,
        descriptionRes = R.string.im_premium_custom_blood_pressure_description
    ),

    FitnessResources(
        contentRes = R.drawable.ic_fitness_android_locked_image,
        functionRes = R.string.im_premium_custom_fitness,
        descriptionRes = R.string.im_premium_custom_fitness_description
    ),

    BirthClassResources(
        contentRes = R.drawable.ic_birth_class_android_locked_image,
        functionRes = R.string.im_premium_custom_birth_class,
        descriptionRes = R.string.im_premium_custom_birth_class_description
    ),

    BirthListResources(
        contentRes = R.raw.vd_birth_list,
        functionRes = R.string.im_premium_custom_birth_list,
        descriptionRes = R.string.im_premium_custom_birth_list_description
    ),

    /**
     * The only constant that overrides titleRes, so this screen shows its own blocked title
     * instead of the shared default.
     */
    PharmapResources(
        contentRes = R.drawable.ic_pharmap_locked_image,
        functionRes = R.string.im_premium_custom_pharmap_class,
        titleRes = R.string.im_premium_custom_pharmap_blocked,
        descriptionRes = R.string.im_premium_custom_pharmap_class_description
    ),

    BabyDiaperResources(
        contentRes = R.drawable.dw_diaper_tools,
        functionRes = R.string.im_premium_custom_diaper_class,
        descriptionRes = R.string.im_premium_custom_diaper_class_description,
    ),

    BabySleepResources(
        contentRes = R.drawable.dw_sleep_tools,
        functionRes = R.string.im_premium_custom_sleep_class,
        descriptionRes = R.string.im_premium_custom_sleep_class_description,
    ),

    BabyGrowthResources(
        contentRes = R.drawable.dw_growth_tools,
        functionRes = R.string.im_premium_custom_growth_class,
        descriptionRes = R.string.im_premium_custom_growth_class_description,
    );

    internal companion object {
        /**
         * This when is used as an expression and has no else branch, so it must cover every
         * PremiumCustomType value, and adding a type fails to compile until it is mapped here. For
         * example, PremiumCustomType.Pharmap yields PharmapResources, whose titleRes is the one
         * that differs.
         */
        fun fromType(type: PremiumCustomType) = when (type) {
            PremiumCustomType.MyDates -> MyDatesResources
            PremiumCustomType.BloodPressure -> BloodPressureResources
            PremiumCustomType.Fitness -> FitnessResources
            PremiumCustomType.BirthClass -> BirthClassResources
            PremiumCustomType.BirthList -> BirthListResources
            PremiumCustomType.Pharmap -> PharmapResources
            PremiumCustomType.BabyDiaper -> BabyDiaperResources
            PremiumCustomType.BabySleep -> BabySleepResources
            PremiumCustomType.BabyGrowth -> BabyGrowthResources
        }
    }
}
