/*
 * Supplies the label string and icon drawable resource ids for each ShortcutType. fromType turns a
 * type into one constant, and the UI reads nameRes and iconRes from it. The first group of
 * constants copies its ids from the same-named ToolsV2Resources entries, so those shortcuts always
 * show the same label and icon as the tool. The remaining constants point at their own strings and
 * drawables directly. No state is kept; every value is fixed when the enum is initialized.
 */
package com.norleria.ui.resources.shortcuts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.ShortcutType
import com.norleria.ui.R
import com.norleria.ui.resources.tools.ToolsV2Resources

/**
 * Arguments run name then icon, matching the first two parameters of ToolsV2Resources so the
 * copied entries read straight across.
 */
enum class ShortcutResources(
  @StringRes val nameRes: Int,
  @DrawableRes val iconRes: Int,
) {
  /**
   * Reading ToolsV2Resources entries here forces that enum to initialize first; changing a tool's
   * name or icon there changes this shortcut as well.
   */
  AlbumResources(ToolsV2Resources.AlbumResources.nameRes, ToolsV2Resources.AlbumResources.iconRes),
  SizesResources(ToolsV2Resources.SizesResources.nameRes, ToolsV2Resources.SizesResources.iconRes),
  KicksResources(ToolsV2Resources.KicksResources.nameRes, ToolsV2Resources.KicksResources.iconRes),
  ExamsResources(ToolsV2Resources.ExamsResources.nameRes, ToolsV2Resources.ExamsResources.iconRes),
  FitnessResources(
    ToolsV2Resources.FitnessResources.nameRes,
    ToolsV2Resources.FitnessResources.iconRes,
  ),
  MyDatesResources(
    ToolsV2Resources.MyDatesResources.nameRes,
    ToolsV2Resources.MyDatesResources.iconRes,
  ),
  SuitcaseResources(
    ToolsV2Resources.SuitcaseResources.nameRes,
    ToolsV2Resources.SuitcaseResources.iconRes,
  ),
  PostcardsResources(
    ToolsV2Resources.PostcardsResources.nameRes,
    ToolsV2Resources.PostcardsResources.iconRes,
  ),
  HydrationResources(
    ToolsV2Resources.HydrationResources.nameRes,
    ToolsV2Resources.HydrationResources.iconRes,
  ),
  BodyWeightResources(
    ToolsV2Resources.BodyWeightResources.nameRes,
    ToolsV2Resources.BodyWeightResources.iconRes,
  ),
  BirthClassResources(
    ToolsV2Resources.BirthClassResources.nameRes,
    ToolsV2Resources.BirthClassResources.iconRes,
  ),
  ContractionsResources(
    ToolsV2Resources.ContractionsResources.nameRes,
    ToolsV2Resources.ContractionsResources.iconRes,
  ),
  PregnancyPageResources(
    ToolsV2Resources.PregnancyPageResources.nameRes,
    ToolsV2Resources.PregnancyPageResources.iconRes,
  ),
  BloodPressureResources(
    ToolsV2Resources.BloodPressureResources.nameRes,
    ToolsV2Resources.BloodPressureResources.iconRes,
  ),

  /**
   * From here on the ids come straight from R rather than from a tool entry.
   */
  WeekVideosResources(
    R.string.im_shortcuts_video,
    R.drawable.ic_shortcuts_video_tool,
  ),
  TwinsFetus3dResources(
    R.string.im_shortcuts_twins_3d,
    R.drawable.ic_shortcuts_twins_3d_tool,
  ),
  SingleFetus3dResources(
    R.string.im_shortcuts_single_3d,
    R.drawable.ic_shortcuts_single_3d_tool,
  ),

  // fertility
  AddNoteResources(
    R.string.im_shortcuts_add_note,
    R.drawable.ic_add_note,
  ),
  AddEventResources(
    R.string.im_shortcuts_add_event,
    R.drawable.ic_add_event,
  ),
  AddMenstruationResources(
    R.string.im_shortcuts_add_menstruation,
    R.drawable.ic_fertility_add_period_v2,
  ),
  AddDetailsResources(
    R.string.im_shortcuts_add_details,
    R.drawable.ic_fertility_add_feels,
  ),
  AddPregnancyResources(
    R.string.im_shortcuts_add_pregnancy,
    R.drawable.ic_fertility_add_pregnancy,
  ),

  PregnancyHistoryResources(
    R.string.im_shortcuts_pregnancy_history,
    R.drawable.ic_shortcuts_single_3d_tool,
  ),
  /**
   * VideoResources and WeekVideosResources share one label string but use different icons.
   */
  VideoResources(
    R.string.im_shortcuts_video,
    R.drawable.ic_baby_video,
  ),
  BlogResources(
    R.string.im_shortcuts_blog,
    R.drawable.ic_baby_blog,
  ),

  // baby development
  TeethResources(
    R.string.im_shortcuts_teeth,
    R.drawable.ic_shortcuts_teeth,
  ),
  /**
   * The teeth and growth shortcuts keep their own ids and do not read from the BabyTeeth or
   * BabyGrowth tool entries.
   */
  GrowthResources(
    R.string.im_shortcuts_growth,
    R.drawable.ic_shortcuts_growth,
  ),
  DevelopmentPhasesResources(
    R.string.im_shortcuts_development_phases,
    R.drawable.ic_baby_steps,
  ),
  ;

  companion object {
    /**
     * The when is an expression, so the compiler requires a branch for every ShortcutType; a new
     * type must be mapped here before the module builds. Each type resolves to exactly one
     * constant, named after it with a Resources suffix.
     */
    fun fromType(type: ShortcutType) =
        when (type) {
          ShortcutType.Album -> AlbumResources
          ShortcutType.Sizes -> SizesResources
          ShortcutType.Kicks -> KicksResources
          ShortcutType.Exams -> ExamsResources
          ShortcutType.Fitness -> FitnessResources
          ShortcutType.MyDates -> MyDatesResources
          ShortcutType.Suitcase -> SuitcaseResources
          ShortcutType.Postcards -> PostcardsResources
          ShortcutType.Hydration -> HydrationResources
          ShortcutType.BodyWeight -> BodyWeightResources
          // WeekVideos sits among the tool-backed types in this mapping but resolves to a constant
          // with its own resources, not to a ToolsV2Resources copy.
          ShortcutType.WeekVideos -> WeekVideosResources
          ShortcutType.BirthClass -> BirthClassResources
          ShortcutType.Contractions -> ContractionsResources
          ShortcutType.TwinsFetus3d -> TwinsFetus3dResources
          ShortcutType.SingleFetus3d -> SingleFetus3dResources
          ShortcutType.PregnancyPage -> PregnancyPageResources
          ShortcutType.BloodPressure -> BloodPressureResources
          ShortcutType.AddNote -> AddNoteResources
          ShortcutType.AddEvent -> AddEventResources
          ShortcutType.AddMenstruation -> AddMenstruationResources
          ShortcutType.AddDetails -> AddDetailsResources
          ShortcutType.AddPregnancy -> AddPregnancyResources
          ShortcutType.PregnancyHistory -> PregnancyHistoryResources
          ShortcutType.Video -> VideoResources
          ShortcutType.Blog -> BlogResources
          ShortcutType.DevelopmentPhases -> DevelopmentPhasesResources
          ShortcutType.Teeth -> TeethResources
          ShortcutType.Growth -> GrowthResources
        }
  }
}
