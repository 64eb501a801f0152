/*
 * Holds the display resources for every tool: a name string, an icon drawable, a theme color and a
 * second image drawable. fromType maps a Tool to its constant. ShortcutResources copies nameRes
 * and iconRes from many of these entries, so edits here also change those shortcuts. All four
 * values are resource ids, not loaded resources, and must be resolved against the app's resources
 * before they are drawn.
 */
package com.norleria.ui.resources.tools

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.Tool
import com.norleria.ui.R

enum class ToolsV2Resources(
  @StringRes val nameRes: Int,
  @DrawableRes val iconRes: Int,
  @ColorRes val themeColorRes: Int,
  @DrawableRes val imageRes: Int,
) {
  /**
   * Entries from here through BloodPressureResources pair an ic_tool icon with a dw_tool preview
   * image and take their color from the im_theme set.
   */
  AlbumResources(
    R.string.im_albums,
    R.drawable.ic_tool_album,
    R.color.im_theme_album,
    R.drawable.dw_tool_album_preview,
  ),
  SizesResources(
    R.string.im_pregnancy_size_title,
    R.drawable.ic_tool_sizes,
    R.color.im_theme_sizes,
    R.drawable.dw_tool_sizes_preview,
  ),
  KicksResources(
    R.string.im_kicks,
    R.drawable.ic_tool_kicks,
    R.color.im_theme_kicks,
    R.drawable.dw_tool_kicks_preview,
  ),
  ExamsResources(
    R.string.im_exams,
    R.drawable.ic_tool_exams,
    R.color.im_theme_exams,
    R.drawable.dw_tool_exams_preview,
  ),
  FitnessResources(
    R.string.im_fitness,
    R.drawable.ic_tool_fitness,
    R.color.im_theme_fitness,
    R.drawable.dw_tool_fitness_preview,
  ),
  MyDatesResources(
    R.string.im_my_dates,
    R.drawable.ic_tool_my_dates,
    R.color.im_theme_my_dates,
    R.drawable.dw_tool_my_dates_preview,
  ),
  SuitcaseResources(
    R.string.im_suitcase,
    R.drawable.ic_tool_suitcase,
    R.color.im_theme_suitcase,
    R.drawable.dw_tool_suitcase_preview,
  ),
  PostcardsResources(
    R.string.im_postcards,
    R.drawable.ic_tool_postcard,
    R.color.im_theme_postcard,
    R.drawable.dw_tool_postcard_preview,
  ),
  HydrationResources(
    R.string.im_hydration,
    R.drawable.ic_tool_hydration,
    R.color.im_theme_hydration,
    R.drawable.dw_tool_hydration_preview,
  ),
  BodyWeightResources(
    R.string.im_weights,
    R.drawable.ic_tool_weight,
    R.color.im_theme_body_weight,
    R.drawable.dw_tool_weight_preview,
  ),
  BirthClassResources(
    R.string.im_birth_class,
    R.drawable.ic_tool_birth_class,
    R.color.im_theme_birth_class,
    R.drawable.dw_tool_birth_class_preview,
  ),
  ContractionsResources(
    R.string.im_contractions,
    R.drawable.ic_tool_contractions,
    R.color.im_theme_contractions,
    R.drawable.dw_tool_contractions_preview,
  ),
  PregnancyPageResources(
    R.string.im_tools_birth_list_title,
    R.drawable.ic_tool_pregnancy_page,
    R.color.im_theme_pregnancy_page,
    R.drawable.dw_tool_pregnancy_page_preview,
  ),
  BloodPressureResources(
    R.string.im_tools_blood_pressure_title,
    R.drawable.ic_tool_blood_pressure,
    R.color.im_theme_blood_pressure,
    R.drawable.dw_tool_blood_pressure_preview,
  ),
  ContestResources(
    R.string.im_tools_contest_title,
    R.drawable.dw_tool_contest_preview,
    R.color.im_theme_contest,
    R.drawable.dw_tool_contest_preview,
  ),
  PharmapResources(
    R.string.im_tools_pharma_title,
    R.drawable.dw_tool_pharmap_preview,
    R.color.im_theme_pharma,
    R.drawable.dw_tool_pharmap_preview,
  ),
  /**
   * The baby entries pass the same drawable as icon and image, so both places show one picture,
   * and take their colors from the Instruments palette instead of im_theme.
   */
  BabyBathResources(
    R.string.im_tools_baby_bath,
    R.drawable.ic_instrument_bath,
    R.color.Instruments_Bath_PrimaryColor,
    R.drawable.ic_instrument_bath,
  ),
  BabyBiberonResources(
    R.string.im_tools_baby_biberon,
    R.drawable.ic_instrument_bottle,
    R.color.Instruments_Bottle_PrimaryColor,
    R.drawable.ic_instrument_bottle,
  ),
  BabyBreastfeedingResources(
    R.string.im_tools_baby_breastfeeding,
    R.drawable.ic_instrument_breastfeeding,
    R.color.Instruments_Breastfeeding_PrimaryColor,
    R.drawable.ic_instrument_breastfeeding,
  ),
  BabyBreastPumpResources(
    R.string.im_tools_baby_breastpump,
    R.drawable.ic_instrument_breastpump,
    R.color.Instruments_BreastPump_PrimaryColor,
    R.drawable.ic_instrument_breastpump,
  ),
  BabyMealResources(
    R.string.im_tools_baby_meal,
    R.drawable.ic_instrument_food,
    R.color.Instruments_Food_PrimaryColor,
    R.drawable.ic_instrument_food,
  ),
  BabyGrowthResources(
    R.string.im_tools_baby_growth,
    R.drawable.ic_instrument_growth,
    R.color.Instruments_Growth_PrimaryColor,
    R.drawable.ic_instrument_growth,
  ),
  BabyDiaperResources(
    R.string.im_tools_baby_diaper,
    R.drawable.ic_instrument_nappy,
    R.color.Instruments_Nappy_PrimaryColor,
    R.drawable.ic_instrument_nappy,
  ),
  BabySleepResources(
    R.string.im_tools_baby_sleep,
    R.drawable.ic_instrument_sleep,
    R.color.Instruments_Sleep_PrimaryColor,
    R.drawable.ic_instrument_sleep,
  ),
  BabyTeethResources(
    R.string.im_tools_baby_teeth,
    R.drawable.ic_instrument_teeth,
    R.color.Instruments_Teeth_PrimaryColor,
    R.drawable.ic_instrument_teeth,
  ),
  ;

  companion object {
    /**
     * Because the when is an expression, every Tool needs a branch; adding a Tool constant breaks
     * the build until it is mapped here.
     */
    fun fromType(type: Tool) =
        when (type) {
          Tool.Sizes -> SizesResources
          Tool.Kicks -> KicksResources
          Tool.Exams -> ExamsResources
          Tool.Fitness -> FitnessResources
          Tool.MyDates -> MyDatesResources
          Tool.Album -> AlbumResources
          Tool.BodyWeight -> BodyWeightResources
          Tool.Suitcase -> SuitcaseResources
          // Tool.Postcard is singular but maps to PostcardsResources, the entry that
          // ShortcutResources also copies for its postcards shortcut.
          Tool.Postcard -> PostcardsResources
          Tool.Hydration -> HydrationResources
          Tool.BirthClass -> BirthClassResources
          Tool.PregnancyPage -> PregnancyPageResources
          Tool.Contractions -> ContractionsResources
          Tool.BloodPressure -> BloodPressureResources
          Tool.Contest -> ContestResources
          Tool.Pharmap -> PharmapResources
          Tool.Info -> throw NotImplementedError()
          // The baby tools map to Baby-prefixed constants, for example Tool.Biberon to
          // BabyBiberonResources and Tool.Diaper to BabyDiaperResources.
          Tool.Bath -> BabyBathResources
          Tool.Biberon -> BabyBiberonResources
          Tool.Breastfeeding -> BabyBreastfeedingResources
          Tool.BreastPump -> BabyBreastPumpResources
          Tool.Meal -> BabyMealResources
          Tool.Growth -> BabyGrowthResources
          Tool.Diaper -> BabyDiaperResources
          Tool.Sleep -> BabySleepResources
          // Tool.Teeth resolves to BabyTeethResources here, while ShortcutType.Teeth uses
          // ShortcutResources.TeethResources with different ids.
          Tool.Teeth -> BabyTeethResources
        }
  }
}
