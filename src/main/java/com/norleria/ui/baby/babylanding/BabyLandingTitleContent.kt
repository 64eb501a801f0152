/*
 * Builds the landing title as styled text: a leading string resource, then the child name or names
 * tinted with postPartumColor, then a trailing string resource. It is composable so that it can
 * read string resources and the theme color, which means it must be called during composition.
 */
package com.norleria.ui.baby.babylanding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.norleria.design_system.postPartumColor
import com.norleria.ui.R

@Composable
fun babyLandingTitleContent(
    firstChildName: String,
    secondChildName: String? = null,
): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(R.string.im_baby_landing_title_part_1))

        // Any non-null second name, even an empty one, selects the twins wording.
        if (secondChildName != null) {
            // Twins
            withStyle(style = SpanStyle(color = postPartumColor())) {
                // The spaces sit inside the colored span, so names Ann and Ben give part1 + " Ann
                // " + "&" + " Ben " + part2, leaving only the ampersand and the resource parts
                // uncolored.
                append(" ")
                append(firstChildName)
                append(" ")
            }
            append("&")
            withStyle(style = SpanStyle(color = postPartumColor())) {
                append(" ")
                append(secondChildName)
                append(" ")
            }

            append(
                stringResource(R.string.im_baby_landing_title_part_2)
            )
        } else {
            // Baby not twin
            withStyle(style = SpanStyle(color = postPartumColor())) {
                append(" ")
                append(firstChildName)
                append(" ")
            }

            append(
                stringResource(R.string.im_baby_landing_title_part_2)
            )
        }
    }
}
