/*
 * Reads the last ended pregnancy once, publishes its twins flag through a state flow, and on
 * confirm turns it into create-baby parameters and navigates to baby creation. Without an ended
 * pregnancy the state stays loading and confirming does nothing.
 */
package com.norleria.business.logic.baby

import com.norleria.business.extensions.toGenreList
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.baby.PostPartumToBabyScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.data.PregnancyRepository
import com.norleria.data.isTwins
import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.models.domain.pregnancy.Pregnancy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostPartumToBabyViewModel : AbsViewModel<PostPartumToBabyScreen>(), KoinComponent {

    /**
     * Starts as loading with no twins until an ended pregnancy is found.
     */
    private val initialState = PostPartumToBabyState(false, true)
    private val pregnancyRepository: PregnancyRepository by inject()
    private val _mutableState: MutableStateFlow<PostPartumToBabyState> = MutableStateFlow(initialState)
    /**
     * Read once at construction, so later repository changes are not seen here.
     */
    private val currentPregnancy: Pregnancy? = pregnancyRepository.lastEndedPregnancy()

    val state: StateFlow<PostPartumToBabyState>
        get() = _mutableState.asStateFlow()

    init {
        currentPregnancy?.let { setTwinsInfo(it.isTwins()) }
    }

    private fun setTwinsInfo(isTwins: Boolean) {
        // Loading is cleared only together with the twins flag, so the screen leaves loading once
        // pregnancy data is known.
        _mutableState.value = state.value.copy(isTwins = isTwins, loading = false)
    }

    fun onConfirm() {
        navigateNext()
    }

    private fun navigateNext() {
        currentPregnancy?.let {

            // The child count passed as childrenRange: 2 for twins, otherwise 1.
            val num = if (it.isTwins()) 2 else 1
            val genres = it.childGenre?.toGenreList() ?: emptyList()
            // Indexes 0 and 1 line up with the gender list; a missing gender becomes Unspecified
            // and a null name an empty string.
            val names: List<String?> = listOf(currentPregnancy.nameFirstChild, it.nameSecondChild)

            // Builds the onboarding child at the given position, born on the pregnancy end date
            val child1 = { index: Int -> OnboardingChild(
                    picture = ImageAttachment(),
                    gender = genres.getOrElse(index) { ChildGender.Unspecified },
                    name = names.getOrNull(index) ?: "",
                    birthDate = it.endDate!!.atStartOfDay().toKotlinxLocalDateTime(),
                    localPregnancyID = it.localId.toString(),
                    serverPregnancyID = it.serverId)
            }

            // Two children are always built, even for one baby; e.g. a single pregnancy with one
            // gender gets a second child with Unspecified gender. Both need a non-null endDate.
            val children = listOf(child1(0), child1(1))
            val params = CreateBabyParams.ByNormalFlow(
                    createdChildren = emptyList(),
                    prefillChildren = children,
                    totalChildrenToCreate = num,
                    0)

            val screen = MVIScreen(NavigationScreen.Baby.Create(params))

            navigate(screen)
        }
    }
}
