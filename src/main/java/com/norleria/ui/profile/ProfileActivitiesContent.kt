/*
 * Builds a Compose column of profile activity rows, one for each entry of the given list and in
 * that list's order. Each known activity type is mapped to its own drawable, title string,
 * icon-description string and click callback. The editMode flag is passed unchanged to every row.
 */
package com.norleria.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.cementColor
import com.norleria.models.enums.ProfileActivityType
import com.norleria.ui.R

@Composable
fun ProfileActivitiesContent(
    modifier: Modifier = Modifier,
    activities: List<ProfileActivityType>,
    myActivitiesAction: () -> Unit,
    pregnancyHistoryAction: () -> Unit,
    menstruationHistoryAction: () -> Unit,
    addConditionAction: () -> Unit,
    editMode: Boolean = false,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // An empty list gives an empty Column, and duplicate entries give duplicate rows, because
        // each element is rendered on its own with no filtering.
        activities.forEach { activity ->
            when (activity) {
                ProfileActivityType.MyActivities -> {
                    // Each row gets a plain Modifier, so the caller's modifier only shapes the
                    // surrounding Column and never the individual rows.
                    ProfileActivity(
                        Modifier,
                        R.drawable.ic_my_activity_profile,
                        stringResource(R.string.im_profile_activities_my_activities),
                        stringResource(R.string.im_profile_activities_my_activities_icon),
                        myActivitiesAction,
                        editMode
                    )
                }
                ProfileActivityType.PregnancyHistory -> {
                    ProfileActivity(
                        Modifier,
                        R.drawable.ic_pregnancy_history_profile,
                        stringResource(R.string.im_profile_activities_pregnancy_history),
                        stringResource(R.string.im_profile_activities_pregnancy_history_icon),
                        pregnancyHistoryAction,
                        editMode
                    )
                }
                ProfileActivityType.MenstrualHistory -> {
                    ProfileActivity(
                        Modifier,
                        R.drawable.ic_period_history_profile,
                        stringResource(R.string.im_profile_activities_menstrual_history),
                        stringResource(R.string.im_profile_activities_menstrual_history_icon),
                        menstruationHistoryAction,
                        editMode
                    )
                }
                ProfileActivityType.AddCondition -> {
                    ProfileActivity(
                        Modifier,
                        R.drawable.ic_physical_condition_profile,
                        stringResource(R.string.im_profile_activities_add_condition),
                        stringResource(R.string.im_profile_activities_condition_icon),
                        addConditionAction,
                        editMode
                    )
                }
                else -> { }
            }
            // This divider sits outside the when, so it is drawn for every entry, including types
            // that fall into the empty else branch. Such a type leaves a lone divider with no row,
            // and the last row is also followed by a divider.
            Divider(color = cementColor(), thickness = 1.dp)
        }
    }
}

@Preview
@Composable
private fun ProfileActivitiesContentPreview() {
    // The preview passes three types with no-op callbacks and editMode true. It shows three rows,
    // each followed by a divider, and no AddCondition row.
    ProfileActivitiesContent(
        Modifier,
        listOf(
            ProfileActivityType.MyActivities,
            ProfileActivityType.PregnancyHistory,
            ProfileActivityType.MenstrualHistory,
        ),
        {  },
        {  },
        {  },
        {  },
        true
    )
}
