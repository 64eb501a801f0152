/*
 * Renders the municipality field (for people living in Italy) or the state field (for people
 * living abroad) of the registration contact form, with a dropdown of suggestions under it. The
 * subtype of model decides which list, label, value and callback are used. The caller owns
 * editingMunicipality, and this function rewrites it on every recomposition from whether the
 * entered value matches a known entry. A local focus flag, cleared while scrollState scrolls, is
 * combined with that state to decide whether the menu is open. Typing and picking a suggestion
 * both report text through onMunicipalityProvided or onStateProvided, and the previews drive the
 * function with fixed sample models.
 */
package com.norleria.ui.registration.contact_data

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import com.norleria.design_system.editField.LabeledTextField
import com.norleria.imamma.registration.contact.models.RegistrationContact
import com.norleria.imamma.resources.CityRes
import com.norleria.imamma.resources.StateRes
import com.norleria.ui.R

/**
 * Italian preview sample whose city "Palermo" equals its only entry's name, so the match check
 * yields false and the menu stays closed.
 */
private val initialModelInItaly: RegistrationContact.Model.LivesInItaly =
    RegistrationContact.Model.LivesInItaly(
        "+39", "1234567890", "Via Lorem Ipsum", true, false,
        false, "Palermo", listOf(CityRes("Palermo", "PA"))
    )
/**
 * Abroad preview sample whose state "England" matches no entry ("Yorkshire"), so the match check
 * yields true and the menu opens once the field has focus.
 */
private val initialModelAbroad: RegistrationContact.Model.LivesAbroad =
    RegistrationContact.Model.LivesAbroad(
        "+1", "0000000013", "Via Lorem ipsum", true, false,
        false, "England", listOf(StateRes("Yorkshire", "+1", "+1"))
    )

@ExperimentalComposeUiApi
@Composable
fun RegistrationContactMunicipality(
    modifier: Modifier = Modifier,
    model: RegistrationContact.Model,
    editingMunicipality: MutableState<Boolean>,
    onMunicipalityProvided: (String) -> Unit,
    onStateProvided: (String) -> Unit,
    scrollState: ScrollState,
) {
    Box(modifier = modifier) {
        // Exactly one of citiesRes and statesRes is non-null for a given model; the other is null,
        // so later code reaches them through safe calls.
        val citiesRes = when (model) {
            is RegistrationContact.Model.LivesInItaly -> {
                model.citiesRes
            }
            is RegistrationContact.Model.LivesAbroad -> {
                null
            }
        }
        val statesRes = when (model) {
            is RegistrationContact.Model.LivesInItaly -> {
                null
            }
            is RegistrationContact.Model.LivesAbroad -> {
                model.statesRes
            }
        }
        // Suggestions are shown while the entered value matches none of the known entries
        editingMunicipality.value = when (model) {
            is RegistrationContact.Model.LivesInItaly -> {
                // Example: with citiesRes = [Palermo], a city of "Pal" matches nothing and gives
                // true, while "Palermo" gives false. The comparison is case-sensitive, so
                // "palermo" still gives true. An empty or null list gives false, so an empty menu
                // is never requested.
                if (citiesRes.isNullOrEmpty()) false
                else citiesRes.none { it.name.contentEquals(model.city) }
            }
            is RegistrationContact.Model.LivesAbroad -> {
                if (statesRes.isNullOrEmpty()) false
                else statesRes.none { it.name.contentEquals(model.state) }
            }
        }

        // Focus state of the text field, kept across recompositions and set both by focus events
        // and by typing.
        val focused = remember { mutableStateOf(false) }

        // While the parent scrolls, the flag is forced false, which closes the menu. It opens
        // again only after a new focus change or a keystroke sets it true.
        if (scrollState.isScrollInProgress) {
            focused.value = false
        }

        // The menu opens only when the value is unmatched and the field is focused. The 144dp
        // height cap shows four 36dp Italian rows or six 24dp abroad rows before scrolling. With
        // focusable set to false, keyboard focus stays in the text field while suggestions are
        // shown.
        DropdownMenu(
            expanded = editingMunicipality.value && focused.value,
            onDismissRequest = {
                editingMunicipality.value = false
                focused.value = false
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 144.dp),
            properties = PopupProperties(
                focusable = false,
                dismissOnClickOutside = true,
                clippingEnabled = false,
                usePlatformDefaultWidth = true
            )
        ) {
            // Every entry in the list is shown; the typed text does not filter it.
            when (model) {
                is RegistrationContact.Model.LivesInItaly -> {
                    citiesRes?.forEach {
                        // Clearing the flag and reporting the chosen name go together. Once the
                        // caller stores the name, the next recomputation finds a match and keeps
                        // the menu closed.
                        DropdownMenuItem(
                            onClick = {
                                editingMunicipality.value = false
                                onMunicipalityProvided(it.name)
                            },
                            modifier = Modifier.height(36.dp),
                        ) {
                            Text(text = it.name)
                        }
                    }
                }
                is RegistrationContact.Model.LivesAbroad -> {
                    // Abroad suggestion rows are 24dp tall, against 36dp for Italian cities.
                    statesRes?.forEach {
                        DropdownMenuItem(
                            onClick = {
                                editingMunicipality.value = false
                                onStateProvided(it.name)
                            },
                            modifier = Modifier.height(24.dp),
                        ) {
                            Text(text = it.name)
                        }
                    }
                }
            }
        }

        // The same field serves both cases; the label, value and callback are switched on the
        // model subtype.
        LabeledTextField(
            modifier = Modifier.onFocusChanged {
                // This focus flag, together with editingMunicipality, controls whether the
                // dropdown above is expanded.
                focused.value = it.isFocused
            },
            label = when (model) {
                is RegistrationContact.Model.LivesInItaly -> {
                    stringResource(R.string.im_registration_v2_municipality)
                }
                is RegistrationContact.Model.LivesAbroad -> {
                    stringResource(R.string.im_registration_v2_state)
                }
            },
            hint = stringResource(R.string.im_registration_v2_select_hint),
            fieldValue = when (model) {
                is RegistrationContact.Model.LivesInItaly -> {
                    model.city
                }
                is RegistrationContact.Model.LivesAbroad -> {
                    model.state
                }
            },
            onValueChange = {
                focused.value = true
                when (model) {
                    is RegistrationContact.Model.LivesInItaly -> {
                        // Typing also forces focused to true, so a keystroke reopens a menu that
                        // scrolling closed, provided the new value is unmatched.
                        onMunicipalityProvided(it)
                    }
                    is RegistrationContact.Model.LivesAbroad -> {
                        onStateProvided(it)
                    }
                }
            },
        )
    }
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview(
    name = "Registration Contact Italian Municipality",
    device = Devices.PIXEL_3A_XL,
    showSystemUi = false,
    showBackground = true
)
@Composable
private fun RegistrationContactItalianMunicipalityPreview() {
    // The starting value matters little, because the composable overwrites this state from the
    // sample model on its first composition.
    val editingMunicipality = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    RegistrationContactMunicipality(
        modifier = Modifier,
        model = initialModelInItaly,
        editingMunicipality = editingMunicipality,
        onMunicipalityProvided = {
            // unused
        },
        onStateProvided = {
            // unused
        },
        scrollState = scrollState,
    )
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview(
    name = "Registration Contact Abroad Municipality",
    device = Devices.PIXEL_3A_XL,
    showSystemUi = false,
    showBackground = true
)
@Composable
private fun RegistrationContactAbroadMunicipalityPreview() {
    // The abroad preview starts the same way, but its unmatched sample state makes the computed
    // flag true.
    val editingMunicipality = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    RegistrationContactMunicipality(
        modifier = Modifier,
        model = initialModelAbroad,
        editingMunicipality = editingMunicipality,
        onMunicipalityProvided = {
            // unused
        },
        onStateProvided = {
            // unused
        },
        scrollState = scrollState,
    )
}
