/*
 * Defines the state, intents and one-off events for the contact step of registration, built on the
 * mvi intent types. The screen state is a sealed Model with two variants that share phone, address
 * and flag fields: one adds a city and a city list, the other a state and a state list. Actions
 * are grouped by marker interfaces, so each intent says whether it changes state, runs async work,
 * raises a one-off event or carries a logic result.
 */
package com.norleria.imamma.registration.contact.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.models.RegistrationValidationError
import com.norleria.imamma.resources.CityRes
import com.norleria.imamma.resources.StateRes
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object RegistrationContact {

  //region model
  sealed class Model(
    open val prefix: String,
    open val phoneNumber: String,
    open val address: String,
    open val continueEnabled: Boolean,
    open val insertPrefixOpen: Boolean,
    open val loading: Boolean,
  ) {

    // Prefix normalized to exactly one leading "+"
    fun completePrefix(): String = "+${prefix.removePrefix("+")}"

    /**
     * Variant with a city field and its list of CityRes entries.
     */
    data class LivesInItaly(
      override val prefix: String,
      override val phoneNumber: String,
      override val address: String,
      override val continueEnabled: Boolean,
      override val insertPrefixOpen: Boolean,
      override val loading: Boolean,
      val city: String,
      val citiesRes: List<CityRes>,
    ) : Model(
        prefix, phoneNumber, address,
        continueEnabled, insertPrefixOpen, loading,
      )

    /**
     * Variant with a state field and its list of StateRes entries.
     */
    data class LivesAbroad(
      override val prefix: String,
      override val phoneNumber: String,
      override val address: String,
      override val continueEnabled: Boolean,
      override val insertPrefixOpen: Boolean,
      override val loading: Boolean,
      val state: String,
      val statesRes: List<StateRes>,
    ) : Model(
        prefix, phoneNumber, address,
        continueEnabled, insertPrefixOpen, loading,
      )
  }

  /**
   * Starts on the LivesInItaly variant with prefix "+39", empty fields and Continue disabled;
   * completePrefix() returns "+39" unchanged, and a bare "39" would give the same result.
   */
  fun initialModel() = Model.LivesInItaly(
    prefix = "+39",
    phoneNumber = "",
    address = "",
    continueEnabled = false,
    insertPrefixOpen = false,
    loading = false,
    city = "",
    citiesRes = listOf(),
  )
  //endregion

  //region actions
  sealed interface Action

  /**
   * Each category joins Action with exactly one mvi intent type, so an action can be matched by
   * kind; state, single-event and logic actions all extend SyncAction.
   */
  sealed interface SyncAction : Action, SyncIntent
  sealed interface AsyncAction : Action, AsyncIntent
  sealed interface StateAction : SyncAction, StateIntent
  sealed interface SingleEventAction : SyncAction, SingleEventIntent
  sealed interface LogicAction : SyncAction, LogicIntent
  //endregion

  //region intent
  sealed class Intent {

    // State intents
    data class SetPhoneNumber(val number: String) : Intent(), StateAction
    data class SetInternationalPrefix(val prefix: String) : Intent(), StateAction
    data class SetLivesInItaly(val livesInItaly: Boolean) : Intent(), StateAction
    data class SetMunicipality(val municipality: String) : Intent(), StateAction
    data class SetAddress(val address: String) : Intent(), StateAction
    data class SetState(val state: String) : Intent(), StateAction
    object OpenInternationalPrefix : Intent(), StateAction
    object CloseInternationalPrefix : Intent(), StateAction

    // Async intents
    object Continue : Intent(), AsyncAction

    // Single event intents
    object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack

    // Logic intents
    data class OtpSent(val otp: String, val confirmSmsId: Long) : Intent(), LogicAction
    /**
     * Logic-side result carrying the validation error, paired with OtpSent above.
     */
    data class OtpFailed(val validationError: RegistrationValidationError) : Intent(), LogicAction
  }
  //endregion

  //region internal intent
  object InternalIntent {
    /**
     * Carries the registration builder into the state.
     */
    data class ConfirmContactInfo(
      val registrationBuilder: RegistrationObject.Builder,
    ) : StateAction

    /**
     * Implements state, single-event and navigation interfaces at once, so one value can update
     * state, fire an event and navigate.
     */
    data class OtpSent(
      val otp: String,
      val registrationBuilder: RegistrationObject.Builder,
    ) : StateAction, SingleEventAction, NavigationAction.NavigateTo

    data class Loading(val loading: Boolean) : StateAction

    /**
     * Only a single event, so it never changes the Model.
     */
    data class ValidationError(val registrationValidationError: RegistrationValidationError)
        : SingleEventAction
  }
  //endregion

  sealed class SingleEvent {
    data class ShowValidationError(val registrationValidationError: RegistrationValidationError)
        : SingleEvent(), SingleEventAction

    /**
     * Holds the phone number in its complete form as one string.
     */
    data class SendOtp(val completePhoneNumber: String) : SingleEvent(), SingleEventAction
  }
}
