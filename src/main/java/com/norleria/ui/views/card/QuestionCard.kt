/*
 * Renders one community question as a rounded, clickable card. QuestionCard supplies the card
 * shell and hands the whole question to its action on tap. QuestionContent
 * is the body usually passed in as its content. That body stacks, top to bottom, an author row
 * (avatar, prefixed username, relative time and category icon), an optional attachment image, the
 * question text cut to five lines, and an answers row. Taps on the image go to onImageClicked
 * rather than to the card action, and the preview builds a sample question to draw the body on its
 * own.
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.smokeColor
import com.norleria.design_system.titanColor
import com.norleria.design_system.viewContentHorizontalPadding
import com.norleria.design_system.viewContentVerticalPadding
import com.norleria.design_system.whiteColor
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.main_qna.models.MainQnaView
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R
import com.norleria.ui.getCategoryIcon
import com.norleria.ui.utils.timeago.TimeAgo
import com.norleria.ui.views.profileavatar.ProfileAvatar
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@ExperimentalMaterialApi
@Composable
fun QuestionCard(
    modifier: Modifier = Modifier,
    question: BaseQna,
    content: @Composable () -> Unit,
    action: (BaseQna) -> Unit,
) {
    // The click lambda captures the question the card was built with, so the action always gets
    // the full BaseQna object that was drawn. The padding is applied before fillMaxWidth, so the
    // visible card is inset 25dp on each side and 30dp from the top.
    Card(
        onClick = { action(question) },
        modifier = modifier
            .padding(start = 25.dp, top = 30.dp, end = 25.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = whiteColor(),
        elevation = 0.dp,
        content = content
    )
}

/**
 * The modifier parameter is not applied to the Column; it is only forwarded to ContentImage, where
 * it also wraps the attachment surface.
 */
@Composable
fun QuestionContent(
    modifier: Modifier = Modifier,
    question: BaseQna,
    gender: GenderType = GenderType.Female,
    editMode: Boolean = false,
    onImageClicked: ((String) -> Unit)?
) {
    // The fixed 285dp width includes the design-system paddings, so the children get 285dp minus
    // twice the horizontal padding.
    Column(
        modifier = Modifier
            .width(285.dp)
            .padding(
                horizontal = viewContentHorizontalPadding,
                vertical = viewContentVerticalPadding
            )
    ) {
        QuestionAuthor(
            avatar = question.avatar,
            gender = gender,
            username = question.username,
            date = question.date,
            category = question.category,
            editMode = editMode
        )

        // Copying the attachment to a local val lets the compiler smart-cast it to String after
        // the check. Both null and an empty string skip the image entirely.
        val attachment = question.attachment
        if (!attachment.isNullOrEmpty())
            ContentImage(modifier, attachment, onImageClicked)

        // The question text is cut to five lines and ends with an ellipsis, so long questions keep
        // the card height bounded.
        Text(
            text = question.content,
            modifier = Modifier.padding(top = 15.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = IMammaFontStyle.Paragraph2.textStyle
        )

        BottomRow(commentCount = question.commentsCount)
    }
}

/**
 * The outer row uses SpaceBetween, so the avatar and name stay at the start while the time and
 * category group is pushed to the end of the row.
 */
@Composable
private fun QuestionAuthor(
    modifier: Modifier = Modifier,
    avatar: String?,
    gender: GenderType = GenderType.Female,
    username: String?,
    date: LocalDateTime,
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
            ProfileAvatar(avatar, gender, editMode = editMode)
            // The name text has 20dp end padding, which keeps a gap between it and the time text
            // when the two groups meet.
            Text(
                text = stringResource(R.string.im_community_v2_username_prefix) + username.orEmpty(),
                modifier = Modifier.padding(start = 10.dp, end = 20.dp),
                style = IMammaFontStyle.Body1.textStyle
            )
        }

        CategoryIconWithDate(date, category)
    }
}

@Composable
private fun CategoryIconWithDate(
    time: LocalDateTime,
    category: QnaCategory,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // The date is turned into epoch milliseconds with millisecondsUtc and handed to TimeAgo,
        // which formats it as a relative time string.
        Text(
            text = TimeAgo.using(time.millisecondsUtc()),
            modifier = Modifier.padding(end = 10.dp),
            color = smokeColor(),
            textAlign = TextAlign.End,
            style = IMammaFontStyle.Content2.textStyle
        )

        // getCategoryIcon may return null; in that case no icon is drawn and only the time text
        // remains at the end of the row.
        category.getCategoryIcon()?.let { drawableRes ->
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(drawableRes),
                contentDescription = stringResource(R.string.im_community_v2_activity_icon_description),
                alignment = Alignment.CenterEnd
            )
        }
    }
}

@Composable
private fun ContentImage(
    modifier: Modifier,
    attachment: String,
    onImageClicked: ((String) -> Unit)?
) {
    Surface(
        modifier = modifier.padding(top = 15.dp),
        shape = RoundedCornerShape(12.dp)
    ) {

        // The image is only clickable when a click handler is supplied
        val imageModifier = if (onImageClicked != null) {
            // The interaction source is remembered so its pressed state survives recomposition.
            // Both branches apply aspectRatio(1.9F), so the height is always width divided by 1.9;
            // for example, a 190dp wide image is 100dp tall.
            Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onImageClicked(attachment) }
                )
                .aspectRatio(1.9F)
        } else {
            Modifier.aspectRatio(1.9F)
        }

        val context = LocalContext.current
        // Coil loads the attachment string as the request data and shows the placeholder drawable
        // until the image arrives. ContentScale.Crop then fills the 1.9 ratio box by trimming
        // overflow.
        val painter = rememberImagePainter(
            ImageRequest.Builder(context)
                .data(attachment)
                .apply {
                    placeholder(R.drawable.dw_placeholder_child)
                }.build()
        )

        Image(
            modifier = imageModifier,
            painter = painter,
            contentDescription = stringResource(R.string.im_community_v2_question_content_description),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun BottomRow(commentCount: Int) {
    // The weights of 0.75, 0.15 and 0.1 split the row width. When the count is zero, the number
    // text is left out and the label and icon share the width as 0.75 to 0.1, so the label takes
    // about 88% instead of 75%.
    Row(
        modifier = Modifier.padding(top = 20.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.weight(0.75F),
            text = stringResource(R.string.im_community_v2_answers),
            color = titanColor(),
            style = IMammaFontStyle.Body1.textStyle
        )

        // A count of zero or below shows no number, only the answers label and icon.
        if (commentCount > 0) {
            Text(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(0.15F),
                text = commentCount.toString(),
                textAlign = TextAlign.End,
                style = IMammaFontStyle.Body1.textStyle
            )
        }

        Image(
            modifier = Modifier.weight(0.1F),
            painter = painterResource(R.drawable.ic_answers_community_v2),
            contentDescription = stringResource(R.string.im_community_v2_answers_icon_description),
            alignment = Alignment.CenterEnd
        )
    }
}

/**
 * The sample question has a null attachment, so no image is drawn. Its date is
 * Instant.DISTANT_FUTURE read in UTC.
 */
@Composable
fun QuestionContentPreview(
    modifier: Modifier = Modifier,
    qna: BaseQna = MainQnaView.QnaItem.Qna(
        serverID = 1,
        content = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                "Lorem Ipsum has been the industry\u2019s standard dummy text ever since.",
        attachment = null,
        username = "PepeLaugh",
        avatar = null,
        date = Instant.DISTANT_FUTURE.toLocalDateTime(TimeZone.UTC),
        commentsCount = 4,
        category = QnaCategory.Parents
    )
) {
    // editMode is true and the image handler is an empty lambda. The gender keeps its Female
    // default, and this function's own modifier parameter is not forwarded.
    QuestionContent(
        question = qna,
        editMode = true,
        onImageClicked = {}
    )
}
