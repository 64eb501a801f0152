/*
 * Builds the Pharmap screen: a scaffold with a title and an exit button in the toolbar, over a
 * body that shows one of three views. PharmapMain picks the body by a fixed priority: an error
 * state wins, then the loading flag, and only otherwise does the web view load the given url. The
 * toolbar exit button and the web view's onGoBackClicked both call the same closeAction. The error
 * view's button calls retryAction, and permission and file-chooser requests from the page are
 * passed straight through to the caller.
 */
package com.norleria.ui.pharmap

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.business.pharmap.PharmapState
import com.norleria.design_system.BorderlessButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.primaryColor
import com.norleria.design_system.whiteColor
import com.norleria.design_system.error.ErrorWithButton
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.design_system.web.AndroidWebView
import com.norleria.ui.R

/**
 * Every parameter has a default, so it can be called with none; it then shows the spinner, because
 * loading defaults to true and the default state is Loaded, not Error.
 */
@Composable
fun PharmapMain(
    modifier: Modifier = Modifier,
    title: String = "Title",
    url: String = "",
    loading: Boolean = true,
    goBack: Boolean = false,
    closeAction: () -> Unit = {},
    state: PharmapState = PharmapState.Loaded("", false),
    retryAction: () -> Unit = {},
    permissionRequest: (Context, PermissionRequest) -> Unit = { _, _ -> },
    chooseFileRequest: (Intent, ValueCallback<Array<Uri>>) -> Unit = { _, _ -> }
) {
    // Background comes before the system-bar and IME padding in the chain, so white fills the
    // whole area, including behind the bars, while the toolbar and body sit inside the padding.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(whiteColor())
            .navigationBarsWithImePadding()
            .statusBarsPadding(),
        topBar = {
            Toolbar(
                modifier = Modifier.fillMaxWidth(),
                title = {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = title,
                        color = blackColor(),
                        style = IMammaFontStyle.Body1.textStyle
                    )
                },
                actions = {
                    BorderlessButton(
                        modifier = Modifier
                            .align(Alignment.CenterEnd),
                        text = stringResource(id = R.string.im_pharmap_exit),
                        textColor = primaryColor(),
                        style = IMammaFontStyle.Body1.textStyle,
                        onClick = closeAction
                    )
                }
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Error is checked before loading, so a caller that leaves loading true while
                // state is Error still gets the error view. No other state case is inspected; any
                // non-Error state falls through to the loading flag.
                if (state is PharmapState.Error) {
                    ContentError(retryAction = retryAction)
                } else if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = blackColor(),
                        strokeWidth = 1.5.dp
                    )
                } else {
                    // Shown only when the state is not Error and loading is false; with the
                    // default empty url the web view still renders.
                    AndroidWebView(
                        modifier = Modifier.fillMaxSize(),
                        url = url,
                        goBack = goBack,
                        closeAction = closeAction,
                        permissionRequest = permissionRequest,
                        chooseFileRequest = chooseFileRequest
                    )
                }
            }
        }
    )
}

/**
 * The title and message defaults are resolved with stringResource when the composable runs, which
 * a default expression in a composable may call.
 */
@Composable
private fun ContentError(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.im_pharmap_error_title),
    message: String = stringResource(R.string.im_pharmap_error_description),
    retryAction: () -> Unit = {}
) {
    // Fills the box with 15dp padding and centers its content vertically.
    ErrorWithButton(
        modifier = modifier
            .fillMaxSize()
            .padding(15.dp),
        verticalArrangement = Arrangement.Center,
        title = title,
        description = message,
        buttonText = stringResource(id = R.string.im_contest_error_button),
        clickAction = retryAction
    )
}
