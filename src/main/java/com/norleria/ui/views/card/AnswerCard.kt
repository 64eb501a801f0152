/*
 * Draws a community answer as a clickable card: the question's author, time, text and category sit
 * above a tinted inner card with the answer's author, time, optional image, text and like count.
 * AnswerCard provides only the clickable outer shell and composes whatever slot content it is
 * given. AnswerContent is the usual slot content, and it feeds fields of one Answer item to the
 * private builders below it. Times in both parts are turned into relative "time ago" strings
 * during composition. The image tap callback travels from AnswerContent through AnswerAuthor down
 * to AnswerContentImage.
 */
package com.norleria.ui.views.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter

import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.lunarColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.titanColor
import com.norleria.design_system.viewContentHorizontalPadding
import com.norleria.design_system.whiteColor
import com.norleria.imamma.community.activity.models.CommunityActivityView
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R
import com.norleria.ui.getCategoryIcon
import com.norleria.ui.getPlaceholderThumbnail
import com.norleria.ui.utils.timeago.TimeAgo

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Reusable card that holds Answer screen content.
 */
@ExperimentalMaterialApi
@Composable
fun AnswerCard(
    modifier: Modifier = Modifier,
    answer: CommunityActivityView.ActivityItem.Answer,
    content: @Composable () -> Unit,
    action: (CommunityActivityView.ActivityItem.Answer) -> Unit
) {
    // The onClick overload of Card is the experimental Material API that the opt-in annotation
    // covers. A tap anywhere on the card hands the same answer back to action. Bottom padding is
    // zero, so when cards are stacked the 30dp top padding is the only gap between them.
    Card(
        modifier = modifier
            .padding(
                start = 25.dp,
                top = 30.dp,
                end = 25.dp,
                bottom = 0.dp
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = whiteColor(),
        elevation = 0.dp,
        onClick = { action(answer) },
    ) {
        // The slot is composed as given; the card never reads the answer when laying out its
        // content.
        content()
    }
}

/**
 * Lays out the question summary and then the answer block in a column fixed at 285dp wide. The
 * modifier parameter is not applied to this column; it is forwarded down and used only on the
 * answer image.
 */
@ExperimentalMaterialApi
@Composable
fun AnswerContent(
    modifier: Modifier = Modifier,
    answer: CommunityActivityView.ActivityItem.Answer,
    type: GenderType = GenderType.Female,
    onImageClicked: ((String) -> Unit)?
) {
    // Builds on a fresh Modifier, so the caller's modifier does not size or pad this column.
    Column(
        modifier = Modifier
            .width(width = 285.dp)
            .padding(horizontal = viewContentHorizontalPadding)
            .padding(top = 10.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //question card part
        QuestionAuthor(
            Modifier,
            answer.avatar,
            GenderType.Female,
            answer.username,
            answer.content,
            answer.date,
            answer.category
        )

        // answer card part
        AnswerAuthor(answer, type, modifier, onImageClicked)
    }
}

/**
 * Draws the answer inside a nested lunar-coloured card: a top row with the author and time, the
 * image if there is one, the text, then the like count. Its modifier is not used by its own layout
 * and only reaches AnswerContentImage.
 */
@Composable
private fun AnswerAuthor(
    answer: CommunityActivityView.ActivityItem.Answer,
    type: GenderType,
    modifier: Modifier,
    onImageClicked: ((String) -> Unit)?,
) {
    Card(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = lunarColor()
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .padding(top = 10.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The type chosen by the caller only picks the placeholder avatar for the answer's
            // author here.
            AnswerContentTopRow(
                answer.answerUserImage,
                type,
                answer.answerUsername,
                answer.answerDate
            )
            // The image row appears only when answerImage is non-null.
            answer.answerImage?.let {
                // An empty string is treated the same as null, so no empty image frame is drawn.
                if (it.isNotEmpty()) {
                    AnswerContentImage(modifier, it, onImageClicked)
                }
            }
            // Long answers are cut at five lines and end with an ellipsis.
            Text(
                modifier = Modifier
                    .padding(top = 10.dp),
                text = answer.answerText,
                style = IMammaFontStyle.Content2.textStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5
            )
            // The count shown next to the like icon is numberOfLikes.
            AnswerBottomRow(answer.numberOfLikes)
        }
    }
}

/**
 * Lays out a three-part row: a 36dp circular avatar, a weighted middle column with the username,
 * relative time and question text, and the category icon at the end. AnswerContent always passes
 * GenderType.Female here, so the question's placeholder avatar does not follow the type passed to
 * AnswerContent.
 */
@Composable
private fun QuestionAuthor(
    modifier: Modifier = Modifier,
    avatar: String?,
    type: GenderType = GenderType.Female,
    username: String?,
    questionText: String,
    time: LocalDateTime,
    category: QnaCategory,
    editMode: Boolean = false
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Falls back to the gender placeholder when there is no avatar
            IMImage(
                avatar ?: getPlaceholderThumbnail(false, type),
                stringResource(R.string.im_community_v2_profile_icon_description),
                Modifier
                    .size(36.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                previewPlaceholder = getPlaceholderThumbnail(false, type),
                editMode = editMode
            )
        }
        // weight(1f) gives this row all the width the avatar and icon leave over, which keeps the
        // category icon against the end edge.
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The username is shown with a localized prefix added in front.
                Text(
                    text = stringResource(R.string.im_community_v2_username_prefix) +
                            username.orEmpty(),
                    style = IMammaFontStyle.CallOut1.textStyle
                )
                // The time is converted to UTC milliseconds before TimeAgo formats it. Because
                // this runs during composition, the text only changes when the composable
                // recomposes.
                val ago = TimeAgo.using(time.millisecondsUtc())
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = ago,
                        style = IMammaFontStyle.Content2.textStyle,
                        color = smokeColor(),
                        textAlign = TextAlign.Start
                    )
                    // The question text shares one line with the time and is ellipsized after a
                    // single line, so it never makes the header taller.
                    Text(
                        modifier = Modifier
                            .padding(start = 5.dp),
                        text = questionText,
                        style = IMammaFontStyle.Content2.textStyle,
                        color = titanColor(),
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // getCategoryIcon may return null; in that case nothing is drawn and the end row stays
            // empty.
            category.getCategoryIcon()?.let {
                Image(
                    alignment = Alignment.CenterEnd,
                    painter = painterResource(it),
                    contentDescription = stringResource(R.string.im_community_v2_activity_icon_description),
                    modifier = Modifier
                        .size(24.dp)
                )
            }
        }
    }
}

/**
 * Lays out the answer header: avatar and username on the left, and the relative time plus a reply
 * icon on the right, spread apart by SpaceBetween.
 */
@Composable
private fun AnswerContentTopRow(
    avatar: String?,
    type: GenderType = GenderType.Female,
    username: String?,
    time: LocalDateTime,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The avatar-and-name row wraps its content, so the avatar and the username keep their
        // own sizes.
        IconWithUsername(
            modifier = Modifier
                .wrapContentHeight(),
            avatar = avatar,
            type = type,
            username = username
        )
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The time is formatted the same way as in QuestionAuthor, through millisecondsUtc and
            // then TimeAgo.
            Text(
                modifier = Modifier
                    .padding(end = 10.dp),
                text = TimeAgo.using(time.millisecondsUtc()),
                style = IMammaFontStyle.Content2.textStyle,
                color = smokeColor(),
                textAlign = TextAlign.End
            )
            // The reply icon is a fixed drawable and does not depend on the answer.
            Image(
                alignment = Alignment.CenterEnd,
                painter = painterResource(R.drawable.ic_reply),
                contentDescription = stringResource(R.string.im_community_v2_activity_icon_description),
                modifier = Modifier
                    .size(24.dp)
            )
        }
    }
}

/**
 * Draws a circular avatar followed by the prefixed username; the modifier it receives sizes the
 * whole row.
 */
@Composable
private fun IconWithUsername(
    modifier: Modifier = Modifier,
    avatar: String?,
    type: GenderType = GenderType.Female,
    username: String?,
    editMode: Boolean = false
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Falls back to the gender placeholder when there is no avatar
        IMImage(
            avatar ?: getPlaceholderThumbnail(false, type),
            stringResource(R.string.im_community_v2_profile_icon_description),
            Modifier
                .size(36.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
            previewPlaceholder = getPlaceholderThumbnail(false, type),
            editMode = editMode
        )
        Text(
            modifier = Modifier
                .padding(start = 10.dp, end = 20.dp),
            text = stringResource(R.string.im_community_v2_username_prefix) + username.orEmpty(),
            style = IMammaFontStyle.CallOut1.textStyle
        )
    }
}

/**
 * Shows the attached image in a rounded Surface with a fixed 1.9:1 width-to-height ratio. For
 * example, a 190dp-wide image is drawn 100dp tall and cropped to fill that frame.
 */
@Composable
private fun AnswerContentImage(
    modifier: Modifier,
    attachment: String,
    onImageClicked: ((String) -> Unit)?
) {
    Surface(
        modifier = modifier
            .padding(
                top = 10.dp
            ),
        shape = RoundedCornerShape(12.dp)
    ) {
        // The image is clickable only when a callback is given; otherwise it has just the aspect
        // ratio and shows no ripple.
        val imageModifier = if (onImageClicked != null) {
            // The interaction source is remembered so that press state survives recomposition.
            val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
            val indication = ripple(bounded = true)
            // Keying remember on both the callback and the attachment rebuilds the lambda only
            // when one of them changes. This keeps the clickable modifier stable and makes sure
            // the current URL is the one passed.
            val onClick =
                remember(onImageClicked, attachment) { { onImageClicked(attachment) } }
            // clickable comes before aspectRatio, so the tap area and the ripple cover the same
            // sized box as the image.
            Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = onClick
                ).aspectRatio(1.9f)
        } else Modifier.aspectRatio(1.9f)
        // Coil loads the attachment with rememberImagePainter and shows the child placeholder
        // drawable until the image arrives.
        Image(
            modifier = imageModifier,
            painter = rememberImagePainter(
                data = attachment,
                builder = {
                    placeholder(R.drawable.dw_placeholder_child)
                }
            ),
            contentDescription = stringResource(R.string.im_community_v2_question_content_description),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Shows a like icon next to the number it is given, which is the answer's like count when called
 * from AnswerAuthor.
 */
@Composable
private fun AnswerBottomRow(commentCount: Int) {
    Row(
        modifier = Modifier
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            alignment = Alignment.CenterEnd,
            painter = painterResource(R.drawable.ic_like_off_community_v2),
            contentDescription = stringResource(R.string.im_community_v2_answers_icon_description)
        )
        // The number is shown as plain digits with no locale grouping.
        Text(
            modifier = Modifier.padding(start = 5.dp),
            text = commentCount.toString(),
            style = IMammaFontStyle.Body1.textStyle
        )
    }
}


/**
 * Builds a sample answer from positional constructor arguments with no avatar or image and with
 * far-future times. It composes it through the same AnswerCard and AnswerContent path the app
 * uses.
 */
@ExperimentalMaterialApi
@Composable
fun AnswerCardPreview(
    answer: CommunityActivityView.ActivityItem.Answer = CommunityActivityView.ActivityItem.Answer(
        3,
        5,
        Instant.DISTANT_FUTURE.toLocalDateTime(TimeZone.UTC),
        null,
        "PepeLaugh",
        null,
        "My answer to this question is quite long! Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry\u2019s standard dummy text ever since. Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry\u2019s standard dummy text ever since.",
        QnaCategory.Fertility,
        5,
        "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry\u2019s standard dummy text ever since.",
        "Morty",
        null,
        Instant.DISTANT_FUTURE.toLocalDateTime(TimeZone.UTC),
    )
) {
    // The male type only changes the answer author's placeholder avatar. The image and card
    // callbacks do nothing, so taps show a ripple with no effect.
    AnswerCard(
        answer = answer,
        content = {
            AnswerContent(
                answer = answer,
                type = GenderType.Male,
                onImageClicked = { }
            )
        },
        action = { }
    )
}
