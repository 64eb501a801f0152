/*
 * Backs the screen that turns the current pregnancy into a birth by loading it, letting the user
 * pick a birth date, checking that date and opening baby creation. The pregnancy reaches
 * setPregnancy in two ways: from the repository's current value at construction, and later from
 * its observable. setDate edits the chosen date. onConfirm checks the state and then either emits
 * a TopBarFeedback event or calls navigateNext, which builds OnboardingChild entries for the
 * Create screen. The observer registered in init is removed in onCleared.
 */
package com.norleria.business.logic.baby

import androidx.lifecycle.viewModelScope
import com.norleria.business.extensions.toGenreList
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.baby.PregnancyToBabyScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.data.PregnancyRepository
import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.models.domain.pregnancy.Pregnancy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class PregnancyToBabyViewModel :
    AbsViewModel<PregnancyToBabyScreen>(),
    KoinComponent {

    /**
     * Starts with no pregnancy or date, and loading stays true until setPregnancy first runs.
     */
    private val initialState = PregnancyToBabyState(
        currentPregnancy = null,
        twins = false,
        dateSelected = null,
        loading = true,
        confirmButtonEnabled = false
    )

    private val pregnancyRepository: PregnancyRepository by inject()

    private val _mutableState = MutableStateFlow(initialState)
    val state: StateFlow<PregnancyToBabyState> = _mutableState.asStateFlow()
    private val _mutableEvents = MutableSharedFlow<PregnancyToBabyEvent>()
    val events: SharedFlow<PregnancyToBabyEvent> = _mutableEvents.asSharedFlow()

    init {
        // Reading the current value first fills the state at once when a pregnancy is already
        // known. Null updates from the observable leave the state unchanged.
        pregnancyRepository.currentPregnancy?.let {
            setPregnancy(it, pregnancyRepository.twins)
        }
        pregnancyRepository.currentPregnancyObservable.observe(this) {
            if (it != null) {
                setPregnancy(it, pregnancyRepository.twins)
            }
        }
    }

    private fun setPregnancy(pregnancy: Pregnancy, isTwins: Boolean) {
        // The preselected date prefers fixedDeliveryDate over assumedDeliveryDate. The twins flag
        // comes from the repository rather than the pregnancy, and confirmButtonEnabled follows
        // whether a date is preselected.
        _mutableState.value = state.value.copy(
            currentPregnancy = pregnancy,
            twins = isTwins,
            dateSelected = pregnancy.fixedDeliveryDate ?: pregnancy.assumedDeliveryDate,
            loading = false,
            confirmButtonEnabled = (pregnancy.fixedDeliveryDate ?: pregnancy.assumedDeliveryDate) != null
        )
    }

    fun setDate(dateSelected: LocalDate?) {
        if (dateSelected != null) {
            _mutableState.value = state.value.copy(
                dateSelected = dateSelected,
                confirmButtonEnabled = true
            )
        } else {
            // Clearing the date also resets confirmButtonEnabled.
            _mutableState.value = state.value.copy(
                dateSelected = null,
                confirmButtonEnabled = false
            )
        }
    }

    fun onConfirm() {
        // This runs in viewModelScope because error suspends. Each failed check emits one event
        // and returns, so only the first failing rule is reported.
        viewModelScope.launch {
            val currentPregnancy = state.value.currentPregnancy
            if (currentPregnancy == null) {
                error(PregnancyToBabyError.PregnancyNotFound)
                return@launch
            }
            val dateSelected = state.value.dateSelected
            if (dateSelected == null) {
                error(PregnancyToBabyError.InvalidDate)
                return@launch
            }
            val errorDate = validateDateBirth(dateSelected, currentPregnancy)
            if (errorDate == null) {
                navigateNext()
            } else {
                error(errorDate)
            }
        }
    }


    /**
     * The checks run in order with strict comparisons. A date before startDate gives InvalidDate
     * and one after today gives DateInTheFuture, so startDate itself and today both pass.
     */
    private fun validateDateBirth(dateSelected: LocalDate, pregnancy: Pregnancy): PregnancyToBabyError? {
        return if (dateSelected.isBefore(pregnancy.startDate)) {
            PregnancyToBabyError.InvalidDate
        } else if (dateSelected.isAfter(LocalDate.now())) {
            PregnancyToBabyError.DateInTheFuture
        } else null
    }

    private fun navigateNext() {
        val currentState = state.value
        // State is read again here, and if either value is now null, nothing happens.
        val dateSelected = currentState.dateSelected ?: return
        val currentPregnancy = currentState.currentPregnancy ?: return
        val amountChildren = if (currentState.twins) 2 else 1
        // A missing childGenre gives an empty list, so both children fall back to
        // ChildGender.Unspecified.
        val listGenre = currentPregnancy.childGenre?.toGenreList() ?: emptyList()
        val listName = listOf(currentPregnancy.nameFirstChild, currentPregnancy.nameSecondChild)
        // The chosen day keeps its year, month and day at midnight, with hour, minute, second and
        // nanosecond all zero.
        val birthDate = dateSelected.atStartOfDay().let {
            kotlinx.datetime.LocalDateTime(
                year = it.year,
                monthNumber = it.monthValue,
                dayOfMonth = it.dayOfMonth,
                hour = it.hour,
                minute = it.minute,
                second = it.second,
                nanosecond = it.nano
            )
        }

        // Both entries are always built and share the pregnancy's localId and serverId. listName
        // always has two slots, so the fallback only turns a null name into an empty string.
        val firstChild = OnboardingChild(
            picture = ImageAttachment(),
            gender = listGenre.getOrElse(0) { ChildGender.Unspecified },
            name = listName.getOrNull(0) ?: "",
            birthDate = birthDate,
            localPregnancyID = currentPregnancy.localId.toString(),
            serverPregnancyID = currentPregnancy.serverId
        )
        val secondChild = OnboardingChild(
            picture = ImageAttachment(),
            gender = listGenre.getOrElse(1) { ChildGender.Unspecified },
            name = listName.getOrNull(1) ?: "",
            birthDate = birthDate,
            localPregnancyID = currentPregnancy.localId.toString(),
            serverPregnancyID = currentPregnancy.serverId
        )

        val children = listOf(firstChild, secondChild)
        // amountToAdd is 2 for twins and 1 otherwise, while birthDateList always carries both
        // entries.
        navigate(
            MVIScreen(
                NavigationScreen.Baby.Create(
                    createBabyParams = CreateBabyParams.ByNormalFlow(
                        createdChildren = emptyList(),
                        totalChildrenToCreate = amountChildren,
                        prefillChildren = children,
                        childIndex = 0,
                    )
                )
            )
        )
    }

    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and the
     * event is dropped when none are subscribed.
     */
    private suspend fun error(errorType: PregnancyToBabyError) {
        _mutableEvents.emit(PregnancyToBabyEvent.TopBarFeedback(errorType))
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the observer that init added under this same owner.
        pregnancyRepository.currentPregnancyObservable.remove(this)
    }

    override fun onBack() {
        back()
    }
}
