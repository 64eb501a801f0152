/*
 * Backs the pregnancy detail screen. On resume it finds the pregnancy whose local id matches the
 * screen argument and fills a single StateFlow with its title, months, type, dates, history
 * entries and page theme. It then refreshes the title from the children linked to that pregnancy.
 * Deletion follows a WorkInfo flow whose states toggle isDeleting, detach children and go back, or
 * emit a one-off failure event. History taps and the create-baby action read the cached pregnancy
 * and pregnancyPage, so they only carry real data after resumed has run.
 */
package com.norleria.business.logic.pregnancy

import android.content.res.Resources
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.norleria.business.R
import com.norleria.business.actions.pregnancy.PregnancyDetailActions
import com.norleria.business.extensions.getAllNames
import com.norleria.business.extensions.toGenreList
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.pregnancy.PregnancyDetailScreen
import com.norleria.business.screens.pregnancy.tools.contractions.ContractionsDetailScreen
import com.norleria.business.screens.pregnancy.tools.exams.ExamsScreen
import com.norleria.business.screens.pregnancy.tools.weight.WeightsDetailScreen
import com.norleria.business.screens.tools.album.AlbumScreen
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.data.BirthListRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.clients.pregnancy.PregnancyClient
import com.norleria.data.isTwins
import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.models.domain.birthlist.PregnancyPage
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.AlbumType
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyHistoryElement
import com.norleria.models.enums.PregnancyPageTheme
import com.norleria.models.enums.PregnancyType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class PregnancyDetailViewModel : AbsViewModel<PregnancyDetailScreen>(), PregnancyDetailActions {

    private val pregnancyRepository : PregnancyRepository by inject()
    private val birthListRepository : BirthListRepository by inject()
    private val resources: Resources by inject()
    internal val childrenRepository: ChildrenRepository by inject()

    override val useFlowNavigation: Boolean get() = true

    /**
     * Both caches are null until resumed finds a match. The pregnancy cache is reassigned on every
     * resume, so an argument with no matching pregnancy clears it again.
     */
    private var pregnancy: Pregnancy? = null
    private var pregnancyPage: PregnancyPage? = null

    /**
     * Placeholder state shown before resumed runs: a nine-month span ending today, with no name.
     * The callbacks route UI events to the private handlers below.
     */
    private val _mutableState: MutableStateFlow<PregnancyDetailState> =
        MutableStateFlow(
            PregnancyDetailState(
                childNames = "",
                month = 0,
                pregnancyType = PregnancyType.Single,
                pregnancyEndReason = PregnancyEndReason.Birth,
                childGenre = ChildGenre.F,
                startDate = LocalDate.now().minusMonths(9),
                endDate = LocalDate.now(),
                theme = PregnancyPageTheme.Unknown,
                onBack = { onBackAction() },
                onCreateBaby = { onCreateBabyClicked() },
                onHistoryElementClicked = { onHistoryElementClicked(it) },
                deletePregnancyIsLoading = false
            )
        )
    val state: StateFlow<PregnancyDetailState>
        get() = _mutableState.asStateFlow()

    /**
     * Built with no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped rather than queued for a later collector.
     */
    private val _mutableEvents: MutableSharedFlow<PregnancyDetailEvent> = MutableSharedFlow()
    val event: SharedFlow<PregnancyDetailEvent>
        get() = _mutableEvents.asSharedFlow()


    override fun resumed() {
        super.resumed()

        // The match is by localId against the argument id. When arguments are null the previously
        // cached pregnancy is kept.
        arguments?.let {
            this.pregnancy = pregnancyRepository.pregnancies.firstOrNull { pregnancy -> pregnancy.localId == it.id }
            val pregnancy = this.pregnancy
            pregnancy?.let {
                val pregnancyClient = PregnancyClient(it)

                // Names are joined with " e ". When the pregnancy has no names, the title falls
                // back to the string resource.
                var title = it.getAllNames(" e ")
                if (title.isEmpty()) {
                    title = resources.getString(R.string.im_pregnancy_my)
                }

                _mutableState.value = _mutableState.value.copy(
                    childNames = title,
                    month = pregnancyClient.monthsInPregnancy(),
                    pregnancyType = it.pregnancyType ?: PregnancyType.Single,
                    pregnancyEndReason = it.endReason,
                    childGenre = it.childGenre,
                    startDate = it.startDate,
                    endDate = it.endDate
                )

                // This callback replaces the title with the linked children's names when there are
                // any, otherwise it keeps the title chosen above. It also stores the children,
                // which delete later detaches.
                childrenRepository.getByPregnancy(it.localId.toString(), it.serverId) { children ->
                    val pregnancyTitle = if (children.isNotEmpty()) {
                        children.getAllNames(" e ")
                    } else {
                        title
                    }
                    _mutableState.value = _mutableState.value.copy(childNames = pregnancyTitle, children = children)
                }
            }
        }

        // The list is rebuilt on every resume in this fixed order. This block reads the cached
        // property, because the local val above exists only inside the let.
        val history = mutableListOf<PregnancyHistoryElement>()
        history.add(PregnancyHistoryElement.Photos)
        history.add(PregnancyHistoryElement.Ecographies)
        history.add(PregnancyHistoryElement.Weights)
        history.add(PregnancyHistoryElement.Contractions)
        history.add(PregnancyHistoryElement.Exams)

        // BirthList is prepended at index 0 unless the pregnancy ended in Abortion. A null
        // pregnancy also gets BirthList, since null != Abortion. For example, a Birth pregnancy
        // gives BirthList, Photos, Ecographies, Weights, Contractions, Exams.
        if (pregnancy?.endReason != PregnancyEndReason.Abortion)
            history.add(0, PregnancyHistoryElement.BirthList)

        _mutableState.value = _mutableState.value.copy(instruments = history)


        // The page is fetched only for non-abortion pregnancies. On success the page is cached and
        // its theme applied. The theme is then set again from whatever page is cached, or Unknown
        // if none is. An abortion or failed fetch can therefore still show the theme of a page
        // cached on an earlier resume.
        viewModelScope.launch {
            if (pregnancy?.endReason != PregnancyEndReason.Abortion) {
                birthListRepository.getPage(pregnancy).success { page ->
                    pregnancyPage = page
                    _mutableState.value = _mutableState.value.copy(theme = page.theme)
                    page
                }
            }
            _mutableState.value = _mutableState.value.copy(theme = pregnancyPage?.theme ?: PregnancyPageTheme.Unknown)
        }
    }

    /**
     * Does nothing when no pregnancy is cached. ENQUEUED, RUNNING and BLOCKED keep isDeleting
     * true. SUCCEEDED detaches every child currently held in state and then goes back. FAILED and
     * CANCELLED clear isDeleting and emit PregnancyDeleteFailed.
     */
    override fun delete() {
        viewModelScope.launch {
            pregnancy?.let {
                pregnancyRepository.deletePregnancy(it)?.asFlow()?.collect { info ->
                    when(info.state) {
                        WorkInfo.State.ENQUEUED -> _mutableState.value = _mutableState.value.copy(deletePregnancyIsLoading = true)
                        WorkInfo.State.RUNNING -> _mutableState.value = _mutableState.value.copy(deletePregnancyIsLoading = true)
                        WorkInfo.State.SUCCEEDED -> {
                            _mutableState.value.children.forEach {
                                childrenRepository.detachFromLocalPregnancy(it)
                            }
                            back()
                        }
                        WorkInfo.State.FAILED -> {
                            _mutableState.value = _mutableState.value.copy(deletePregnancyIsLoading = false)
                            _mutableEvents.emit(PregnancyDetailEvent.PregnancyDeleteFailed)
                        }
                        WorkInfo.State.BLOCKED -> _mutableState.value = _mutableState.value.copy(deletePregnancyIsLoading = true)
                        WorkInfo.State.CANCELLED -> {
                            _mutableState.value = _mutableState.value.copy(deletePregnancyIsLoading = false)
                            _mutableEvents.emit(PregnancyDetailEvent.PregnancyDeleteFailed)
                        }
                    }
                } ?: run {
                    _mutableEvents.emit(PregnancyDetailEvent.PregnancyDeleteFailed)
                }
            }
        }

    }

    /**
     * Maps each history element to its destination screen, using the same mapping as
     * onHistoryElementClicked. BirthList receives the cached page, which is null until the fetch
     * in resumed succeeds. The other screens receive the pregnancy's localId, or null when no
     * pregnancy is cached.
     */
    override fun history(element: PregnancyHistoryElement) {
        navigate(when (element) {
            PregnancyHistoryElement.BirthList -> BirthListManageScreen(pregnancyPage = pregnancyPage)
            PregnancyHistoryElement.Photos -> AlbumScreen(AlbumType.Paunch, pregnancy?.localId)
            PregnancyHistoryElement.Ecographies -> AlbumScreen(AlbumType.Ultrasounds, pregnancy?.localId)
            PregnancyHistoryElement.Weights -> WeightsDetailScreen(pregnancy?.localId)
            PregnancyHistoryElement.Contractions -> ContractionsDetailScreen(pregnancy?.localId)
            PregnancyHistoryElement.Exams -> ExamsScreen(pregnancy?.localId)
        })
    }

    /**
     * Target of the state's onBackClick callback.
     */
    private fun onBackAction() {
        back()
    }

    /**
     * Target of the state's onHistoryElementClick callback, so taps from the screen and calls
     * through history() reach the same screens.
     */
    private fun onHistoryElementClicked(element: PregnancyHistoryElement) {
        navigate(when (element) {
            PregnancyHistoryElement.BirthList -> BirthListManageScreen(pregnancyPage = pregnancyPage)
            PregnancyHistoryElement.Photos -> AlbumScreen(AlbumType.Paunch, pregnancy?.localId)
            PregnancyHistoryElement.Ecographies -> AlbumScreen(AlbumType.Ultrasounds, pregnancy?.localId)
            PregnancyHistoryElement.Weights -> WeightsDetailScreen(pregnancy?.localId)
            PregnancyHistoryElement.Contractions -> ContractionsDetailScreen(pregnancy?.localId)
            PregnancyHistoryElement.Exams -> ExamsScreen(pregnancy?.localId)
        })
    }

    /**
     * Quietly ignored when no pregnancy is cached. Genders come from childGenre's list and names
     * from the first and second child name fields. The birth date is the pregnancy's end date at
     * midnight, converted to a kotlinx LocalDateTime.
     */
    private fun onCreateBabyClicked() {
        val pregnancy = pregnancy ?: return

        // The count is 2 only when isTwins reports twins, otherwise 1.
        val count = if (pregnancy.isTwins()) 2 else 1
        val genre = pregnancy.childGenre?.let { it.toGenreList() } ?: emptyList()
        val names =  listOf(pregnancy.nameFirstChild, pregnancy.nameSecondChild)
        val date = pregnancy.endDate!!.atStartOfDay().toKotlinxLocalDateTime()

        // A missing gender becomes Unspecified and a missing name becomes an empty string. Both
        // children share the same birth date and pregnancy ids.
        val child1 = OnboardingChild(
            picture = ImageAttachment(),
            gender = genre.getOrNull(0) ?: ChildGender.Unspecified,
            name = names.getOrNull(0) ?: "",
            birthDate = date,
            localPregnancyID = pregnancy.localId.toString(),
            serverPregnancyID = pregnancy.serverId
        )
        // For a single pregnancy whose genre list has one entry, this child gets Unspecified and
        // an empty name unless nameSecondChild is set.
        val child2 = OnboardingChild(
            picture = ImageAttachment(),
            gender = genre.getOrNull(1) ?: ChildGender.Unspecified,
            name = names.getOrNull(1) ?: "",
            birthDate = date,
            localPregnancyID = pregnancy.localId.toString(),
            serverPregnancyID = pregnancy.serverId
        )
        // Both children are always built and passed, with count alongside them. A non-twin
        // pregnancy therefore sends a two-child list with count 1.
        val params = CreateBabyParams.ByNormalFlow(emptyList(), listOf(child1, child2), count, 0)

        navigate(MVIScreen(NavigationScreen.Baby.Create(params)))
    }
}
