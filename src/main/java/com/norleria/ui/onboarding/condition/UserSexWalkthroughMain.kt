/*
 * Renders the onboarding step that asks for the user's sex, reusing MultiButtonContent with a
 * section-title header and two buttons that forward taps to the caller's callbacks.
 */
package com.norleria.ui.onboarding.condition

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norleria.ui.R

/**
 * The female and male callbacks are wrapped in lambdas that run them only on tap, and backAction
 * defaults to a no-op.
 */
@ExperimentalMaterialApi
@Composable
fun UserSexWalkthroughMain(
    modifier: Modifier = Modifier,
    femaleAction: () -> Unit,
    maleAction: () -> Unit,
    backAction: () -> Unit = {},
) = MultiButtonContent(
    modifier = modifier,
    backAction = backAction,
    content = { H5SectionTitle(text = stringResource(id = R.string.im_signup_txt_your_gender)) },
    primaryButtonText = stringResource(R.string.im_onboarding_gender_female),
    primaryButtonAction = { femaleAction() },
    secondaryButtonText = stringResource(R.string.im_onboarding_gender_male),
    secondaryButtonAction = { maleAction() },
)

@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun OnboardingGenderMainPreview() {
    // Leaves backAction at its empty default and passes no-op callbacks, so taps do nothing.
    UserSexWalkthroughMain(
        modifier = Modifier,
        femaleAction = {},
        maleAction = {},
    )
}
