/*
 * Renders the baby-creation screen from the component wrapper carried on the route, feeding its
 * model stream into CreateBabyMain and turning every UI callback into an Intent dispatched to that
 * component. One-off events from the component go to the caller's feedback and photo-picker
 * callbacks. A system back press dispatches the same Back intent as the on-screen back button.
 * Birth dates arrive either from a Material date picker or from onDateSelected, and both paths
 * dispatch SetBirthDateTime.
 */
package com.norleria.ui.onboarding.baby

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.android.material.datepicker.MaterialDatePicker
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.core.utils.time.localDateTimeMillis
import com.norleria.imamma.baby.create_baby.CreateBabyWrapper
import com.norleria.imamma.baby.create_baby.models.CreateBaby
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.navigation.Route

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

@ExperimentalAnimationApi
@Composable
fun CreateBaby(
    route: Route,
    onComponentStarted: (CreateBabyWrapper) -> Unit,
    feedback: (CreateBaby.SingleEvent.TopFeedbackError) -> Unit,
    showNewPhotoPicker: () -> Unit,
    showEditPhotoPicker: (ImageAttachment, () -> Unit) -> Unit,
) {
    // Any other route, or a create route without a wrapper, makes the composable emit nothing and
    // return early.
    val component = (route as? Route.Baby.Create)?.componentWrapper ?: return

    component.started()
    // The caller receives the wrapper only after started has been called on it.
    onComponentStarted(component)

    BackHandler { component.dispatch(CreateBaby.Intent.Back) }

    // Until the component's flow emits, the screen renders CreateBaby.initialModel().
    val model by component.models.collectAsState(CreateBaby.initialModel())

    // The edit-picker branch reads model.photo through the delegated state, so it passes the photo
    // current when the event is handled.
    component.onSingleEvent { singleEvent ->
        when (singleEvent) {
            is CreateBaby.SingleEvent.TopFeedbackError -> feedback(singleEvent)
            // The callback passed along clears the current picture
            CreateBaby.SingleEvent.ShowEditPhotoPicker -> showEditPhotoPicker(model.photo) {
                component.dispatch(CreateBaby.Intent.SetPicture(null))
            }
            CreateBaby.SingleEvent.ShowNewPhotoPicker -> showNewPhotoPicker()
            else -> {}
        }
    }

    // The picker opens on today, given as UTC midnight in epoch milliseconds, the form
    // MaterialDatePicker uses for its selection.
    val picker = MaterialDatePicker.Builder.datePicker()
        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        .build()

    picker.addOnPositiveButtonClickListener {
        // A null selection makes the confirm click dispatch nothing.
        if (picker.selection != null) {
            val dateTime = picker.selection!!.localDateTimeMillis()
            component.dispatch(CreateBaby.Intent.SetBirthDateTime(dateTime))
        }
    }

    // onDateSelected gives only a date, so it is pinned to midnight and converted from the
    // threetenbp type to the kotlinx type that SetBirthDateTime takes.
    CreateBabyMain(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsWithImePadding(),
        model = model,
        backAction = { component.dispatch(CreateBaby.Intent.Back) },
        onImageClicked = { component.dispatch(CreateBaby.Intent.ShowPhotoPicker) },
        onGenderSelected = { component.dispatch(CreateBaby.Intent.SetGender(it)) },
        onNameChanged = { component.dispatch(CreateBaby.Intent.SetName(it)) },
        onWeightChanged = { component.dispatch(CreateBaby.Intent.SetBirthWeight(it)) },
        onHeightChanged = { component.dispatch(CreateBaby.Intent.SetBirthHeight(it)) },
        createAction = { component.dispatch(CreateBaby.Intent.SaveChild) },
        onDateChanged = {
            val dateTime = LocalDateTime.of(it, LocalTime.MIDNIGHT)
            component.dispatch(CreateBaby.Intent.SetBirthDateTime(dateTime.toKotlinxLocalDateTime()))
        },
    )
}
