/*
 * Drives the pregnancy history screen. It lists ended pregnancies, fills in each one's children
 * asynchronously, and turns user actions into navigation. The state starts with every pregnancy
 * mapped to an empty child list. Init then queries the children repository for each pregnancy and
 * merges every answer into the current state as it arrives. Callbacks stored in the state call
 * back into this view model to go back, open a pregnancy's detail, or start baby creation
 * prefilled from the pregnancy.
 */
package com.norleria.business.logic.pregnancy

import com.norleria.business.extensions.toGenreList
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.pregnancy.PregnancyDetailScreen
import com.norleria.business.screens.pregnancy.PregnancyHistoryScreen
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.data.PregnancyRepository
import com.norleria.data.isTwins
import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.models.domain.pregnancy.Pregnancy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject

class PregnancyHistoryViewModel : AbsViewModel<PregnancyHistoryScreen>() {

    private val pregnancyRepository: PregnancyRepository by inject()
    private val childrenRepository: ChildrenRepository by inject()

    /**
     * This is a getter, so it can be declared above the field it reads without touching it during
     * construction.
     */
    val state: StateFlow<PregnancyHistoryState> get() = _mutableState.asStateFlow()

    /**
     * Seeded with empty child lists so pregnancies show before their children load. It is declared
     * before init, so it already exists when the child lookups read and write it.
     */
    private val _mutableState: MutableStateFlow<PregnancyHistoryState> = MutableStateFlow(
        PregnancyHistoryState(
            pregnancies = mapPregnancies(),
            onBack = { onBackAction() },
            onCreateBaby = { onCreateBabyClicked(it) },
            onPregnancyClicked = { navigateToPregnancyDetail(it) }
        )
    )

    init {
        checkChildrenOnDatabase()
    }

    /**
     * Rebuilds the state from a fresh repository read, which resets every pregnancy's child list
     * to empty. Children are then fetched again.
     */
    fun updatePregnancyHistory() {
        _mutableState.value = PregnancyHistoryState(
            pregnancies = mapPregnancies(),
            onBack = { onBackAction() },
            onCreateBaby = { onCreateBabyClicked(it) },
            onPregnancyClicked = { navigateToPregnancyDetail(it) }
        )
        checkChildrenOnDatabase()
    }

    private fun onBackAction() {
        back()
    }

    /**
     * Does nothing when no ended pregnancy has this local id. Two children are always built, and
     * totalChildrenToCreate (2 for twins, otherwise 1) says how many the create flow uses.
     */
    private fun onCreateBabyClicked(pregnancyLocalId: Long) {
        getPregnancies().firstOrNull { pregnancy ->
            pregnancy.localId == pregnancyLocalId
        }?.let { pregnancy ->
            val amountOfChildren = if (pregnancy.isTwins()) 2 else 1
            // Missing genders fall back to Unspecified, so a one-entry list leaves the second
            // child Unspecified.
            val genre: List<ChildGender> = pregnancy.childGenre?.toGenreList() ?: emptyList()
            // This list always has two entries, so only a null name, never a missing index,
            // produces the empty string below.
            val names = listOf(pregnancy.nameFirstChild, pregnancy.nameSecondChild)
            val children = listOf(
                OnboardingChild(
                    picture = ImageAttachment(),
                    gender = genre.getOrElse(0) { ChildGender.Unspecified },
                    name = names.getOrNull(0) ?: "",
                    birthDate = pregnancy.endDate!!.atStartOfDay().toKotlinxLocalDateTime(),
                    localPregnancyID = pregnancy.localId.toString(),
                    serverPregnancyID = pregnancy.serverId
                ),
                OnboardingChild(
                    picture = ImageAttachment(),
                    gender = genre.getOrElse(1) { ChildGender.Unspecified },
                    name = names.getOrNull(1) ?: "",
                    birthDate = pregnancy.endDate!!.atStartOfDay().toKotlinxLocalDateTime(),
                    localPregnancyID = pregnancy.localId.toString(),
                    serverPregnancyID = pregnancy.serverId
                )
            )
            navigate(
                MVIScreen(
                    NavigationScreen.Baby.Create(
                        createBabyParams = CreateBabyParams.ByNormalFlow(
                            createdChildren = emptyList(),
                            prefillChildren = children,
                            totalChildrenToCreate = amountOfChildren,
                            childIndex = 0
                        )
                    )
                )
            )
        }
    }

    private fun navigateToPregnancyDetail(pregnancyLocalId: Long) {
        navigate(PregnancyDetailScreen(pregnancyLocalId))
    }

    private fun mapPregnancies(): Map<Pregnancy, List<Child>> {
        return mutableMapOf<Pregnancy, List<Child>>().apply {
            getPregnancies().forEach { pregnancy ->
                put(pregnancy, emptyList())
            }
        }
    }

    private fun checkChildrenOnDatabase() {
        // Each callback copies the state as it is when the callback runs and replaces only its own
        // pregnancy's entry. That way, answers arriving in any order keep each other's children.
        getPregnancies().forEach { pregnancy ->
            childrenRepository.getByPregnancy(localPregnancyID = pregnancy.localId.toString(), serverPregnancyID = pregnancy.serverId) { listOfChildren ->
                val map = _mutableState.value.pregnancies.toMutableMap()
                map[pregnancy] = listOfChildren
                _mutableState.value = _mutableState.value.copy(pregnancies = map)
            }
        }
    }

    /**
     * Keeps only pregnancies whose ended flag is exactly true, so false and null are excluded. It
     * reads the repository again on every call.
     */
    fun getPregnancies() =
        pregnancyRepository.pregnancies.filter { it.ended == true }

    override val useFlowNavigation: Boolean
        get() = true

}
