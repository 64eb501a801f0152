/*
 * Supplies shared composable lambdas that draw the chat and questions section icons, one per
 * selected or unselected state. Each draws a drawable with a localized content description.
 */
package com.norleria.ui.community.fragment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norleria.ui.R

object ComposableSingletons {
    /**
     * Kept as a val on an object, so every caller gets the same lambda instance, and internal
     * visibility limits it to this module.
     */
    internal val selectedChatIcon: @Composable () -> Unit =
        @Composable {
            // Both resources are resolved inside the composition, so they follow the current
            // configuration, such as locale.
            Image(
                painter = painterResource(id = R.drawable.ic_section_chat_on),
                contentDescription = stringResource(id = R.string.im_community_v2_chat_selected_icon_description)
            )
        }

    internal val unselectedChatIcon: @Composable () -> Unit =
        @Composable {
            Image(
                painter = painterResource(id = R.drawable.ic_section_chat_off),
                contentDescription = stringResource(id = R.string.im_community_v2_chat_unselected_icon_description)
            )
        }

    /**
     * The questions pair mirrors the chat pair, differing only in its drawable and string
     * resources.
     */
    internal val selectedQuestionsIcon: @Composable () -> Unit =
        @Composable {
            Image(
                painter = painterResource(id = R.drawable.ic_section_questions_on),
                contentDescription = stringResource(id = R.string.im_community_v2_questions_selected_icon_description)
            )
        }

    internal val unselectedQuestionsIcon: @Composable () -> Unit =
        @Composable {
            Image(
                painter = painterResource(id = R.drawable.ic_section_questions_off),
                contentDescription = stringResource(id = R.string.im_community_v2_questions_unselected_icon_description)
            )
        }
}
