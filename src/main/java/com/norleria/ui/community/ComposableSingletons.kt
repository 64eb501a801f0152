/*
 * Holds fixed Compose content for the community screens as objects whose properties are each built
 * once by composableLambdaInstance, so every composition reuses the same lambda instance instead
 * of allocating a new one. Each object groups the content for one screen or component. Each
 * property is cast to a plain function type taking a Composer and an Int of change flags. When the
 * slot needs a scope receiver, such as LazyItemScope, BoxScope or RowScope, that receiver comes
 * first. None of the lambdas takes data from its caller, which lets the same instance serve every
 * call.
 */
package com.norleria.ui.community

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.viewContentHorizontalPadding

/**
 * Bottom account feedback content: a placeholder child image and four warning banners that differ
 * only in padding, text source and icon.
 */
internal object `ComposableSingletons$BottomAccountFeedbackKt` {
    /**
     * Shows the design-system placeholder child drawable through BottomAccountImage, with no
     * per-user image involved.
     */
    val lambda_1 = composableLambdaInstance(-985542495, false, @Composable {
        BottomAccountImage(com.imamma.design_system.R.drawable.dw_placeholder_child)
    }) as Function2<Composer, Int, Unit>

    /**
     * Wraps a BottomAccountWarning value, built from a hard-coded Italian chat-room loading error
     * and the info alert icon, in the BottomAccountWarning composable, padded 20dp horizontally
     * and 10dp vertically.
     */
    val lambda_2 = composableLambdaInstance(-985541762, false, @Composable {
        BottomAccountWarning(Modifier.fillMaxWidth().padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp), BottomAccountWarning(
            "Errore durante il caricamento della stanza di chat, verifica la tua connessione a internet e riprova, se il problema persiste puoi contattare il supporto.",
            com.imamma.design_system.R.drawable.ic_alert_info_community_v2
        ))
    }) as Function2<Composer, Int, Unit>

    /**
     * Same message and icon as lambda_2, but with 15dp horizontal padding and the shared
     * viewContentHorizontalPadding value used vertically, so its height follows that design-system
     * constant.
     */
    val lambda_3 = composableLambdaInstance(-985540922, false, @Composable {
        BottomAccountWarning(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = viewContentHorizontalPadding), BottomAccountWarning(
            "Errore durante il caricamento della stanza di chat, verifica la tua connessione a internet e riprova, se il problema persiste puoi contattare il supporto.",
            com.imamma.design_system.R.drawable.ic_alert_info_community_v2
        ))
    }) as Function2<Composer, Int, Unit>

    /**
     * Formats the silenced-content resource string with two fixed arguments and pairs it with the
     * mute icon; because stringResource runs inside composition, the text follows the current
     * locale.
     */
    val lambda_4 = composableLambdaInstance(-985540003, false, @Composable {
        BottomAccountWarning(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
            BottomAccountWarning(
            stringResource(id = com.imamma.design_system.R.string.im_community_chat_error_silenced_content, "18/02/2021", "20:00"),
            com.imamma.design_system.R.drawable.ic_alert_mute_community_v2
        ))
    }) as Function2<Composer, Int, Unit>

    /**
     * Login error banner whose text comes from the ui module's resources while the icon comes from
     * the design system; its padding matches lambda_4.
     */
    val lambda_5 = composableLambdaInstance(-985538716, false, @Composable {
        BottomAccountWarning(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp), BottomAccountWarning(
            stringResource(id = com.norleria.ui.R.string.im_community_chat_error_login_content),
            com.imamma.design_system.R.drawable.ic_alert_info_community_v2
        ))
    }) as Function2<Composer, Int, Unit>
}

internal object `ComposableSingletons$ChatListKt` {
    /**
     * List item that only adds a 20dp vertical gap; the LazyItemScope receiver is ignored.
     */
    val lambda_1 = composableLambdaInstance(-985530448, false, @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(20.dp))
    }) as Function3<LazyItemScope, Composer, Int, Unit>
}

internal object `ComposableSingletons$CommunityChatMainKt` {
    val lambda_1 = composableLambdaInstance(-985535284, false, @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(20.dp))
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Identical in output to lambda_1 but a separate instance, so either can be changed without
     * affecting the other.
     */
    val lambda_2 = composableLambdaInstance(-985542224, false, @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(20.dp))
    }) as Function3<LazyItemScope, Composer, Int, Unit>
}

internal object `ComposableSingletons$CommunityMainKt` {
    /**
     * Fills the box height and vertically centres the community title in LargeTitle style, keeping
     * the text 40dp clear of the row's end.
     */
    val lambda_1 = composableLambdaInstance(-985537747, false, @Composable { _: BoxScope ->
        Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(id = com.norleria.ui.R.string.im_community),
                modifier = Modifier.padding(end = 40.dp),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.LargeTitle.textStyle
            )
        }
    }) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Activity icon with an accessibility description; Alignment.CenterEnd places the drawing at
     * the end when the image is given more room than the drawable needs.
     */
    val lambda_2 = composableLambdaInstance(-985537315, false, @Composable {
        Image(
            painter = painterResource(id = com.norleria.ui.R.drawable.ic_my_activity_community_v2),
            contentDescription = stringResource(id = com.norleria.ui.R.string.im_community_v2_activity_icon_description),
            alignment = Alignment.CenterEnd
        )
    }) as Function2<Composer, Int, Unit>

    /**
     * Emits nothing, so any slot given this lambda renders empty.
     */
    val lambda_3 = composableLambdaInstance(-985535262, false, @Composable {
    }) as Function2<Composer, Int, Unit>

    /**
     * Selected chat section icon; lambda_5 is its unselected counterpart, and each carries its own
     * content description so screen readers can announce the state.
     */
    val lambda_4 = composableLambdaInstance(-985539971, false, @Composable {
        Image(
            painter = painterResource(id = com.norleria.ui.R.drawable.ic_section_chat_on),
            contentDescription = stringResource(id = com.norleria.ui.R.string.im_community_v2_chat_selected_icon_description)
        )
    }) as Function2<Composer, Int, Unit>

    val lambda_5 = composableLambdaInstance(-985539299, false, @Composable {
        Image(
            painter = painterResource(id = com.norleria.ui.R.drawable.ic_section_chat_off),
            contentDescription = stringResource(id = com.norleria.ui.R.string.im_community_v2_chat_unselected_icon_description)
        )
    }) as Function2<Composer, Int, Unit>

    /**
     * Same pairing for the questions section: this is the selected icon and lambda_7 the
     * unselected one.
     */
    val lambda_6 = composableLambdaInstance(-985539393, false, @Composable {
        Image(
            painter = painterResource(id = com.norleria.ui.R.drawable.ic_section_questions_on),
            contentDescription = stringResource(id = com.norleria.ui.R.string.im_community_v2_questions_selected_icon_description)
        )
    }) as Function2<Composer, Int, Unit>

    val lambda_7 = composableLambdaInstance(-985538971, false, @Composable {
        Image(
            painter = painterResource(id = com.norleria.ui.R.drawable.ic_section_questions_off),
            contentDescription = stringResource(id = com.norleria.ui.R.string.im_community_v2_questions_unselected_icon_description)
        )
    }) as Function2<Composer, Int, Unit>
}

internal object `ComposableSingletons$CommunityQuestionsMainKt` {
    /**
     * Loading row for the questions list: a thin 1dp spinner in the colour from blackColor(),
     * centred horizontally and top-aligned, with 10dp of padding above and below.
     */
    val lambda_1 = composableLambdaInstance(-985541568, false, @Composable { _: LazyItemScope ->
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            CircularProgressIndicator(modifier = Modifier.padding(vertical = 10.dp), color = blackColor(), strokeWidth = 1.dp)
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Spacer item adding a 20dp gap, matching the chat lists.
     */
    val lambda_2 = composableLambdaInstance(-985540921, false, @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(20.dp))
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Icon for the add-question action, with a content description for accessibility.
     */
    val lambda_3 = composableLambdaInstance(-985540570, false, @Composable {
        Image(
            painter = painterResource(id = com.norleria.ui.R.drawable.ic_new_question_fab_community_v2),
            contentDescription = stringResource(id = com.norleria.ui.R.string.im_community_v2_add_question_icon_description)
        )
    }) as Function2<Composer, Int, Unit>
}

internal object `ComposableSingletons$QuestionDetailKt` {
    /**
     * Empty content; a slot given this renders nothing.
     */
    val lambda_1 = composableLambdaInstance(-985565421, false, @Composable {
    }) as Function2<Composer, Int, Unit>
}

internal object `ComposableSingletons$ReplyBarKt` {
    /**
     * Empty RowScope content, so the row slot it fills stays blank.
     */
    val lambda_1 = composableLambdaInstance(-985531417, false, @Composable { _: RowScope ->
    }) as Function3<RowScope, Composer, Int, Unit>
}
