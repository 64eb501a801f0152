/*
 * Holds the colours and card background drawable for six numbered pregnancy themes, each constant
 * carrying two colour resources and a card shape drawable. Two lookups lead to the same constants.
 * fromType maps the numbered PregnancyTheme one to one, while fromPregnancyPageTheme maps named
 * page colours onto the numbered themes, so both theme enums share one resource table.
 */
package com.norleria.ui.resources.pregnancy

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.norleria.models.enums.PregnancyPageTheme
import com.norleria.models.enums.PregnancyTheme
import com.norleria.ui.R

//region + Enumerators +
enum class PregnancyThemeResources(@ColorRes val darkColorRes: Int,
                                   @ColorRes val lightColorRes: Int,
                                   @DrawableRes val resource: Int){
    //region + Static resources +
    Theme0Resouces(R.color.im_pregnancy_theme_0_primary_dark,
        R.color.im_pregnancy_theme_0_primary,
        R.drawable.sh_pregnancycard_style_0),
    Theme1Resouces(R.color.im_pregnancy_theme_1_primary_dark,
        R.color.im_pregnancy_theme_1_primary,
        R.drawable.sh_pregnancycard_style_1),
    Theme2Resouces(R.color.im_pregnancy_theme_2_primary_dark,
        R.color.im_pregnancy_theme_2_primary,
        R.drawable.sh_pregnancycard_style_2),
    Theme3Resouces(R.color.im_pregnancy_theme_3_primary_dark,
        R.color.im_pregnancy_theme_3_primary,
        R.drawable.sh_pregnancycard_style_3),
    Theme4Resouces(R.color.im_pregnancy_theme_4_primary_dark,
        R.color.im_pregnancy_theme_4_primary,
        R.drawable.sh_pregnancycard_style_4),
    Theme5Resouces(R.color.im_pregnancy_theme_5_primary_dark,
        R.color.im_pregnancy_theme_5_primary,
        R.drawable.sh_pregnancycard_style_5);
    //endregion
    //region +Companion+
    companion object{
        /**
         * Exhaustive when: each PregnancyTheme.ThemeN maps to ThemeNResouces.
         */
        fun fromType(type: PregnancyTheme): PregnancyThemeResources {
            return when(type){
                PregnancyTheme.Theme0 -> Theme0Resouces
                PregnancyTheme.Theme1 -> Theme1Resouces
                PregnancyTheme.Theme2 -> Theme2Resouces
                PregnancyTheme.Theme3 -> Theme3Resouces
                PregnancyTheme.Theme4 -> Theme4Resouces
                PregnancyTheme.Theme5 -> Theme5Resouces
            }
        }

        /**
         * Translates colour-named page themes into numbered themes by a fixed table rather than by
         * ordinal: Yellow gives Theme4Resouces, Green gives Theme5, Blue gives Theme2, Pink gives
         * Theme1 and Purple gives Theme3, while Unknown falls back to Theme0Resouces. Reordering
         * the enum constants leaves these results unchanged.
         */
        fun fromPregnancyPageTheme(type: PregnancyPageTheme): PregnancyThemeResources {
            return when(type){
                PregnancyPageTheme.Yellow -> Theme4Resouces
                PregnancyPageTheme.Green -> Theme5Resouces
                PregnancyPageTheme.Blue -> Theme2Resouces
                PregnancyPageTheme.Pink -> Theme1Resouces
                PregnancyPageTheme.Purple  -> Theme3Resouces
                PregnancyPageTheme.Unknown -> Theme0Resouces
            }
        }
    }
    //endregion
}
//endregion
