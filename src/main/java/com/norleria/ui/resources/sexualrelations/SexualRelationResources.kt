/*
 * Maps each SexualRelationType to the icon drawable and label string resource ids the UI shows for
 * it; callers pass a type to fromType and read iconRes and nameRes from the constant it returns.
 */
package com.norleria.ui.resources.sexualrelations

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.SexualRelationType
import com.norleria.ui.R

/**
 * Arguments are positional in icon-then-name order, the reverse of ShortcutResources and
 * ToolsV2Resources.
 */
enum class SexualRelationResources(
  @DrawableRes val iconRes: Int,
  @StringRes val nameRes: Int,
) {
  ProtectedResources(
    R.drawable.ic_sex_protected_tiny,
    R.string.im_sexual_relation_protected,
  ),
  UnprotectedResources(
    R.drawable.ic_sex_unprotected_tiny,
    R.string.im_sexual_relation_unprotected,
  ),
  DesireResources(
    R.drawable.ic_sex_desire_tiny,
    R.string.im_sexual_relation_desire,
  ),
  MasturbationResources(
    R.drawable.ic_sex_masturbation_tiny,
    R.string.im_sexual_relation_masturbation,
  ),
  ;

  companion object {
    /**
     * As an expression body the when must cover every SexualRelationType, so adding a type fails
     * to compile until it gets a branch here.
     */
    fun fromType(type: SexualRelationType) =
        when (type) {
          SexualRelationType.Protected -> ProtectedResources
          SexualRelationType.Unprotected -> UnprotectedResources
          SexualRelationType.Desire -> DesireResources
          SexualRelationType.Masturbation -> MasturbationResources
        }
  }
}
