/*
 * The design system's buttons: BaseButton and the named buttons made of it (pink, gray, white and primary
 * stroked, borderless), and the close button, drawn by a private composable with the dark close icon and a
 * localized content description.
 */
package com.norleria.design_system

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.imamma.design_system.R
import com.norleria.design_system.image.IMImage

/**
 * Its RowScope receiver limits it to row content slots, and both resources resolve during
 * composition.
 */
private val closeButtonContent: @Composable RowScope.() -> Unit =
    {
        Image(
            painter = painterResource(id = R.drawable.ic_close_dark_icon),
            contentDescription =
                stringResource(R.string.im_content_description_close),
        )
    }

/**
 * The button the named buttons below are made of: a flat Material button with the given colours, an
 * optional border, a spinner while loading, an optional icon before the text. isEnabled decides whether it
 * takes clicks, isActive whether it shows its colours or the disabled ones.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color,
    isEnabled: Boolean = true,
    isActive: Boolean = true,
    borderColor: Color? = null,
    shape: Shape = RoundedCornerShape(10.dp),
    innerPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
    textStyle: TextStyle = IMammaFontStyle.Body2.textStyle,
    loading: Boolean = false,
    icon: Any? = null,
    iconSize: Dp = 20.dp,
    paddingIconTitle: Dp = 10.dp,
    editMode: Boolean = false,
    callback: () -> Unit = {},
) {
    val background = if (isActive) backgroundColor else disabledFieldColor()
    val content = if (isActive) textColor else disabledTextColor()
    Button(
        onClick = callback,
        modifier = modifier,
        enabled = isEnabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = shape,
        border = borderColor?.let { BorderStroke(1.dp, if (isActive) it else disabledFieldColor()) },
        colors = ButtonDefaults.buttonColors(background, content, background, content),
        contentPadding = innerPadding
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(paddingIconTitle), verticalAlignment = Alignment.CenterVertically) {
            if (loading) CircularProgressIndicator(modifier = Modifier.size(iconSize), color = content, strokeWidth = 1.5.dp)
            if (icon != null) IMImage(data = icon, contentDescription = text, modifier = Modifier.size(iconSize), editMode = editMode)
            Text(text = text, color = content, style = textStyle)
        }
    }
}

/** The pink primary button; with clickableWhenDisabled a disabled button looks disabled but still takes clicks. */
@Composable
fun PinkButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    clickableWhenDisabled: Boolean = false,
    loading: Boolean = false,
    icon: Any? = null,
    shape: Shape = RoundedCornerShape(10.dp),
    innerPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
    onClick: () -> Unit = PinkButtonNoOpClick,
) {
    BaseButton(
        modifier = modifier, text = text, backgroundColor = primaryColor(), textColor = whiteColor(),
        isEnabled = enabled || clickableWhenDisabled, isActive = enabled, shape = shape, innerPadding = innerPadding,
        loading = loading, icon = icon, callback = onClick
    )
}

@Composable
fun GrayButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = GrayButtonNoOpClick,
) {
    BaseButton(
        modifier = modifier, text = text, backgroundColor = lunarColor(), textColor = blackColor(),
        isEnabled = enabled, isActive = enabled, callback = onClick
    )
}

@Composable
fun WhiteStrokedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(10.dp),
    innerPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
    icon: Any? = null,
    iconSize: Dp = 20.dp,
    paddingIconTitle: Dp = 10.dp,
    editMode: Boolean = false,
    onClick: () -> Unit = WhiteStrokedButtonNoOpClick,
) {
    BaseButton(
        modifier = modifier, text = text, backgroundColor = whiteColor(), textColor = blackColor(),
        isEnabled = enabled, isActive = enabled, borderColor = cementColor(), shape = shape, innerPadding = innerPadding,
        icon = icon, iconSize = iconSize, paddingIconTitle = paddingIconTitle, editMode = editMode, callback = onClick
    )
}

@Composable
fun PrimaryStrokedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = PrimaryStrokedButtonNoOpClick,
) {
    BaseButton(
        modifier = modifier, text = text, backgroundColor = whiteColor(), textColor = primaryColor(),
        isEnabled = enabled, isActive = enabled, borderColor = primaryColor(), callback = onClick
    )
}

/** Text (and optional icon) with no background. */
@Composable
fun BorderlessButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    textColor: Color = primaryColor(),
    style: TextStyle = IMammaFontStyle.Body1.textStyle,
    innerPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
    icon: Any? = null,
    iconSize: Dp = 20.dp,
    paddingIconTitle: Dp = 10.dp,
    editMode: Boolean = false,
    onClick: () -> Unit = BorderlessButtonNoOpClick,
) {
    BaseButton(
        modifier = modifier, text = text, backgroundColor = Color.Transparent, textColor = textColor,
        isEnabled = enabled, isActive = enabled, innerPadding = innerPadding, textStyle = style,
        icon = icon, iconSize = iconSize, paddingIconTitle = paddingIconTitle, editMode = editMode, callback = onClick
    )
}

/** The close icon as a button. */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = CloseButtonNoOpClick,
) {
    TextButton(onClick = onClick, modifier = modifier, content = closeButtonContent)
}
