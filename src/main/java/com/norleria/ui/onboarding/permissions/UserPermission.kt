/*
 * Shows an onboarding screen for one system permission and drives the device permission prompt
 * from the component's events. UserPermission takes the component wrapper from a SystemPermission
 * route, starts it, collects its model and turns each AskForPermissions event into a shared
 * MutableState holding the permission to request. OnboardingPermissionMain draws the title bar,
 * then the icon, name and description of the model's permission type. It passes the pending
 * request to RequiresPermission, which either shows a continue button or launches the system
 * prompt. Continuing always dispatches Intent.Continue back to the wrapper. The event handler is
 * the only writer of that shared state, and RequiresPermission reads it.
 */
package com.norleria.ui.onboarding.permissions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionRequired
import com.google.accompanist.permissions.rememberPermissionState
import com.imamma.resources.R
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.titanColor
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.user_permission.UserPermission
import com.norleria.imamma.onboarding.user_permission.UserPermissionWrapper
import com.norleria.system_permissions.Permission
import com.norleria.system_permissions.toDevicePermission

@Composable
fun UserPermission(
    route: Route,
    onComponentStarted: (componentWrapper: UserPermissionWrapper) -> Unit
) {
    // Any other route renders nothing and returns before the wrapper is started or reported.
    val componentWrapper = (route as? Route.Onboarding.SystemPermission)?.componentWrapper ?: return

    // These two calls sit in the composable body, so they run on every composition of this
    // function, not just the first.
    componentWrapper.started()
    onComponentStarted(componentWrapper)

    // initialModel is shown until the models flow emits its first value.
    val model by componentWrapper.models.collectAsState(UserPermission.initialModel())
    // remember keeps the pending permission across recompositions. While it is null, only the
    // continue button is shown.
    val permissionRequest: MutableState<Permission?> =
        remember { mutableStateOf(null) }

    // Writing the requested permission recomposes OnboardingPermissionMain, which switches
    // RequiresPermission from the button to the system request.
    componentWrapper.onSingleEvent { event ->
        when (event) {
            is UserPermission.SingleEvent.AskForPermissions -> {
                permissionRequest.value = event.permission
            }
        }
    }

    OnboardingPermissionMain(
        model = model,
        permissionRequest = permissionRequest,
        onContinue = { componentWrapper.dispatch(UserPermission.Intent.Continue) }
    )
}

@Composable
fun OnboardingPermissionMain(
    model: UserPermission.Model,
    permissionRequest: MutableState<Permission?>,
    editMode: Boolean = false,
    onContinue: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.im_onboarding_perm_title),
                modifier = Modifier.fillMaxWidth(),
                color = blackColor(),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.Body1.textStyle
            )
        }

        // weight(1f) gives this column all the height left below the 56dp title box, so its
        // content is centred in the rest of the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // editMode reaches only this image; the preview sets it to true.
            IMImage(
                data = model.permissionType.getIcon(),
                contentDescription = stringResource(model.permissionType.getName()),
                modifier = Modifier.size(80.dp),
                editMode = editMode
            )

            Text(
                text = stringResource(model.permissionType.getName()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp, bottom = 10.dp),
                color = blackColor(),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.LargeTitle.textStyle
            )

            Text(
                text = stringResource(model.permissionType.getDescription()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp),
                color = titanColor(),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.Paragraph2.textStyle
            )

            RequiresPermission(permissionRequest.value, onContinue)
        }
    }
}

/**
 * Renders the Location screen with no pending request, so the continue button appears.
 */
@Composable
private fun OnboardingPermissionMainPreview() {
    val model = UserPermission.Model(Permission.Location)
    val request: MutableState<Permission?> =
        remember { mutableStateOf(null) }

    OnboardingPermissionMain(
        model = model,
        permissionRequest = request,
        onContinue = { },
        editMode = true
    )
}

/**
 * The when has no else branch, so every Permission case must map to a resource. Camera uses the
 * strings named for files.
 */
private fun Permission.getName(): Int = when (this) {
    Permission.Location -> R.string.im_onboarding_perm_position
    Permission.Camera -> R.string.im_onboarding_perm_files
    Permission.PushNotification -> R.string.im_onboarding_perm_push
}

private fun Permission.getDescription(): Int = when (this) {
    Permission.Location -> R.string.im_onboarding_perm_position_description
    Permission.Camera -> R.string.im_onboarding_perm_files_description
    Permission.PushNotification -> R.string.im_onboarding_perm_push_description
}

/**
 * Camera and Location share the position icon.
 */
private fun Permission.getIcon(): Int = when (this) {
    Permission.Location -> R.drawable.ic_position
    Permission.Camera -> R.drawable.ic_position
    Permission.PushNotification -> R.drawable.ic_notification_permission
}

@Composable
@OptIn(ExperimentalPermissionsApi::class)
private fun RequiresPermission(
    permission: Permission?,
    onContinue: () -> Unit
) {
    // The button dispatches Intent.Continue, so pressing it is the only way forward until a
    // permission has been requested.
    if (permission == null) {
        ContinueButton(onContinue)
        return
    }

    // A null device permission falls back to an empty name, so rememberPermissionState always
    // receives a String. Below, a granted permission, a permanently unavailable one, or one
    // refused after asking calls onContinue once from an effect. Only a permission not yet
    // requested shows the button. For example, a user who denies the Location prompt has
    // permissionRequested true, so onContinue fires without another tap.
    val devicePermission = permission.toDevicePermission()
    val state = rememberPermissionState(devicePermission ?: "")

    // Ask the system for the permission as soon as a new one is requested
    LaunchedEffect(permission) {
        // The effect is keyed on the permission, so a new request launches the prompt again, while
        // recomposing with the same one does not.
        state.launchPermissionRequest()
    }

    // Whatever the outcome, the flow continues once the user has been asked
    PermissionRequired(
        permissionState = state,
        permissionNotGrantedContent = { if (state.permissionRequested) LaunchedEffect(Unit) { onContinue() } else ContinueButton(onContinue) },
        permissionNotAvailableContent = { LaunchedEffect(Unit) { onContinue() } }
    ) { LaunchedEffect(Unit) { onContinue() } }
}

@Composable
private fun ContinueButton(onContinue: () -> Unit) {
    IMammaButton(
        text = stringResource(R.string.im_onboarding_perm_continuebutton),
        onClick = onContinue
    )
}
