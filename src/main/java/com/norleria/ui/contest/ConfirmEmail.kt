/*
 * Renders a stateless screen that asks the user to confirm an email address, with a back toolbar,
 * an icon, a title, a description, the address itself and two full-width buttons. All state comes
 * in as parameters and every user action leaves through a callback. The caller therefore owns
 * loading, enablement and navigation, and nothing here stores or checks the address.
 */
package com.norleria.ui.contest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.GrayButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.PinkButton
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.ui.R

/**
 * The modifier is applied to the Scaffold only, not to the inner Column. Each callback defaults to
 * a no-op, so a caller that omits one gets a button that does nothing when tapped.
 */
@Composable
fun ConfirmEmail(
    modifier: Modifier = Modifier,
    email: String = "",
    confirmButtonEnabled: Boolean = true,
    loading: Boolean = false,
    confirmEmailAction: () -> Unit = { },
    editEmailAction: () -> Unit = { },
    backAction: () -> Unit = { },
) {
    // The Toolbar receives backAction directly, so the caller decides what back does. The Column
    // scrolls vertically so the buttons stay reachable when the fixed top paddings push them past
    // a short screen's bottom edge.
    Scaffold(modifier, topBar = { Toolbar(backAction = backAction) }) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(start = 30.dp, end = 30.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                modifier = Modifier.padding(top = 12.dp),
                painter = painterResource(R.drawable.ic_contest_mail_send_icon),
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(top = 15.dp),
                style = IMammaFontStyle.Title1.textStyle,
                color = colorResource(id = R.color.black),
                text = stringResource(id = R.string.im_confirm_email_title)
            )
            Text(
                modifier = Modifier.padding(top = 30.dp),
                style = IMammaFontStyle.Paragraph2.textStyle,
                color = colorResource(id = R.color.black),
                text = stringResource(id = R.string.im_confirm_email_description)
            )
            // Shows the address exactly as passed. With the default empty string this Text shows
            // nothing, but it still adds its 25dp top padding.
            Text(
                modifier = Modifier.padding(top = 25.dp),
                style = IMammaFontStyle.Body1.textStyle,
                color = colorResource(id = R.color.primary),
                text = email
            )

            // The 6.3 aspect ratio sets the height from the width. On a 360dp-wide screen the 30dp
            // side paddings leave 300dp, which gives a height of about 47.6dp.
            PinkButton(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .fillMaxWidth()
                    .aspectRatio(6.3f),
                text = stringResource(id = R.string.im_confirm_email),
                enabled = confirmButtonEnabled,
                loading = loading,
                onClick = confirmEmailAction
            )

            // Enabled is always true, so the user can still edit the address while the confirm
            // button is disabled or loading. The same ratio keeps both buttons the same height.
            GrayButton(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .aspectRatio(6.3f),
                text = stringResource(id = R.string.im_confirm_email_edit),
                enabled = true,
                onClick = editEmailAction

            )
        }
    }
}

@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun ConfirmEmailPreview() {
    // Shows the disabled, non-loading confirm button with a sample address, and the default no-op
    // callbacks apply.
    ConfirmEmail(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        email = "test@mail.example",
        confirmButtonEnabled = false,
        loading = false
    )
}
