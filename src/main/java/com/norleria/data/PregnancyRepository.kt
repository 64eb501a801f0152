/*
 * Declares the contract for pregnancy data: a current pregnancy and a list of pregnancies, each
 * with a last-update time and observable forms, plus per-pregnancy collections such as
 * contractions, kicks, exams, fetus sizes and suitcases. Each collection pairs a list with an
 * optional change callback. Suspending add, edit and delete calls return Either of a value or an
 * ObError, while read-only properties expose figures such as day, week and month counts and
 * week-to-date maps. It extends ImRepository, so implementations also carry that base contract.
 */
package com.norleria.data

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.empty.Empty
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Pair
import kotlin.Unit
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface PregnancyRepository : ImRepository {

    /**
     * The current pregnancy is exposed three ways (value, last-update time, observable), and the
     * pregnancy list likewise, so an implementation has to keep each group in step when it writes
     * one of them.
     */
    var currentPregnancy: Pregnancy?

    var currentPregnancyLastUpdate: LocalDateTime?

    val currentPregnancyObservable: Observable<Pregnancy?>

    var pregnanciesLastUpdate: LocalDateTime?

    /**
     * A var holding a MutableStateFlow, so callers may either replace the flow itself or push new
     * lists into it.
     */
    var pregnanciesState: MutableStateFlow<List<Pregnancy>>

    var pregnancies: List<Pregnancy>

    val pregnanciesObservable: Observable<List<Pregnancy>>

    var contractions: List<Contraction>

    /**
     * Nullable callback that takes the new list; null means no listener. Every collection below
     * repeats this list-plus-callback pattern.
     */
    var contractionsChanged: (List<Contraction>) -> Unit

    var fetusSizes: List<FetusSize>

    var fetusSizesChanged: (List<FetusSize>) -> Unit

    var kicks: List<Kick>

    var kicksChanged: (List<Kick>) -> Unit

    var userExams: List<UserExam>

    var userExamsChanged: (List<UserExam>) -> Unit

    var availableExams: List<Exam>

    var availableExamsChanged: (List<Exam>) -> Unit

    var suitcasesPresets: List<SuitcasePreset>

    var suitcasesPresetsChanged: (List<SuitcasePreset>) -> Unit

    var suitcases: List<Suitcase>

    var suitcasesChanged: (List<Suitcase>) -> Unit

    fun lastEndedPregnancy() : Pregnancy?

    fun currentOrLastEndedPregnancy() : Pregnancy?

    fun examDone(pregnancy: Pregnancy, exam: Exam) : Boolean

    suspend fun addPregnancy(pregnancy: Pregnancy): Either<Pregnancy, ObError>

    suspend fun editPregnancy(pregnancy: Pregnancy): Either<Pregnancy, ObError>

    /**
     * Unlike the other mutations, deletion returns nullable LiveData of WorkManager WorkInfo, so
     * the caller observes the progress of work rather than getting an Either result.
     */
    suspend fun deletePregnancy(pregnancy: Pregnancy): LiveData<WorkInfo>?

    suspend fun addContraction(pregnancy: Pregnancy, contraction: Contraction): Either<Contraction, ObError>

    suspend fun deleteContraction(contraction: Contraction): Either<Empty, ObError>

    /**
     * Kicks are added and removed in batches passed as arrays; adding returns the kicks as a list.
     */
    suspend fun addKicks(pregnancy: Pregnancy, kicks: Array<Kick>): Either<List<Kick>, ObError>

    suspend fun deleteKicks(kicks: Array<Kick>): Either<Empty, ObError>

    /**
     * Sets the done flag of one exam for a pregnancy and returns the resulting UserExam.
     */
    suspend fun updateUserExam(pregnancy: Pregnancy, exam: Exam, done: Boolean): Either<UserExam, ObError>

    /**
     * A suitcase is built from a name and a preset rather than from a full Suitcase object.
     */
    suspend fun createSuitcase(name: String, preset: SuitcasePreset): Either<Suitcase, ObError>

    suspend fun deleteSuitcase(suitcase: Suitcase): Either<Empty, ObError>

    suspend fun updateSuitcase(suitcase: Suitcase): Either<Suitcase, ObError>

    /**
     * Elements are updated as an array against a given suitcase, and the whole updated Suitcase
     * comes back.
     */
    suspend fun updateSuitcaseElements(suitcase: Suitcase, updatedSuitcaseElements: Array<SuitcaseElement>): Either<Suitcase, ObError>

    /**
     * Returns a plain list rather than an Either, so this lookup is synchronous and cannot report
     * an ObError.
     */
    fun examsByTrimester(trimester: Int): List<Exam>

    /**
     * Nullable: a week with no matching fetus size yields null.
     */
    fun findFetusSizeByWeek(week: Int): FetusSize?

    val pregnant: Boolean

    /**
     * Counts are plain Ints, so callers get whole days, weeks and months only.
     */
    val daysInPregnancy: Int

    val weeksInPregnancy: Int

    val monthsInPregnancy: Int

    val daysRemainingToBirth: Int

    val gestationalAge: GestationalAge?

    /**
     * Maps each Int key to a pair of LocalDate values; monthsMap below has the same shape.
     */
    val weeksMap: Map<Int, Pair<LocalDate, LocalDate>>

    val monthsMap: Map<Int, Pair<LocalDate, LocalDate>>

    val allegedBirthDate: LocalDate?

    val currentQuarter: Int

    /**
     * Nullable, like findFetusSizeByWeek, so callers must handle a missing size.
     */
    val fetusSize: FetusSize?

    val pregnancyType: PregnancyType

    val twins: Boolean
}
