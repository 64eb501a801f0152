/*
 * Renders the contact-data step of registration as one vertically scrolling column: header, phone
 * field, residence switch, municipality section, an address field and a continue button. It keeps
 * no form data of its own. Every value is read from the model, and every edit is reported through
 * a callback, so the screen changes only when the caller passes a new model. One scroll state and
 * one coroutine scope are shared by the column and the focus modifiers, and a remembered flag
 * keeps the municipality section's expanded state across recompositions.
 */
package com.norleria.ui.registration.contact_data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norleria.design_system.CellPhoneField
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.LabeledSwitch
import com.norleria.design_system.cementColor
import com.norleria.design_system.editField.LabeledTextField
import com.norleria.design_system.header.Header
import com.norleria.design_system.utils.scrollOnFocus
import com.norleria.imamma.registration.contact.models.RegistrationContact.Model
import com.norleria.imamma.resources.CityRes
import com.norleria.ui.R

// Sample data for the preview.
private val initialModel = Model.LivesInItaly(
    "+39",
    "1234567890",
    "Via Lorem Ipsum",
    true,
    false,
    false,
    "Palermo",
    listOf(CityRes("Palermo", "PA"))
)

/**
 * editMode defaults to false and is only forwarded to Header, so it changes nothing else on this
 * screen.
 */
@ExperimentalComposeUiApi
@Composable
fun RegistrationContactDataMain(
    modifier: Modifier = Modifier,
    model: Model,
    onNumberProvided: (String) -> Unit,
    onPrefixChanged: (String) -> Unit,
    onContinue: () -> Unit,
    onItalianResidenceSwitched: (Boolean) -> Unit,
    onMunicipalityProvided: (String) -> Unit,
    onStateProvided: (String) -> Unit,
    onAddressChanged: (String) -> Unit,
    editMode: Boolean = false
) {
    // This scope is used only to build the scrollOnFocus modifiers below.
    val coroutineScope = rememberCoroutineScope()
    // The column scrolls with this state, and the same object is given to the scrollOnFocus
    // modifiers and the municipality section, so they all act on one scroll position.
    val scrollState = rememberScrollState()
    // This flag is remembered here rather than taken from the model, so the municipality section's
    // expanded state outlives recompositions without the caller tracking it. Because the
    // MutableState itself is passed on, the section can both read and set it.
    val municipalityOpen = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            modifier = Modifier,
            icon = R.drawable.ic_signup_3,
            title = stringResource(id = R.string.im_registration_v2_title_3),
            subtitle = stringResource(id = R.string.im_registration_v2_description_3),
            editMode = editMode
        )
        Spacer(Modifier.height(30.dp))
        CellPhoneField(
            fieldValue = model.phoneNumber,
            prefix = model.completePrefix(),
            onValueChange = onNumberProvided,
            onPrefixChange = onPrefixChanged
        )
        Spacer(Modifier.height(30.dp))
        Divider(color = cementColor(), thickness = 1.dp)
        Spacer(Modifier.height(20.dp))
        // The switch state comes only from the model's subtype. Toggling it calls the callback and
        // nothing more, so the switch keeps its position until the caller supplies a model of the
        // other subtype.
        val livesInItaly = model is Model.LivesInItaly
        LabeledSwitch(
            label = stringResource(id = R.string.im_registration_v2_resident_in_italy),
            checked = livesInItaly,
            onCheckedChange = onItalianResidenceSwitched
        )
        Spacer(Modifier.height(20.dp))
        RegistrationContactMunicipality(
            modifier = Modifier.scrollOnFocus(scrollState, coroutineScope),
            model = model,
            editingMunicipality = municipalityOpen,
            onMunicipalityProvided = onMunicipalityProvided,
            onStateProvided = onStateProvided,
            scrollState = scrollState
        )
        // The address field exists only while the model is LivesInItaly. Switching residence off
        // removes it from the composition.
        if (livesInItaly) {
            Spacer(Modifier.height(10.dp))
            LabeledTextField(
                modifier = Modifier.scrollOnFocus(scrollState, coroutineScope),
                label = stringResource(id = R.string.im_registration_v2_address),
                hint = stringResource(id = R.string.im_registration_v2_address_hint),
                fieldValue = model.address,
                onValueChange = onAddressChanged
            )
        }
        Spacer(Modifier.height(30.dp))
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = com.imamma.resources.R.string.im_registration_v2_continue),
            onClick = onContinue
        )
        Spacer(Modifier.height(20.dp))
    }
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun RegistrationPersonalDataMainPreview() {
    // This renders the screen with the sample model, editMode set to true and no-op callbacks, so
    // any interaction leaves the displayed data unchanged.
    RegistrationContactDataMain(
        modifier = Modifier,
        model = initialModel,
        onNumberProvided = {},
        onContinue = {},
        onMunicipalityProvided = {},
        onItalianResidenceSwitched = {},
        onStateProvided = {},
        onAddressChanged = {},
        onPrefixChanged = {},
        editMode = true
    )
}
