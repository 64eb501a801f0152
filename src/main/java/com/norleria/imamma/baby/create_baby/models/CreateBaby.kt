/*
 * Defines the MVI contract for the screen that creates a child profile. Intents come from the UI,
 * internal actions come from the screen's own logic, and the marker interfaces sort every action
 * into a kind: a state change, a one-shot event or asynchronous work. The validation errors, the
 * Model the UI renders and its starting value all live here, so the UI and the logic share a
 * single vocabulary.
 */
package com.norleria.imamma.baby.create_baby.models

import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent
import kotlinx.datetime.LocalDateTime

object CreateBaby {

	sealed interface Action

	/**
	 * Each intent also implements one marker interface. That marker, not the subclass, tells
	 * whether it changes the Model, runs asynchronously or fires a single event.
	 */
	sealed class Intent {
		data class SetPicture(val imageByteArray: ByteArray?) : Intent(), StateAction {

			// Arrays are compared by content rather than by reference.
			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other == null || this::class != other::class) return false

				other as SetPicture

				// Two null arrays are equal, and a null array never equals a non-null one.
				if (imageByteArray != null) {
					if (other.imageByteArray == null) return false
					if (!imageByteArray.contentEquals(other.imageByteArray)) return false
				} else if (other.imageByteArray != null) return false

				return true
			}

			/**
			 * A null array hashes to 0, which keeps hashing consistent with equals.
			 */
			override fun hashCode(): Int = imageByteArray?.contentHashCode() ?: 0
		}

		data class SetGender(val gender: ChildGender) : Intent(), StateAction

		data class SetName(val name: String) : Intent(), StateAction

		data class SetBirthDateTime(val birthDateTime: LocalDateTime) : Intent(), StateAction

		/**
		 * Weight and height stay as raw nullable text, and nothing here parses them.
		 */
		data class SetBirthWeight(val birthWeight: String?) : Intent(), StateAction

		data class SetBirthHeight(val birthHeight: String?) : Intent(), StateAction

		object SaveChild : Intent(), AsyncAction

		object ShowPhotoPicker : Intent(), SingleEventAction

		/**
		 * Back is a single event and a navigate-back action at once.
		 */
		object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack

	}

	/**
	 * These actions are not Intent subclasses, so the UI cannot send them as intents.
	 */
	object InternalAction {

		data class ConfirmChild(val validChild: OnboardingChild) : StateAction

		data class SendCallback(val validChild: OnboardingChild) : SingleEventAction

		data class ChildValidationError(val babyValidationError: BabyValidationError) : SingleEventAction

		data class GoToCreateBaby(val childIndex: Int, val children: List<OnboardingChild>) :
			SingleEventAction, NavigationAction.NavigateTo

		data class GoToBabyLanding(val children: List<OnboardingChild>, val pregnancyEndDateTime: LocalDateTime?) :
			SingleEventAction, NavigationAction.NavigateTo

		object NavigateToDashboard : SingleEventAction, NavigationAction.NavigateTo

	}

	/**
	 * Every action is either a SyncAction or an AsyncAction. State, single-event and logic actions
	 * are all synchronous.
	 */
	sealed interface SyncAction : Action, SyncIntent

	sealed interface AsyncAction : Action, AsyncIntent

	sealed interface StateAction : SyncAction, StateIntent

	sealed interface SingleEventAction : SyncAction, SingleEventIntent

	sealed interface LogicAction : SyncAction, LogicIntent

	sealed class SingleEvent() {

		data class TopFeedbackError(val babyValidationErrors: BabyValidationError) : SingleEvent(), SingleEventAction

		object ShowEditPhotoPicker : SingleEvent(), SingleEventAction

		object ShowNewPhotoPicker : SingleEvent(), SingleEventAction

	}

	/**
	 * MultipleEmptyField stands in for several missing fields, while EmptyField names exactly one.
	 */
	sealed class BabyValidationError {

		data class EmptyField(val requiredField: RequiredField) : BabyValidationError()

		object MultipleEmptyField : BabyValidationError()

		object InvalidWeight : BabyValidationError()

		object InvalidHeight : BabyValidationError()

		data class WrongField(val requiredField: RequiredField) : BabyValidationError()

	}

	data class Model(
		val childNumber: Int,
		val totalChildren: Int,
		val photo: ImageAttachment,
		val gender: ChildGender,
		val name: String?,
		val birthDateTime: LocalDateTime?,
		val weight: String?,
		val height: String?,
		val birthDateFieldEnabled: Boolean,
		val heightAndWeightFieldEnabled: Boolean,
	)

	enum class RequiredField {

		Name,
		Gender,
		BirthDate,

	}

	/**
	 * The starting model shows child 1 of 1 with no data, an unspecified gender and the birth
	 * date, weight and height fields disabled.
	 */
	fun initialModel(): Model =
		Model(
			childNumber = 1,
			totalChildren = 1,
			photo = ImageAttachment(),
			gender = ChildGender.Unspecified,
			name = null,
			birthDateTime = null,
			weight = null,
			height = null,
			birthDateFieldEnabled = false,
			heightAndWeightFieldEnabled = false,
		)

}
