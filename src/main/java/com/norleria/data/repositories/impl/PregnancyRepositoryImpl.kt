/*
 * Keeps an in-memory cache of pregnancy data (pregnancies, the current pregnancy, kicks,
 * contractions, suitcases, suitcase presets, fetus sizes, exams and user exams), loaded from the
 * local database. Every list property has a setter that pushes the new value to a change callback,
 * an Observable or a state flow, so assigning a fresh database read is how listeners get
 * refreshed. Write methods switch to the main thread and follow the same sequence: write the row,
 * mark it unsynced or edited, reload the cached list, queue a cloud worker, then re-read the row
 * to build the result. Date and progress figures come from a PregnancyClient that is rebuilt
 * whenever currentPregnancy is assigned. After loading, sticky EventBus events announce that data
 * is ready, and a sync-completed event triggers a reload.
 */
package com.norleria.data.repositories.impl

import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.WorkInfo
import com.norleria.commons.Generic
import com.norleria.commons.RecordNotFound
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.ModelProvider
import com.norleria.data.Observable
import com.norleria.data.PregnancyRepository
import com.norleria.data.ToolsRepository
import com.norleria.data.clients.pregnancy.PregnancyClient
import com.norleria.data.cloud.requests.add.AddPregnancyCloudWorker
import com.norleria.data.cloud.requests.add.AddSuitcaseCloudWorker
import com.norleria.data.cloud.requests.edit.EditPregnancyCloudWorker
import com.norleria.data.cloud.requests.edit.UpdateSuitcaseCloudWorker
import com.norleria.data.cloud.requests.other.DeleteContractionCloudWorker
import com.norleria.data.cloud.requests.other.DeleteKicksCloudWorker
import com.norleria.data.cloud.requests.other.DeletePregnancyCloudWorker
import com.norleria.data.cloud.requests.other.DeleteSuitcaseCloudWorker
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.Events
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.error.AddPregnancyAlreadyPregnant
import com.norleria.models.domain.pregnancy.Contraction
import com.norleria.models.domain.pregnancy.Exam
import com.norleria.models.domain.pregnancy.FetusSize
import com.norleria.models.domain.pregnancy.GestationalAge
import com.norleria.models.domain.pregnancy.Kick
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.domain.pregnancy.Suitcase
import com.norleria.models.domain.pregnancy.SuitcaseElement
import com.norleria.models.domain.pregnancy.SuitcasePreset
import com.norleria.models.domain.pregnancy.UserExam
import com.norleria.models.enums.PregnancyType
import com.norleria.models.enums.Tool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class PregnancyRepositoryImpl : AbsImRepository(), PregnancyRepository {

    // Stored in reversed order; observers and the state flow receive the list as given.
    override var pregnancies: List<Pregnancy> = listOf()
        set(value) {
            val reversed = value.asReversed()
            field = reversed
            // The timestamp is set before observers are notified, so an observer that reads
            // pregnanciesLastUpdate already sees the new time.
            pregnanciesLastUpdate = LocalDateTime.now()
            pregnanciesObservable.notifyObservers(value)
            pregnanciesState.value = value
        }

    override var pregnanciesLastUpdate: LocalDateTime? = null
    override val pregnanciesObservable: Observable<List<Pregnancy>> = Observable()
    override var pregnanciesState = MutableStateFlow<List<Pregnancy>>(listOf())

    override var currentPregnancy: Pregnancy? = null
        set(value) {
            field = value
            currentPregnancyLastUpdate = LocalDateTime.now()
            // This is the only source of pregnancyClient, so every derived date getter below
            // follows the current pregnancy; a null pregnancy clears the client and the getters
            // fall back to their defaults.
            pregnancyClient = value?.let { PregnancyClient(it) }
            currentPregnancyObservable.notifyObservers(value)
        }

    override var currentPregnancyLastUpdate: LocalDateTime? = null
    override val currentPregnancyObservable: Observable<Pregnancy?> = Observable()

    /**
     * Holds a single listener that assigning to it replaces; the default does nothing. The kicks
     * setter calls it synchronously on whichever thread does the assigning.
     */
    override var kicksChanged: (List<Kick>) -> Unit = { _ -> }

    override var kicks: List<Kick> = listOf()
        set(value) {
            field = value
            kicksChanged(value)
        }

    override var contractionsChanged: (List<Contraction>) -> Unit = { _ -> }

    override var contractions: List<Contraction> = listOf()
        set(value) {
            field = value
            contractionsChanged(value)
        }

    override var suitcasesPresetsChanged: (List<SuitcasePreset>) -> Unit = { _ -> }

    override var suitcasesPresets: List<SuitcasePreset> = listOf()
        set(value) {
            field = value
            suitcasesPresetsChanged(value)
        }

    override var suitcasesChanged: (List<Suitcase>) -> Unit = { _ -> }

    override var suitcases: List<Suitcase> = listOf()
        set(value) {
            field = value
            suitcasesChanged(value)
        }

    override var fetusSizesChanged: (List<FetusSize>) -> Unit = { _ -> }

    override var fetusSizes: List<FetusSize> = listOf()
        set(value) {
            field = value
            fetusSizesChanged(value)
        }

    override var availableExamsChanged: (List<Exam>) -> Unit = { _ -> }

    override var availableExams: List<Exam> = listOf()
        set(value) {
            field = value
            availableExamsChanged(value)
        }

    override var userExamsChanged: (List<UserExam>) -> Unit = { _ -> }

    override var userExams: List<UserExam> = listOf()
        set(value) {
            field = value
            userExamsChanged(value)
        }

    internal val toolsRepository: ToolsRepository by inject()
    private val eventBus: EventBus by inject()

    /**
     * This reads only the cached currentPregnancy, so it stays false until that property has been
     * loaded or assigned.
     */
    override val pregnant get() = currentPregnancy != null
    /**
     * A null currentPregnancy gives a null type, which is not in the list, so the result is false.
     */
    override val twins
        get() = currentPregnancy?.pregnancyType in listOf(
            PregnancyType.TwinHeterozygous, PregnancyType.TwinHomozygous
        )
    /**
     * Months outside 1..6 fall to the else branch, including 0 when there is no client; for
     * example, month 0 and month 8 both give 3.
     */
    override val currentQuarter: Int
        get() = when (monthsInPregnancy) {
            in (1..3) -> 1
            in (4..6) -> 2
            else -> 3
        }

    /**
     * Each of these getters delegates to pregnancyClient and returns 0, null, an empty map or
     * PregnancyType.None when there is no current pregnancy.
     */
    override val daysInPregnancy: Int get() = pregnancyClient?.daysInPregnancy() ?: 0
    override val weeksInPregnancy: Int get() = pregnancyClient?.weeksInPregnancy() ?: 0
    override val monthsInPregnancy: Int get() = pregnancyClient?.monthsInPregnancy() ?: 0
    override val daysRemainingToBirth: Int get() = pregnancyClient?.daysRemainingToBirth() ?: 0
    override val gestationalAge: GestationalAge? get() = pregnancyClient?.gestationalAge()
    override val allegedBirthDate: LocalDate? get() = pregnancyClient?.allegedBirthDate()
    override val pregnancyType: PregnancyType get() = pregnancyClient?.pregnancyType() ?: PregnancyType.None

    override val monthsMap: Map<Int, Pair<LocalDate, LocalDate>>
        get() = pregnancyClient?.monthMap() ?: mapOf()

    override val weeksMap: Map<Int, Pair<LocalDate, LocalDate>>
        get() = pregnancyClient?.weekMap() ?: mapOf()

    /**
     * The requested week is clamped to 4..40 before matching, so week 2 looks up week 4 and week
     * 45 looks up week 40; the result is null if fetusSizes has not loaded yet.
     */
    override fun findFetusSizeByWeek(week: Int): FetusSize? =
        fetusSizes.firstOrNull { it.week.toInt() == week.coerceIn(4, 40) }

    /**
     * This looks one week ahead of the completed weeks: 12 weeks matches size week 13. With no
     * pregnancy, 0 + 1 is clamped up to 4.
     */
    override val fetusSize: FetusSize?
        get() = fetusSizes.firstOrNull { it.week.toInt() == (weeksInPregnancy + 1).coerceIn(4, 40) }

    private var pregnancyClient: PregnancyClient? = null

    /**
     * Registration comes first, so any sticky PregnanciesSyncCompleted event already posted is
     * delivered right away. The nine loads then run concurrently, and all of them are awaited
     * before init returns. A failure in one load is rethrown at its await and cancels the others.
     */
    override suspend fun init() = withContext(Dispatchers.IO) {
        eventBus.register(this@PregnancyRepositoryImpl)

        val pJ = async { updatePregnanciesAsync() }
        val curJ = async { updateCurrentPregnancyAsync() }
        val fetusSizesAsync = async { updateFetusSizesAsync() }
        val kicksJ = async { updateKicksAsync() }
        val conJ = async { updateContractionsAsync() }
        val sutJ = async { updateSuitcaseAsync() }
        val sutPresJ = async { updateSuitcasePresetsAsync() }
        val examsJ = async { updateAvailableExamsAsync() }
        val userExamsAsyncJ = async { updateUserExamsAsync() }

        pJ.await()
        curJ.await()
        fetusSizesAsync.await()
        kicksJ.await()
        conJ.await()
        sutJ.await()
        sutPresJ.await()
        examsJ.await()
        userExamsAsyncJ.await()
    }

    override suspend fun addPregnancy(pregnancy: Pregnancy): Either<Pregnancy, ObError> =
        withContext(Dispatchers.Main) {
            // This rejects the call whenever a current pregnancy is cached, so only one open
            // pregnancy can be added.
            if (pregnant) return@withContext error(AddPregnancyAlreadyPregnant())

            // The flag is set before the insert, so the stored row starts out unsynced. The insert
            // returns a list of ids, and the first one is the new local id.
            pregnancy.synced = false
            val localId = database.pregnancies.insert(pregnancy).first()

            // Both reloads run on the main thread, so observers and change callbacks are notified
            // there.
            pregnancies = database.pregnancies.getAll()
            currentPregnancy = database.pregnancies.getCurrentPregnancy()

            cloud.send(localId, AddPregnancyCloudWorker::class)

            (database.pregnancies.get(localId)?.let {
                success(it)
            } ?: error(RecordNotFound))
        }

    override suspend fun editPregnancy(pregnancy: Pregnancy): Either<Pregnancy, ObError> =
        withContext(Dispatchers.Main) {
            database.pregnancies.update(
                pregnancy.localId,
                pregnancy.ended,
                pregnancy.startDateSeconds,
                pregnancy.endDateSeconds,
                pregnancy.ecographyRedatingDays,
                pregnancy.assumedDeliveryDateSeconds,
                pregnancy.fixedDeliveryDateSeconds,
                pregnancy.nameFirstChild,
                pregnancy.nameSecondChild,
                pregnancy.startDateType,
                pregnancy.pregnancyType,
                pregnancy.childGenre,
                pregnancy.endReason,
            )
            // Marking the row edited and unsynced after the field update leaves it flagged for the
            // queued EditPregnancyCloudWorker.
            database.pregnancies.setEdited(pregnancy.localId, true)
            database.pregnancies.setUnsynced(pregnancy.localId)

            pregnancies = database.pregnancies.getAll()
            currentPregnancy = database.pregnancies.getCurrentPregnancy()

            cloud.send(pregnancy.localId, EditPregnancyCloudWorker::class)
            return@withContext (database.pregnancies.get(pregnancy.localId)?.let {
                success(it)
            } ?: error(RecordNotFound))
        }

    /**
     * This only queues the delete worker without constraints and does not touch the local database
     * or the cached lists here. The returned LiveData lets callers observe the work's state.
     */
    override suspend fun deletePregnancy(pregnancy: Pregnancy): LiveData<WorkInfo>? =
        cloud.send(pregnancy.localId, DeletePregnancyCloudWorker::class, constraints = Constraints.NONE)

    override fun currentOrLastEndedPregnancy(): Pregnancy? = currentPregnancy ?: lastEndedPregnancy()

    /**
     * A null ended flag is treated as not ended, and a null end date counts as 0. For example,
     * pregnancies ending at 100, null and 250 seconds give the one ending at 250.
     */
    override fun lastEndedPregnancy(): Pregnancy? = pregnancies.filter { it.ended == true }.maxByOrNull { it.endDateSeconds ?: 0 }

    override suspend fun addKicks(pregnancy: Pregnancy, kicks: Array<Kick>): Either<List<Kick>, ObError> =
        withContext(Dispatchers.Main) {
            // The shared body receives this repository so it can update the cached kicks itself.
            AddKicksAction(kicks, this@PregnancyRepositoryImpl, pregnancy).run()
        }

    override suspend fun deleteKicks(kicks: Array<Kick>): Either<Empty, ObError> =
        withContext(Dispatchers.Main) {
            database.kicks.delete(*kicks)
            this@PregnancyRepositoryImpl.kicks = database.kicks.getAll()

            // Server ids are collected before the call and sent in a single batch, because the
            // local rows have already been deleted.
            cloud.batch((kicks.map { it.serverId }.toLongArray()), workerClass = DeleteKicksCloudWorker::class)

            return@withContext success(Empty())
        }

    override suspend fun addContraction(pregnancy: Pregnancy, contraction: Contraction): Either<Contraction, ObError> =
        withContext(Dispatchers.Main) {
            AddContractionAction(contraction, this@PregnancyRepositoryImpl, pregnancy).run()
        }

    override suspend fun deleteContraction(contraction: Contraction): Either<Empty, ObError> =
        withContext(Dispatchers.Main) {
            database.contractions.delete(contraction)
            contractions = database.contractions.getAll()

            // The server id is passed because the local row is already gone.
            cloud.send(contraction.serverId, DeleteContractionCloudWorker::class)

            // Success is decided by reading the row again: if it still exists the result is
            // Generic, otherwise Empty.
            return@withContext database.contractions.get(contraction.localId)?.let { error(Generic()) }
                ?: success(Empty())
        }

    override suspend fun createSuitcase(name: String, preset: SuitcasePreset): Either<Suitcase, ObError> =
        withContext(Dispatchers.Main) {
            // ModelProvider builds the new suitcase from the name and preset, and the first
            // returned id is used for the worker and the read-back.
            val localId = database.suitcases.insert(ModelProvider.suitcase(name, preset)).first()
            // Creating or updating a suitcase records Suitcase as the last used tool.
            toolsRepository.saveLastUsed(Tool.Suitcase)

            suitcases = database.suitcases.getAll()
            cloud.send(localId, AddSuitcaseCloudWorker::class)

            return@withContext (database.suitcases.get(localId)?.let {
                success(it)
            } ?: error(RecordNotFound))
        }

    override suspend fun updateSuitcase(suitcase: Suitcase): Either<Suitcase, ObError> = withContext(Dispatchers.Main) {
        database.suitcases.update(
            suitcase.localId,
            suitcase.name,
            suitcase.colorHex,
            suitcase.createdDateSeconds,
            suitcase.elements,
        )
        toolsRepository.saveLastUsed(Tool.Suitcase)
        // Unlike editPregnancy, the unsynced flag is set before the edited flag; both are in place
        // before the list reload and the cloud send.
        database.suitcases.setUnsynced(suitcase.localId)
        database.suitcases.setEdited(suitcase.localId, true)
        suitcases = database.suitcases.getAll()

        cloud.send(suitcase.localId, UpdateSuitcaseCloudWorker::class)

        return@withContext (database.suitcases.get(suitcase.localId)?.let { success(it) } ?: error(RecordNotFound))
    }

    override suspend fun deleteSuitcase(suitcase: Suitcase): Either<Empty, ObError> = withContext(Dispatchers.Main) {
        database.suitcases.delete(suitcase)
        suitcases = database.suitcases.getAll()

        // The delete worker gets the server id, and the result again depends on whether the local
        // row still exists.
        cloud.send(suitcase.serverId, DeleteSuitcaseCloudWorker::class)

        return@withContext database.suitcases.get(suitcase.localId)?.let { error(Generic()) }
            ?: success(Empty())
    }

    /**
     * This runs on the caller's dispatcher, and only updateSuitcase switches to the main thread.
     */
    override suspend fun updateSuitcaseElements(
        suitcase: Suitcase,
        updatedSuitcaseElements: Array<SuitcaseElement>
    ): Either<Suitcase, ObError> {
        val newElements = suitcase.elements.toMutableList()

        // Elements are matched by id. An updated element whose id is not in the suitcase is
        // ignored rather than appended, and if two updates share an id, the later one wins. For
        // example, updates for ids 2 and 9 against elements 1, 2 and 3 replace only element 2.
        for (updatedElement in updatedSuitcaseElements) {
            val originalIndex = newElements.indexOfFirst { it.id == updatedElement.id }
            if (originalIndex != -1) {
                newElements[originalIndex] = updatedElement
            }
        }

        // The copy leaves the passed suitcase untouched, and updateSuitcase then persists it and
        // returns the stored row.
        val newSuitcase = suitcase.copy(elements = newElements.toList())

        return updateSuitcase(newSuitcase)
    }

    override suspend fun updateUserExam(
        pregnancy: Pregnancy,
        exam: Exam,
        done: Boolean,
    ): Either<UserExam, ObError> = withContext(Dispatchers.Main) {
        updateUserExamBlock(pregnancy, exam, done)
    }

    /**
     * When no user exam matches the pregnancy and exam ids, done is null, and the comparison with
     * true turns that into false.
     */
    override fun examDone(pregnancy: Pregnancy, exam: Exam): Boolean =
        userExams.firstOrNull { it.localPregnancyId == pregnancy.localId && it.examId == exam.id }?.done == true

    /**
     * Exams are filtered from the cached list, so the result is empty until
     * updateAvailableExamsAsync has run.
     */
    override fun examsByTrimester(trimester: Int): List<Exam> = availableExams.filter { it.trimester == trimester }

    /**
     * Because the subscription is sticky, a sync that completed before registration is still
     * handled. The reload runs in repositoryScope, and the Job is returned so the caller can
     * follow it.
     */
    @Subscribe(sticky = true)
    fun pregnanciesSyncCompleted(event: Events.PregnanciesSyncCompleted): Job = repositoryScope.launch {
        // The list is reloaded before the current pregnancy, so the Loaded events are posted in
        // that order.
        updatePregnanciesAsync()
        updateCurrentPregnancyAsync()
    }

    internal suspend fun updatePregnanciesAsync() {
        pregnancies = database.pregnancies.getAll()

        // The event is posted sticky, so subscribers that register later still learn that the
        // pregnancies were loaded.
        eventBus.postSticky(Events.PregnancyRepositoryEvent.PregnanciesLoaded)
    }

    internal suspend fun updateCurrentPregnancyAsync() {
        // A null result clears currentPregnancy, and through its setter it also clears
        // pregnancyClient, so the derived getters return to their defaults.
        val currentPregnancy = database.pregnancies.getCurrentPregnancy()
        currentPregnancy?.let {
            pregnancyClient = PregnancyClient(it)
        }

        this.currentPregnancy = currentPregnancy

        eventBus.postSticky(Events.PregnancyRepositoryEvent.CurrentPregnancyLoaded)
    }

    internal suspend fun updateKicksAsync() {
        kicks = database.kicks.getAll()

        eventBus.postSticky(Events.PregnancyRepositoryEvent.KicksLoaded)
    }

    internal suspend fun updateContractionsAsync() {
        contractions = database.contractions.getAll()

        eventBus.postSticky(Events.PregnancyRepositoryEvent.ContractionsLoaded)
    }

    internal suspend fun updateSuitcaseAsync() {
        suitcases = database.suitcases.getAll()

        eventBus.postSticky(Events.PregnancyRepositoryEvent.SuitcaseLoaded)
    }

    internal suspend fun updateSuitcasePresetsAsync() {
        suitcasesPresets = database.suitcasesPresets.getAll()

        eventBus.postSticky(Events.PregnancyRepositoryEvent.SuitcasePresetsLoaded)
    }

    internal suspend fun updateFetusSizesAsync() {
        fetusSizes = database.fetusSizes.getAll()

        eventBus.postSticky(Events.PregnancyRepositoryEvent.FetusSizesLoaded)
    }

    /**
     * No loaded event is posted here, so listeners see this change only through
     * availableExamsChanged.
     */
    internal suspend fun updateAvailableExamsAsync() {
        availableExams = database.availableExams.getAll()
    }

    /**
     * Like the exam load, this posts no event and only calls userExamsChanged.
     */
    internal suspend fun updateUserExamsAsync() {
        userExams = database.userExams.getAll()
    }
}
