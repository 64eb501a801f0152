/*
 * Gives each PregnancyEndReason a pill colour and a localized label, both resolved inside
 * composition.
 */
package com.norleria.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norleria.design_system.primaryColor
import com.norleria.design_system.titanColor
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.ui.R

@Composable
fun PregnancyEndReason.pillIndicatorColor() = when (this) {
    PregnancyEndReason.Birth -> primaryColor()
    // Abortion and Unknown share the titan colour, and only Birth uses the primary colour.
    PregnancyEndReason.Abortion -> titanColor()
    PregnancyEndReason.Unknown -> titanColor()
}

@Composable
fun PregnancyEndReason.humanReadableName() = when (this) {
    PregnancyEndReason.Birth -> stringResource(R.string.im_pregnancy_history_birth)
    PregnancyEndReason.Abortion -> stringResource(R.string.im_pregnancy_history_abortion)
    // Unknown yields null rather than an empty string, so the result is a nullable String that
    // callers must handle.
    PregnancyEndReason.Unknown -> null
}
