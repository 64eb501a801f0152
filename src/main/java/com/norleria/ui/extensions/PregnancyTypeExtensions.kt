/*
 * Turns a PregnancyType into a localized description. It can do this inside composition through
 * stringResource, or from any Resources instance. The two versions keep identical branches.
 */
package com.norleria.ui.extensions

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norleria.models.enums.PregnancyType
import com.norleria.ui.R

@Composable
fun PregnancyType.humanReadableName() = when (this) {
    PregnancyType.Single -> stringResource(R.string.im_pregnancy_detail_type_single)
    PregnancyType.TwinHeterozygous -> stringResource(R.string.im_pregnancy_detail_type_twins_heterozygous)
    PregnancyType.TwinHomozygous -> stringResource(R.string.im_pregnancy_detail_type_twins_homozygous)
    // None and Unknown both give an empty string, so callers cannot tell them apart by label.
    PregnancyType.None, PregnancyType.Unknown -> ""
}

/**
 * Non-Composable twin for places where only Resources is at hand.
 */
fun PregnancyType.humanReadableName(resources: Resources) = when (this) {
    PregnancyType.Single -> resources.getString(R.string.im_pregnancy_detail_type_single)
    PregnancyType.TwinHeterozygous -> resources.getString(R.string.im_pregnancy_detail_type_twins_heterozygous)
    PregnancyType.TwinHomozygous -> resources.getString(R.string.im_pregnancy_detail_type_twins_homozygous)
    PregnancyType.None, PregnancyType.Unknown -> ""
}
