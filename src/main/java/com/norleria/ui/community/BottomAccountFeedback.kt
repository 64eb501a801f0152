/*
 * Builds the community account-feedback bottom sheets. The composables stack an optional image and
 * an optional warning banner, then end with either tappable action rows or a pair of
 * call-to-action buttons. The BottomBar extensions wrap that content in a ComposeBottomSheetDialog
 * from newInstance, handing it to baseBottomBar with a title. The community*FeedbackDialog
 * factories resolve strings from Resources and assemble the login, banned and silenced variants.
 * Slots are nullable composable lambdas, so each variant supplies only the pieces it needs. In the
 * CTA variant the button lambdas capture the same dialog instance, so each tap runs the caller's
 * action and then dismisses the sheet.
 */
package com.norleria.ui.community

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.imamma.design_system.R
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.BottomCTA
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.design_system.lunarColor
import com.norleria.design_system.viewContentHorizontalPadding

/**
 * Renders the slots top to bottom in a fixed order: image, then warning, then one row per action
 * in list order. A null slot is skipped. An empty actions list leaves only the image and warning,
 * as in the silenced preview. Each row uses Title3 text and forwards the action's own onClick.
 */
@Composable
internal fun BottomAccountFeedback(
  modifier: Modifier = Modifier,
  image: @Composable (() -> Unit)?,
  warning: @Composable (() -> Unit)?,
  actions: List<BottomAccountAction>
) {
  Column(
    modifier
      .padding(bottom = 20.dp)
      .wrapContentHeight()
      .fillMaxWidth()
  ) {
    image?.invoke()
    warning?.invoke()
    actions.forEach { action ->
      Column {
        BottomAccountAction(
          action = action,
          modifier = Modifier.fillMaxWidth(),
          style = IMammaFontStyle.Title3.textStyle,
          onClick = action.onClick
        )
      }
    }
  }
}

/**
 * Uses the same outer column as BottomAccountFeedback but has no image slot and ends with
 * BottomCTA's two buttons. A caller that wants an image passes it through warning, as
 * communityLoginFeedbackDialog does.
 */
@Composable
internal fun BottomAccountFeedbackWithCTA(
  modifier: Modifier = Modifier,
  warning: @Composable (() -> Unit)?,
  primaryButtonText: String,
  primaryButtonAction: () -> Unit,
  secondaryButtonText: String,
  secondaryButtonAction: () -> Unit
) {
  Column(
    modifier
      .padding(bottom = 20.dp)
      .wrapContentHeight()
      .fillMaxWidth()
  ) {
    warning?.invoke()
    // The buttons are inset 30dp on each side and sit 18dp below the warning, with 10dp rounded
    // corners.
    BottomCTA(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 30.dp, top = 18.dp, end = 30.dp),
      shape = RoundedCornerShape(10.dp),
      primaryButtonText = primaryButtonText,
      primaryButtonAction = primaryButtonAction,
      secondaryButtonText = secondaryButtonText,
      secondaryButtonAction = secondaryButtonAction,
    )
  }
}

/**
 * Draws a card with a fixed 325x200dp image. ContentScale.Crop fills that box whatever the
 * drawable's aspect ratio and cuts off the overflow. The surface is inset 20dp on each side and
 * 10dp from the top.
 */
@Composable
internal fun BottomAccountImage(
  @DrawableRes imageResource: Int
) {
  Surface(
    modifier = Modifier
      .fillMaxWidth()
      .padding(start = 20.dp, top = 10.dp, end = 20.dp),
    shape = RoundedCornerShape(15.dp),
    color = lunarColor()
  ) {
    Image(
      painter = painterResource(imageResource),
      contentDescription = stringResource(R.string.im_community_v2_image_description),
      contentScale = ContentScale.Crop,
      modifier = Modifier.size(325.dp, 200.dp)
    )
  }
}

/**
 * Draws an icon-and-text banner on the lunar surface color. The caller's modifier decides the
 * banner's width and padding; the banned and silenced dialogs pass fillMaxWidth with 15dp
 * horizontal and 10dp vertical padding.
 */
@Composable
internal fun BottomAccountWarning(
  modifier: Modifier = Modifier,
  warning: BottomAccountWarning
) {
  Surface(
    modifier = modifier,
    shape = RoundedCornerShape(15.dp),
    color = lunarColor()
  ) {
    Row(modifier) {
      // The 20dp icon is pinned to the top of the row, so it stays beside the first line when the
      // text wraps instead of centering against it.
      Image(
        painter = painterResource(warning.actionResource),
        modifier = Modifier
          .align(Alignment.Top)
          .size(20.dp),
        contentDescription = stringResource(R.string.im_community_v2_action_indicator_description),
        alignment = Alignment.TopCenter,
      )
      Spacer(modifier = Modifier.width(10.dp))
      // weight(1f) gives the text the width left after the 20dp icon and 10dp spacer. With no
      // maxLines, the text wraps over as many lines as it needs, unlike the action rows.
      Text(
        text = warning.text,
        modifier = Modifier.weight(1f),
        color = colorResource(R.color.titan),
        style = IMammaFontStyle.Content2.textStyle
      )
    }
  }
}

/**
 * Draws one tappable 60dp row: an optional leading icon, a label and an optional trailing
 * indicator. onClick is a separate parameter; BottomAccountFeedback passes action.onClick into it.
 */
@Composable
internal fun BottomAccountAction(
  action: BottomAccountAction,
  modifier: Modifier,
  style: TextStyle,
  onClick: () -> Unit
) {
  // The interaction source is remembered so it survives recomposition and the ripple state stays
  // tied to this row.
  val interactionSource = remember { MutableInteractionSource() }
  // clickable comes before height and padding, so the whole 60dp row, padding included, is the tap
  // target and ripple area. ripple(true) makes the ripple bounded to the row.
  Row(
    modifier = modifier
      .clickable(
        interactionSource = interactionSource,
        indication = ripple(true),
        onClick = onClick
      )
      .height(60.dp)
      .padding(horizontal = viewContentHorizontalPadding),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The leading icon and its 10dp spacer appear only when actionIcon is non-null. The banned and
    // silenced dialogs set none, so their labels start at the padding edge.
    action.actionIcon?.let {
      Image(
        painter = painterResource(it),
        contentDescription = stringResource(R.string.im_community_v2_action_indicator_description),
        alignment = Alignment.TopCenter,
      )
      Spacer(modifier = Modifier.width(10.dp))
    }

    // weight(1f) with maxLines = 1 keeps the trailing indicator at the right edge. A long label,
    // like the second preview action, is cut to one line instead of pushing the arrow out.
    Text(
      text = action.text,
      modifier = Modifier.weight(1f),
      color = colorResource(R.color.black),
      maxLines = 1,
      style = style
    )
    action.actionResource?.let {
      Image(
        painter = painterResource(it),
        contentDescription = stringResource(R.string.im_community_v2_action_indicator_description),
        alignment = Alignment.Center,
      )
    }
  }
}

/**
 * Builds the sheet with a title and BottomAccountFeedback content, and onDismiss is empty. Unlike
 * the CTA variant, action taps here run only the action's onClick; nothing in this function
 * dismisses the dialog.
 */
internal fun BottomBar.accountFeedback(
  modifier: Modifier = Modifier,
  bottomBarTitle: String,
  image: @Composable (() -> Unit)? = null,
  warning: @Composable (() -> Unit)? = null,
  actions: List<BottomAccountAction>
): ComposeBottomSheetDialog {
  val dialog = ComposeBottomSheetDialog.newInstance()
  return baseBottomBar(
    title = bottomBarTitle,
    modifier = modifier,
    composable = {
      BottomAccountFeedback(
        modifier = modifier,
        image = image,
        warning = warning,
        actions = actions
      )
    },
    onCloseAction = {},
    dialog = dialog
  )
}

internal fun BottomBar.accountFeedbackWithCTA(
  modifier: Modifier = Modifier,
  bottomBarTitle: String,
  warning: @Composable (() -> Unit)?,
  primaryButtonText: String,
  primaryButtonAction: () -> Unit,
  secondaryButtonText: String,
  secondaryButtonAction: () -> Unit
): ComposeBottomSheetDialog {
  // The dialog is created before baseBottomBar so the button lambdas below can capture it. Each
  // lambda runs the caller's action first, then calls dialog.dismiss().
  val dialog = ComposeBottomSheetDialog.newInstance()
  return baseBottomBar(
    modifier = modifier,
    title = bottomBarTitle,
    composable = {
      BottomAccountFeedbackWithCTA(
        modifier = Modifier,
        warning = warning,
        primaryButtonText = primaryButtonText,
        primaryButtonAction = {
          primaryButtonAction()
          dialog.dismiss()
        },
        secondaryButtonText = secondaryButtonText,
        secondaryButtonAction = {
          secondaryButtonAction()
          dialog.dismiss()
        }
      )
    },
    onCloseAction = {},
    dialog = dialog
  )
}

/**
 * Preview with every slot filled: an image, the banned warning and two actions. The second
 * action's long label shows the single-line truncation.
 */
@Preview(showBackground = true)
@Composable
fun BottomAccountFeedbackPreview() {
  BottomAccountFeedback(
    image = {
      BottomAccountImage(imageResource = R.drawable.ic_large_image_community_v2)
    },
    warning = {
      BottomAccountWarning(
        warning = BottomAccountWarning(
          text = stringResource(R.string.im_community_chat_error_banned_content),
          actionResource = R.drawable.ic_alert_ban_community_v2
        )
      )
    },
    actions = listOf(
      BottomAccountAction(
        text = "Contatta il supporto",
        actionIcon = R.drawable.ic_large_image_community_v2,
        actionResource = R.drawable.ic_small_arrow,
        onClick = {}
      ),
      BottomAccountAction(
        text = "Leggi il regolamento della community che e' troppo lungo per essere visualizzato qui",
        actionIcon = R.drawable.ic_delete_community_v2,
        actionResource = R.drawable.ic_small_arrow,
        onClick = {}
      ),
    )
  )
}

/**
 * The warning slot holds an image here, matching the login dialog's layout.
 */
@Preview(showBackground = true)
@Composable
fun BottomAccountFeedbackWithCTAPreview() {
  BottomAccountFeedbackWithCTA(
    modifier = Modifier,
    warning = {
      BottomAccountImage(imageResource = R.drawable.ic_large_image_community_v2)
    },
    primaryButtonText = "Registrati alla Community",
    primaryButtonAction = {},
    secondaryButtonText = "Effettua l'accesso",
    secondaryButtonAction = {}
  )
}

/**
 * Previews the silenced state with no image and no actions. The format string receives fixed date
 * and time arguments.
 */
@Preview(showBackground = true)
@Composable
fun SilencedBottomFeedbackPreview() {
  BottomAccountFeedback(
    modifier = Modifier,
    image = null,
    warning = {
      BottomAccountWarning(
        warning = BottomAccountWarning(
          text = stringResource(R.string.im_community_chat_error_silenced_content, "01/01", "12:00"),
          actionResource = R.drawable.ic_alert_mute_community_v2
        )
      )
    },
    actions = emptyList()
  )
}

/**
 * Builds the login prompt: the image goes in the warning slot, signup is the primary button and
 * login is the secondary. Through accountFeedbackWithCTA, both buttons dismiss the sheet after
 * their callback. The title and button strings come from com.norleria.ui.R, while the image comes
 * from the design-system R.
 */
internal fun communityLoginFeedbackDialog(
  resources: Resources,
  signupButtonAction: () -> Unit,
  loginButtonAction: () -> Unit
) = BottomBar.accountFeedbackWithCTA(
  modifier = Modifier,
  bottomBarTitle = resources.getString(com.norleria.ui.R.string.im_community_chat_error_login_title),
  warning = {
    BottomAccountImage(imageResource = R.drawable.ic_large_image_community_v2)
  },
  primaryButtonText = resources.getString(com.norleria.ui.R.string.im_community_chat_error_login_signup_button),
  primaryButtonAction = signupButtonAction,
  secondaryButtonText = resources.getString(com.norleria.ui.R.string.im_community_chat_error_login_login_button),
  secondaryButtonAction = loginButtonAction
)

/**
 * Builds the banned sheet: a banner with the ban icon, then two arrow rows, support first and
 * rules second. The row labels are resolved when this factory runs. The banner text, inside the
 * warning lambda, is resolved only when the sheet composes.
 */
internal fun communityBannedFeedbackDialog(
  resources: Resources,
  supportButtonAction: () -> Unit,
  rulesButtonAction: () -> Unit
) = BottomBar.accountFeedback(
  bottomBarTitle = resources.getString(R.string.im_community_chat_error_banned_title),
  warning = {
    BottomAccountWarning(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp, vertical = 10.dp),
      warning = BottomAccountWarning(
        text = resources.getString(R.string.im_community_chat_error_banned_content),
        actionResource = R.drawable.ic_alert_ban_community_v2
      )
    )
  },
  actions = listOf(
    BottomAccountAction(
      text = resources.getString(R.string.im_community_chat_error_banned_support_button),
      actionResource = R.drawable.ic_small_arrow,
      onClick = supportButtonAction
    ),
    BottomAccountAction(
      text = resources.getString(R.string.im_community_chat_error_banned_rules_button),
      actionResource = R.drawable.ic_small_arrow,
      onClick = rulesButtonAction
    )
  )
)

/**
 * Builds the silenced sheet. date and time fill the silenced content string as its first and
 * second format arguments. Each callback is optional and a null one drops its row. With both null,
 * the sheet shows only the banner; otherwise support stays before rules.
 */
internal fun communitySilencedFeedbackDialog(
  resources: Resources,
  date: String,
  time: String,
  supportButtonAction: (() -> Unit)?,
  rulesButtonAction: (() -> Unit)?
) = BottomBar.accountFeedback(
  bottomBarTitle = resources.getString(R.string.im_community_chat_error_banned_title),
  warning = {
    BottomAccountWarning(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp, vertical = 10.dp),
      warning = BottomAccountWarning(
        text = resources.getString(
          R.string.im_community_chat_error_silenced_content,
          date,
          time
        ),
        actionResource = R.drawable.ic_alert_mute_community_v2
      )
    )
  },
  actions = mutableListOf<BottomAccountAction>().apply {
    // The null check smart-casts supportButtonAction, so it can be passed as a non-null onClick.
    if (supportButtonAction != null) {
      add(
        BottomAccountAction(
          text = resources.getString(R.string.im_community_chat_error_banned_support_button),
          actionResource = R.drawable.ic_small_arrow,
          onClick = supportButtonAction
        )
      )
    }
    if (rulesButtonAction != null) {
      add(
        BottomAccountAction(
          text = resources.getString(R.string.im_community_chat_error_banned_rules_button),
          actionResource = R.drawable.ic_small_arrow,
          onClick = rulesButtonAction
        )
      )
    }
    toList()
  },
)
