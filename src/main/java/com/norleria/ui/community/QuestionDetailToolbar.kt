/*
 * Draws the question-detail header only when the model is loaded: a row with the category icon and
 * the author's avatar, with the username and relative post time centered over it. The whole box
 * fades in through ScrollAlphaLayerAlt, so it is transparent at the list top and opaque once item
 * 0 has scrolled 90dp or gone. Other model states draw nothing.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.image.IMImage
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R
import com.norleria.ui.getCategoryIcon
import com.norleria.ui.getCategoryName
import com.norleria.ui.utils.timeago.TimeAgo
import com.norleria.ui.views.profileavatar.ProfileAvatar

@Composable
internal fun QuestionDetailToolbar(
        model: QnaDetailView.Model,
        scrollState: LazyListState,
        gender: GenderType,
        editMode: Boolean
) {
    // Only the Loaded state carries a question, so every other state falls into an empty branch
    // and emits no layout.
    when (model) {
        is QnaDetailView.Model.Loaded -> {
            Box(
                    Modifier
                            .fillMaxWidth()
                            .graphicsLayer(remember(scrollState) { ScrollAlphaLayerAlt(scrollState) })
            ) {
                Row(
                        Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // A fixed 30dp gap comes before the icon, and the weighted spacer below pushes
                    // the avatar to the row's end edge.
                    Spacer(Modifier.width(30.dp))
                    // A category with no icon passes an empty string rather than null.
                    IMImage(
                            model.question.category.getCategoryIcon() ?: "",
                            stringResource(model.question.category.getCategoryName()),
                            Modifier.size(20.dp)
                    )
                    Spacer(Modifier.weight(1f))
                    ProfileAvatar(
                            model.question.avatar, gender,
                            36.dp, editMode
                    )

                }
                // Box stacks its children, so this column is drawn over the row, centered across
                // the full width.
                Column(
                        Modifier
                                .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                ) {
                    Text(
                            text = stringResource(R.string.im_community_v2_username_prefix_var, model.question.username),
                            style = IMammaFontStyle.Body1.textStyle,
                            color = blackColor()
                    )
                    // The question date is converted to UTC milliseconds and passed to TimeAgo for
                    // a relative time label.
                    Text(TimeAgo.using(model.question.date.millisecondsUtc()))
                }
            }
        }
        else -> {
            //NO OP
        }
    }
}
