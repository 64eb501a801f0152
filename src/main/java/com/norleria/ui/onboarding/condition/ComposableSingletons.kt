/*
 * Keeps fixed, parameterless composable lambdas as fields of nested objects, so each is built once
 * and the same instance is reused wherever it is read. Each one renders
 * ConditionWalkthroughContent with a drawable, plus a title and subtitle looked up from string
 * resources when it composes.
 */
package com.norleria.ui.onboarding.condition

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norleria.ui.R

internal object ComposableSingletons {

    /**
     * Holds the lambda that pairs the user-type image with the gender title and subtitle.
     */
    internal object UserSexWalkthroughMainKt {
        internal var lambda_1: @Composable (() -> Unit) =
            @Composable {
                ConditionWalkthroughContent(
                    painter = painterResource(R.drawable.ic_user_type),
                    title = stringResource(R.string.im_onboarding_gender_title),
                    subtitle = stringResource(R.string.im_onboarding_gender_subtitle)
                )
            }
    }

    internal object ConditionWalkthroughMainKt {
        internal var lambda_1: @Composable (() -> Unit) =
            @Composable {
                ConditionWalkthroughContent(
                    painter = painterResource(R.drawable.ic_condition),
                    title = stringResource(R.string.im_onboarding_condition_title),
                    subtitle = stringResource(R.string.im_onboarding_condition_subtitle)
                )
            }

        /**
         * Uses the same condition title and subtitle as lambda_1 but shows the user-type image.
         */
        internal var lambda_2: @Composable (() -> Unit) =
            @Composable {
                ConditionWalkthroughContent(
                    painter = painterResource(R.drawable.ic_user_type),
                    title = stringResource(R.string.im_onboarding_condition_title),
                    subtitle = stringResource(R.string.im_onboarding_condition_subtitle)
                )
            }
    }
}
