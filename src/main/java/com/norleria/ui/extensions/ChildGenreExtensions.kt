/*
 * Maps each ChildGenre value to a localized label in two forms. One is a Composable that reads
 * strings through stringResource. The other takes Resources, so it can be called outside
 * composition. Both return an empty string for Unknown.
 */
package com.norleria.ui.extensions

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norleria.models.enums.ChildGenre
import com.norleria.ui.R

@Composable
fun ChildGenre.humanReadableName() = when (this) {
    ChildGenre.M -> stringResource(R.string.im_pregnancy_detail_male)
    ChildGenre.F -> stringResource(R.string.im_pregnancy_detail_female)
    ChildGenre.MM -> stringResource(R.string.im_pregnancy_detail_males)
    ChildGenre.FF -> stringResource(R.string.im_pregnancy_detail_females)
    ChildGenre.MF -> stringResource(R.string.im_pregnancy_detail_female_male)
    ChildGenre.Unknown -> ""
}

/**
 * Must mirror the Composable version branch for branch, so both paths label a value the same way.
 */
fun ChildGenre.humanReadableName(resources: Resources) = when (this) {
    ChildGenre.M -> resources.getString(R.string.im_pregnancy_detail_male)
    ChildGenre.F -> resources.getString(R.string.im_pregnancy_detail_female)
    ChildGenre.MM -> resources.getString(R.string.im_pregnancy_detail_males)
    ChildGenre.FF -> resources.getString(R.string.im_pregnancy_detail_females)
    ChildGenre.MF -> resources.getString(R.string.im_pregnancy_detail_female_male)
    ChildGenre.Unknown -> ""
}
