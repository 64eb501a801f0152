/*
 * Icons of the two community tabs, chat and questions, each drawn on when its tab is selected and
 * off otherwise, with a description for screen readers.
 */
package com.norleria.ui.community.fragment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norleria.ui.R

@Composable
fun ChatOverlay() = Image(
    painter = painterResource(id = R.drawable.ic_section_chat_on),
    contentDescription = stringResource(id = R.string.im_community_v2_chat_selected_icon_description)
)

@Composable
fun ChatTabLabel() = Image(
    painter = painterResource(id = R.drawable.ic_section_chat_off),
    contentDescription = stringResource(id = R.string.im_community_v2_chat_unselected_icon_description)
)

@Composable
fun QuestionsOverlay() = Image(
    painter = painterResource(id = R.drawable.ic_section_questions_on),
    contentDescription = stringResource(id = R.string.im_community_v2_questions_selected_icon_description)
)

@Composable
fun QuestionsTabLabel() = Image(
    painter = painterResource(id = R.drawable.ic_section_questions_off),
    contentDescription = stringResource(id = R.string.im_community_v2_questions_unselected_icon_description)
)
