/*
 * Draws a profile "activities" section: a title, a 1dp divider with spacing around it, and a
 * full-width white card with 15dp rounded corners. The card's content comes from
 * ProfileActivitiesContent, which receives the list of activity types and four click callbacks
 * unchanged. The private previews call the same entry point with different activity lists, wrapped
 * in a lunar-coloured background and 25dp horizontal padding.
 */
package com.norleria.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.cementColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.whiteColor
import com.norleria.models.enums.ProfileActivityType
import com.norleria.ui.R

/**
 * The four callbacks are always required and always forwarded, even when the list holds no
 * matching type. For example, the man preview passes only MyActivities but still supplies all four
 * lambdas.
 */
@Composable
internal fun ProfileActivities(
    modifier: Modifier = Modifier,
    activities: List<ProfileActivityType>,
    myActivitiesAction: () -> Unit,
    pregnancyHistoryAction: () -> Unit,
    menstruationHistoryAction: () -> Unit,
    addConditionAction: () -> Unit,
) {

    // The caller's modifier comes first and fillMaxWidth is appended after it. Background or
    // padding set by the caller therefore wraps the whole column, title and card included.
    Column(modifier = modifier.fillMaxWidth()) {

        Text(
            text = stringResource(id = R.string.im_profile_activities),
            fontSize = 20.sp,
            style = IMammaFontStyle.Title3.textStyle
        )


        // The 15dp gap above the divider and the 20dp gap below it separate the title from the
        // card. Each gap is its own Spacer, so either can be changed without affecting the other.
        Spacer(modifier = Modifier.height(15.dp))

        Divider(color = cementColor(), thickness = 1.dp)

        Spacer(modifier = Modifier.height(20.dp))

        // The card is drawn whatever the list holds, so an empty activities list still produces an
        // empty rounded white card under the title.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(15.dp),
            backgroundColor = whiteColor()
        ) {
            // The activities list keeps its order on the way through, so the caller decides the
            // order of the entries.
            ProfileActivitiesContent(
                activities = activities,
                myActivitiesAction = myActivitiesAction,
                pregnancyHistoryAction = pregnancyHistoryAction,
                menstruationHistoryAction = menstruationHistoryAction,
                addConditionAction = addConditionAction
            )
        }
    }
}

/**
 * The online-with-condition preview lists MyActivities followed by both history types.
 */
@Preview
@Composable
private fun OnlineWomanWithConditionProfileActivitiesPreview() {
    ProfileActivities(
        modifier = Modifier
            .background(lunarColor())
            .padding(horizontal = 25.dp),
        activities = listOf(
            ProfileActivityType.MyActivities,
            ProfileActivityType.PregnancyHistory,
            ProfileActivityType.MenstrualHistory
        ),
        myActivitiesAction = {},
        pregnancyHistoryAction = {},
        menstruationHistoryAction = {},
        addConditionAction = {},
    )
}

/**
 * Compared with the online-with-condition preview, this one drops MyActivities and keeps the two
 * history entries.
 */
@Preview
@Composable
private fun OfflineWomanWithConditionProfileActivitiesPreview() {
    ProfileActivities(
        modifier = Modifier
            .background(lunarColor())
            .padding(horizontal = 25.dp),
        activities = listOf(
            ProfileActivityType.PregnancyHistory,
            ProfileActivityType.MenstrualHistory
        ),
        myActivitiesAction = {},
        pregnancyHistoryAction = {},
        menstruationHistoryAction = {},
        addConditionAction = {},
    )
}

/**
 * In the without-condition previews, AddCondition replaces the two history entries.
 */
@Preview
@Composable
private fun OnlineWomanWithoutConditionProfileActivitiesPreview() {
    ProfileActivities(
        modifier = Modifier
            .background(lunarColor())
            .padding(horizontal = 25.dp),
        activities = listOf(
            ProfileActivityType.MyActivities,
            ProfileActivityType.AddCondition
        ),
        myActivitiesAction = {},
        pregnancyHistoryAction = {},
        menstruationHistoryAction = {},
        addConditionAction = {},
    )
}

/**
 * This preview is the smallest woman case: only AddCondition, with no MyActivities entry.
 */
@Preview
@Composable
private fun OfflineWomanWithoutConditionProfileActivitiesPreview() {
    ProfileActivities(
        modifier = Modifier
            .background(lunarColor())
            .padding(horizontal = 25.dp),
        activities = listOf(
            ProfileActivityType.AddCondition
        ),
        myActivitiesAction = {},
        pregnancyHistoryAction = {},
        menstruationHistoryAction = {},
        addConditionAction = {},
    )
}

/**
 * This preview passes a single MyActivities entry and no condition or history types.
 */
@Preview
@Composable
private fun OnlineManProfileActivitiesPreview() {
    ProfileActivities(
        modifier = Modifier
            .background(lunarColor())
            .padding(horizontal = 25.dp),
        activities = listOf(
            ProfileActivityType.MyActivities
        ),
        myActivitiesAction = {},
        pregnancyHistoryAction = {},
        menstruationHistoryAction = {},
        addConditionAction = {},
    )
}
