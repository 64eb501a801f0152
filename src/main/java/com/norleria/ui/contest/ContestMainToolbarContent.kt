/*
 * Draws the contest toolbar's trailing actions inside a Box. When the model is loaded, it shows
 * one white icon button that passes the contest's guidelines string to rulesAction on click. Any
 * other model state draws nothing.
 */
package com.norleria.ui.contest

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.norleria.imamma.contest.mvi.ContestView
import com.norleria.ui.R

// Toolbar content: the rules button is shown only once the contest has loaded.
@Composable
internal fun BoxScope.ContestMainToolbarContent(
    model: ContestView.Model,
    rulesAction: (rulesUrl: String) -> Unit
) {
    // The smart cast to Loaded lets the click handler below read model.contest.
    if (model is ContestView.Model.Loaded) {
        // align comes from the BoxScope receiver and pins the row to the vertical centre of the
        // end edge.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            content = {
                IconButton(
                    onClick = {
                        rulesAction(model.contest.guidelines)
                    },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_report_problem_24),
                            contentDescription = "rules info",
                            tint = Color.White
                        )
                    }
                )
            }
        )
    }
}
