/*
 * Renders the screen for writing a new community question or editing an existing one, driven by a
 * QuestionEditorView.Model and a set of callbacks. The public QuestionEditor shows nothing while
 * the model is null and otherwise forwards everything to the private QuestionEditorLoaded.
 * QuestionEditorLoaded lays out a titled toolbar, a text field, a character counter, image and
 * category buttons, and a publish button. The text field keeps its own text state and reports
 * every edit through onTextChanged. The counter, enabled flags, selected category and loading
 * spinner are read only from the model, so they change only when a new model is supplied. Every
 * button calls its callback first and then hides the soft keyboard.
 */
package com.norleria.ui.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.CloseButton
import com.norleria.design_system.ImagePickerButton
import com.norleria.design_system.PinkButton
import com.norleria.design_system.WhiteStrokedButton
import com.norleria.design_system.blackColor
import com.norleria.design_system.cementColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.whiteColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.community.QUESTION_MAXIMUM_CHARACTERS
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.models.CharacterCount
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.imamma.models.ImageAttachment
import com.norleria.ui.R
import com.norleria.ui.button
import com.norleria.ui.getCategoryIcon
import com.norleria.ui.getCategoryName

/**
 * Feeds a fixed New-type model with NoCategory, an attachment and publishing enabled, and sets
 * editMode to true, so the titles, icons and enabled buttons can be checked without any caller.
 */
@Preview
@Composable
@ExperimentalComposeUiApi
fun QuestionEditorPreview(
) {
    QuestionEditor(
        model = QuestionEditorView.Model(
            loading = false,
            characterCount = CharacterCount(100, 100, QUESTION_MAXIMUM_CHARACTERS),
            text = "This is a very beautiful preview text. Trust me.",
            imageAttachment = ImageAttachment(),
            screenType = QuestionEditorView.ScreenType.New,
            publishButtonEnabled = true,
            selectedCategory = QnaCategory.NoCategory,
            disableUserInterface = false,
        ),
        attachmentButtonClick = { },
        categoriesButtonClick = { },
        editMode = true,
        onTextChanged = {},
        onPublishClick = {},
    )
}

/**
 * Question Editor screen, where the user can write a question.
 * This screen is also responsible in handling the QNA post edit.
 */
@ExperimentalComposeUiApi
@Composable
fun QuestionEditor(
    modifier: Modifier = Modifier,
    model: QuestionEditorView.Model?,
    image: Any? = null,
    backAction: () -> Unit = {},
    attachmentButtonClick: () -> Unit,
    categoriesButtonClick: () -> Unit,
    editMode: Boolean = false,
    onTextChanged: (TextFieldValue) -> Unit,
    onPublishClick: () -> Unit,
) {
    // Nothing is shown until a model is available
    if (model != null) {
        // Arguments are passed by position, so this order must match QuestionEditorLoaded's
        // parameter list exactly; reordering either side would silently swap lambdas of the same
        // type, such as attachmentButtonClick and categoriesButtonClick.
        QuestionEditorLoaded(
            modifier,
            model,
            image,
            backAction,
            attachmentButtonClick,
            categoriesButtonClick,
            editMode,
            onTextChanged,
            onPublishClick,
        )
    }
}

/**
 * Called only with a non-null model. Its default values are never used, because QuestionEditor
 * always passes every argument.
 */
@ExperimentalComposeUiApi
@Composable
private fun QuestionEditorLoaded(
    modifier: Modifier = Modifier,
    model: QuestionEditorView.Model,
    image: Any? = null,
    backAction: () -> Unit = {},
    attachmentButtonClick: () -> Unit,
    categoriesButtonClick: () -> Unit,
    editMode: Boolean = false,
    onTextChanged: (TextFieldValue) -> Unit,
    onPublishClick: () -> Unit,
) {
    // navigationBarsWithImePadding keeps the bottom buttons above the navigation bar and the open
    // keyboard, and statusBarsPadding keeps the toolbar clear of the status bar.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsWithImePadding()
            .statusBarsPadding()
            .background(whiteColor()),
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The title and the close button share the toolbar content. The built-in back
                // button is turned off, so the close button at the end is the only back control
                // shown, and it calls backAction.
                Toolbar(
                    title = {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center),
                            text = stringResource(
                                when (model.screenType) {
                                    // Only the Edit screen type gets the edit title; any other
                                    // type, including New, falls through to the new-question
                                    // title.
                                    QuestionEditorView.ScreenType.Edit -> R.string.im_question_editor_title_edit
                                    else ->
                                        R.string.im_question_editor_title_new
                                }
                            ),
                            color = blackColor(),
                            textAlign = TextAlign.Center,
                            style = IMammaFontStyle.Body1.textStyle,
                        )
                        CloseButton(
                            modifier = Modifier
                                .padding(top = 9.dp, end = 9.dp, bottom = 1.dp)
                                .height(48.dp)
                                .width(48.dp)
                                .align(Alignment.CenterEnd),
                            onClick = backAction,
                        )
                    },
                    backEnabled = false,
                    backAction = backAction
                )
                Divider(color = cementColor(), thickness = 1.dp)
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 25.dp, vertical = 20.dp),
            ) {
                // The remember call has no key, so the field is seeded from model.text only on
                // first composition. A later model carrying different text will not replace what
                // the field shows.
                var textFieldValue by remember {
                    mutableStateOf(TextFieldValue(text = model.text))
                }

                // The controller is read once here so that each button's click handler can hide
                // the keyboard. It can be null, which is why every use goes through a safe call.
                val keyboardController = LocalSoftwareKeyboardController.current

                // Local state is updated before onTextChanged, so a keystroke shows at once
                // without waiting for a new model. The weight of 1f lets the field fill the
                // leftover height, which pins the counter and buttons to the bottom.
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = {
                        textFieldValue = it
                        onTextChanged(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(
                            weight = 1f,
                        ),
                    enabled = !model.disableUserInterface,
                    readOnly = false,
                    textStyle = IMammaFontStyle.Body2.textStyle,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The counter formats writtenCharacters and totalCharacters from the model, not
                // from textFieldValue, so it lags typing until the caller sends an updated model.
                Text(
                    text = stringResource(
                        id = R.string.im_question_editor_character_counter,
                        model.characterCount.writtenCharacters,
                        model.characterCount.totalCharacters
                    ),
                    color = smokeColor(),
                    style = IMammaFontStyle.Content2.textStyle
                )
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Tapping calls attachmentButtonClick and then hides the keyboard. editMode is
                    // passed as changeable, and the button is disabled whenever
                    // disableUserInterface is set.
                    ImagePickerButton(
                        image = image,
                        enabled = !model.disableUserInterface,
                        onClick = {
                            attachmentButtonClick()
                            keyboardController?.hide()
                        },
                        editMode = editMode,
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    // A weight of 1f makes the category button take the row width left after the
                    // picker and the 15dp gap. Its label and icon both come from selectedCategory,
                    // and the icon is shown only in editMode.
                    WhiteStrokedButton(
                        modifier = Modifier.weight(
                            weight = 1f,
                        ),
                        text = stringResource(model.selectedCategory.getCategoryName()),
                        enabled = !model.disableUserInterface,
                        innerPadding = PaddingValues(12.dp),
                        icon = model.selectedCategory.getCategoryIcon(),
                        editMode = editMode,
                        onClick = {
                            categoriesButtonClick()
                            keyboardController?.hide()
                        },
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // The button is enabled only when both flags allow it. For example,
                // disableUserInterface false with publishButtonEnabled false gives a disabled
                // button, and so does disableUserInterface true with publishButtonEnabled true.
                // The label comes from screenType.button(), and model.loading is passed through to
                // show progress.
                PinkButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(
                        id = model.screenType.button()
                    ),
                    enabled = !model.disableUserInterface && model.publishButtonEnabled,
                    icon = when (model.screenType) {
                        // As with the title, only Edit gets the save icon, and every other screen
                        // type uses the add icon.
                        QuestionEditorView.ScreenType.Edit -> R.drawable.ic_save_question_community_v2
                        else -> R.drawable.ic_add_question_community_v2
                    },
                    loading = model.loading,
                    onClick = {
                        onPublishClick()
                        keyboardController?.hide()
                    }
                )
            }
        }
    )
}
