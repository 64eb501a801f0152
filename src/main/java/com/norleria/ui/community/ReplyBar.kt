/*
 * Composables that build a community chat's bottom input bar. ChatBar supplies the shared
 * container. EnabledReplyBar fills it with an optional quoted-message strip above a row holding an
 * image picker, a text field, a sticker button, a character counter and a send button.
 * SilencedReplyBar fills it instead with a muted notice showing a formatted date. QuoteMessage
 * draws the quoted author and body through Avatar, which falls back to PlaceholderAvatar. No state
 * is held here: text, flags and counts arrive as parameters and every user action leaves through a
 * callback, so the screen only changes when the caller recomposes with new values.
 */
package com.norleria.ui.community

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norleria.business.format
import com.norleria.business.logic.community.QuotedMessage
import com.norleria.design_system.CloseButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.ImagePickerButton
import com.norleria.design_system.blackColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.titanColor
import com.norleria.design_system.whiteColor
import com.norleria.design_system.editField.BasicEditField
import com.norleria.design_system.image.IMImage
import com.norleria.imamma.community.models.CharacterCount
import com.norleria.imamma.community.models.characterCount
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R
import kotlinx.datetime.LocalDateTime

/**
 * Stacks an enabled bar in edit mode, a silenced bar and a standalone quote, separated by 20 dp
 * spacers, so all three variants render side by side at design time.
 */
@ExperimentalAnimationApi
@Composable
private fun EnabledChatReplyBarPreview() {
    Column(
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start
       ) {
        EnabledReplyBar(
             imageData =  R.drawable.dw_placeholder_child,
             text = "Ciao" ,
             hintRes = R.string.im_question_detail_send_response,
             quotedMessage = QuotedMessage("", "username", "Ciao", "", ""),
             characterCount = characterCount("Ciao",500),
             gender = GenderType.Female,
             editMode = true
         )
         Spacer(modifier = Modifier.height(20.dp))
         SilencedReplyBar(silencedDateTime = LocalDateTime(2021,2,18,20,0))
         Spacer(modifier = Modifier.height(20.dp))
         QuoteMessage(
             username = "username",
             body = "Ciao",
             gender = GenderType.Female,
             editMode = true
         )
       }

}

/**
 * Container shared by both bar variants; children are bottom-aligned so buttons stay level with
 * the last line when a sibling grows taller.
 */
@Composable
fun ChatBar(modifier: Modifier = Modifier,
            content: @Composable RowScope.() -> Unit = {}){

        // The two-argument RoundedCornerShape rounds only the top start and top end corners,
        // leaving the bottom square against the screen edge; the same shape is given to shadow and
        // background so their outlines match.
        val corners = RoundedCornerShape(20.dp, 20.dp)
        // animateContentSize animates the height change when a quote strip appears or disappears,
        // or when the text field grows.
        Row(modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(5.dp, corners)
            .background(whiteColor(), corners)
            .animateContentSize(),
            verticalAlignment = Alignment.Bottom){
                content()
        }


}

/**
 * The editable bar. The text, the counter and the enabled flags are passed in on every call rather
 * than kept here, so typing only shows once textChangedAction leads the caller to supply the new
 * text.
 */
@ExperimentalAnimationApi
@Composable
fun EnabledReplyBar(modifier: Modifier = Modifier,
                    imageData: Any? = null,
                    text: String = "",
                    hintRes: Int,
                    publishEnabled: Boolean = false,
                    stickersActive: Boolean = false,
                    stickersVisible: Boolean = true,
                    quotedMessage: QuotedMessage? = null,
                    characterCount: CharacterCount? = null,
                    gender: GenderType,
                    publishClickAction: () -> Unit = {},
                    attachmentClickAction: (Any?)->Unit = {},
                    stickerClickAction: () -> Unit = {},
                    cancelQuoteAction: () -> Unit = {},
                    textChangedAction: (String)->Unit = {},
                    editMode: Boolean = false){


        ChatBar(modifier) {
            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // The quote strip exists only while quotedMessage is non-null. Its avatar
                // placeholder uses this bar's gender parameter, not a value from the quoted
                // message.
                quotedMessage?.let {
                    QuoteMessage(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .padding(top = 15.dp),
                        username = it.username,
                        body = it.body,
                        avatarUrl = it.avatarUrl,
                        avatarColorHex = it.userColorHex,
                        attachmentUrl = it.attachmentUrl,
                        gender = gender,
                        cancelAction = cancelQuoteAction,
                        editMode = editMode
                    )
                }

                // Caps the input row at 164 dp so a long message cannot push the bar past that
                // height; the bottom alignment keeps the picker, counter and send button on the
                // last line.
                Row(modifier = Modifier
                    .heightIn(max = 164.dp),
                    verticalAlignment = Alignment.Bottom) {


                    // The click handler passes back the imageData current at click time, so the
                    // caller receives whatever is attached when the button is pressed.
                    ImagePickerButton(modifier = Modifier.padding(start = 15.dp, bottom = 15.dp),
                        image = imageData,
                        onClick = { attachmentClickAction(imageData) },
                        buttonSize = 36.dp,
                        editMode = editMode)

                    val textFieldLabel = stringResource(hintRes)
                    // Keyed on textChangedAction, remember keeps the same wrapper lambda across
                    // recompositions until the caller passes a different callback, so
                    // BasicEditField is not handed a new function object on every keystroke.
                    val onTextfieldChanged = remember(textChangedAction) {
                        { newText: String -> textChangedAction(newText) }
                    }

                    // weight(1f) gives the field all the width left after the fixed-size buttons;
                    // the 23 dp vertical padding sets the bar's minimum height around a single
                    // line.
                    BasicEditField(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 15.dp, end = 15.dp, top = 23.dp, bottom = 23.dp),
                        text = text,
                        hint = textFieldLabel,
                        onValueChange = onTextfieldChanged
                    )


                    // stickersVisible fades the sticker button in and out, while stickersActive
                    // only selects which state it shows.
                    AnimatedVisibility(visible = stickersVisible,
                        enter = fadeIn(),
                        exit = fadeOut()) {

                        StickersVisibilityContent(stickersActive, stickerClickAction)(this)
                    }


                    Column(modifier = Modifier.padding(end = 15.dp, bottom = 15.dp),
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        // A null characterCount hides the counter. During the fade-out the content
                        // is still composed, so CharacterCountText can receive a null count and
                        // must accept it.
                        AnimatedVisibility(visible = characterCount != null,
                            enter = fadeIn(),
                            exit = fadeOut()) {
                            CharacterCountText(characterCount, text)(this)
                        }
                        // The icon follows publishEnabled. The IconButton is disabled by the same
                        // flag, so publishClickAction can only fire while the "on" icon is
                        // showing.
                        val publishIcon = if (publishEnabled) R.drawable.ic_send_message_on_community_v2
                        else R.drawable.ic_send_message_off_community_v2
                        IconButton(onClick = publishClickAction,
                            modifier = Modifier.size(36.dp),
                            enabled = publishEnabled) {
                            SendIconContent(publishIcon)()
                        }
                    }
                }
            }
        }

}

/**
 * The bar shown while posting is blocked. The 66 dp cap minus 15 dp top and 11 dp bottom padding
 * leaves a 40 dp pill. The icon's 10 dp vertical padding then leaves 20 dp, and aspectRatio(1f)
 * makes it a 20×20 dp square.
 */
@Composable
fun SilencedReplyBar(modifier: Modifier = Modifier,
                     silencedDateTime: LocalDateTime){
    ChatBar(modifier = modifier.heightIn(max = 66.dp)) {
        Row(modifier = Modifier
            .fillMaxSize()
            .padding(start = 15.dp, end = 15.dp, top = 15.dp, bottom = 11.dp)
            .background(lunarColor(),
                RoundedCornerShape(15.dp)),
        verticalAlignment = Alignment.CenterVertically) {

            Image(painter = painterResource(id = R.drawable.ic_alert_mute_community_v2),
                contentDescription = "muted",
                modifier = Modifier
                    .padding(start = 15.dp, top = 10.dp, bottom = 10.dp)
                    .aspectRatio(1f)
                    .fillMaxSize())

            // The date is formatted with the fixed pattern "dd/MM/yyyy - HH:mm" and inserted into
            // the silenced string resource.
            Text(text = stringResource(id = R.string.im_chat_v2_silenced,
                silencedDateTime.format("dd/MM/yyyy - HH:mm")),
                modifier = Modifier
                    .padding(start = 10.dp, end= 15.dp)
                    .fillMaxWidth(),
                color = titanColor(),
                style = IMammaFontStyle.Content1.textStyle)
        }

    }
}

/**
 * A one-row preview of the message being replied to. A single 28 dp size is shared by the avatar
 * and the attachment thumbnail, and the close button is 32 dp.
 */
@Composable
fun QuoteMessage(modifier: Modifier = Modifier,
                 username: String = "",
                 body: String = "",
                 avatarUrl: String = "",
                 avatarColorHex: String = "",
                 attachmentUrl: String = "",
                 gender: GenderType =  GenderType.Female,
                 cancelAction: () -> Unit = {},
                 editMode: Boolean = false){
    val avatarWidth = 28.dp
    Row(modifier = modifier
        .fillMaxWidth()
        .heightIn(min = 34.dp),
    verticalAlignment = Alignment.CenterVertically) {
        // The weighted inner row takes whatever width the thumbnail and close button leave. The
        // padding before the background creates a 15 dp gap outside the pill, and the padding
        // after it insets the content by 5 dp.
        Row(modifier = Modifier
            .weight(1.0f)
            .wrapContentHeight()
            .padding(end = 15.dp)
            .background(lunarColor(), RoundedCornerShape(10.dp))
            .padding(5.dp),
        verticalAlignment = Alignment.CenterVertically) {

            Avatar(
                size = avatarWidth,
                imageUrl = avatarUrl,
                gender = gender,
                colorHex = avatarColorHex,
                editMode = editMode,
            )

            Column(modifier = Modifier
                .weight(1f)
                .padding(start = 5.dp, end = 3.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The username and body are each held to one ellipsized line, so long quotes never
                // grow the strip beyond two text lines.
                Text(text = stringResource(R.string.im_chat_username, username),
                    color = titanColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = IMammaFontStyle.Caption2.textStyle)//caption2
                Text(text = body,
                    color = blackColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = IMammaFontStyle.Caption1.textStyle)
            }
        }
        // The thumbnail is always composed here, unlike Avatar, which checks for a blank URL
        // before using IMImage.
        IMImage(data = attachmentUrl,
            contentDescription = "placeholder",
            modifier = Modifier
                .size(avatarWidth)
                .clip(RoundedCornerShape(5.dp)),
            contentScale = ContentScale.Crop,
            previewPlaceholder = R.drawable.dw_placeholder_mother,
            editMode = editMode)
        // The close button is 4 dp larger than the thumbnail and calls cancelAction directly.
        CloseButton(modifier = Modifier.size(avatarWidth + 4.dp),onClick = cancelAction)
    }
}

/**
 * Any blank URL, including whitespace only, goes straight to the placeholder. Otherwise IMImage
 * shows a thin spinner of the same size while loading and the placeholder on error. clickable is
 * applied after clip, so the touch area is clipped to the circle.
 */
@Composable
fun Avatar(modifier: Modifier = Modifier,
           size: Dp,
           imageUrl: String,
           gender: GenderType,
           colorHex: String,
           clickAction: () -> Unit = {},
           editMode: Boolean = false){
    if(imageUrl.isNotBlank()){
        IMImage(data = imageUrl,
            contentDescription = "placeholder",
            modifier = modifier
                .size(size)
                .clip(CircleShape).clickable(onClick = clickAction),
            contentScale = ContentScale.Crop,
            previewPlaceholder = R.drawable.dw_placeholder_mother,
            loading = {
                CircularProgressIndicator(
                    modifier = Modifier.size(size),
                    color = blackColor(),
                    strokeWidth = 1.dp)
            },
            error = {
                PlaceholderAvatar(modifier = Modifier
                    .size(size)
                    .clip(CircleShape),
                    gender = gender,
                    colorHex = colorHex,
                    clickAction = clickAction)
            },
            editMode = editMode)
    }else {
        // The caller's modifier is applied here and on the IMImage path, but the onError
        // placeholder starts from a fresh Modifier, so caller modifiers are dropped when loading
        // fails.
        PlaceholderAvatar(modifier = modifier
            .size(size)
            .clip(CircleShape),
            gender = gender,
            colorHex = colorHex,
            clickAction = clickAction)
    }
}
