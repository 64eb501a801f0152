/*
 * Shows a rounded card telling a signed-out user that the profile is unavailable, with login and
 * sign-up buttons. OfflineProfile wraps OfflineProfileContent in a full-width card. The content
 * stacks a title, a description and the button row from OfflineProfileCTAs. Both callbacks pass
 * down unchanged to the buttons, so the caller decides what login and registration do, and nothing
 * here holds state.
 */
package com.norleria.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.ui.R

@Composable
fun OfflineProfile(
    modifier: Modifier = Modifier,
    onLogin: () -> Unit,
    onRegister: () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(15.dp),
    ) {
        // The caller's modifier stays on the card, while the content gets the default Modifier, so
        // the content's padding is measured from the card's inner edges.
        OfflineProfileContent(
            onLogin = onLogin,
            onRegister = onRegister,
        )
    }
}

@Composable
fun OfflineProfileContent(
    modifier: Modifier = Modifier,
    onLogin: () -> Unit,
    onRegister: () -> Unit,
) {
    // The two padding calls add up: 20dp on top, 25dp on the bottom and 25dp on each side.
    Column(
        modifier = modifier
            .padding(top = 20.dp, bottom = 25.dp)
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.im_profile_no_access_title),
            style = IMammaFontStyle.Title3.textStyle,
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = stringResource(R.string.im_profile_no_access_description),
            style = IMammaFontStyle.Paragraph2.textStyle,
        )

        Spacer(modifier = Modifier.height(20.dp))

        OfflineProfileCTAs(
            onLogin = onLogin,
            onRegister = onRegister,
        )
    }
}

@Composable
private fun OfflineProfileCTAs(
    onLogin: () -> Unit,
    onRegister: () -> Unit,
) {
    // fillMaxWidth widens only the row, not the buttons. The buttons sit left-aligned in the order
    // login, 15dp gap, sign-up.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        IMammaButton(
            text = stringResource(R.string.im_profile_no_access_login),
            style = IMammaButtonStyle.SecondaryMini,
            onClick = onLogin,
        )
        Spacer(modifier = Modifier.width(15.dp))
        // Sign-up takes PrimaryMini and login takes SecondaryMini, so swapping the styles swaps
        // which button stands out.
        IMammaButton(
            text = stringResource(R.string.im_profile_no_access_signup),
            style = IMammaButtonStyle.PrimaryMini,
            onClick = onRegister,
        )
    }
}

/**
 * The previews use empty callbacks, so a click in a preview does nothing.
 */
@Preview
@Composable
private fun OfflineProfilePreview() {
    OfflineProfile(
        onLogin = {},
        onRegister = {}
    )
}

@Preview
@Composable
private fun OfflineProfileContentPreview() {
    OfflineProfileContent(
        onLogin = {},
        onRegister = {}
    )
}

@Preview
@Composable
private fun OfflineProfileCTAsPreview() {
    OfflineProfileCTAs(
        onLogin = {},
        onRegister = {}
    )
}
