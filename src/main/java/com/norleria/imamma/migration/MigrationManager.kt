/*
 * Moves a user's data from an older local store (a Room database opened as PreviousDatabase plus
 * several old preference wrappers) into the current repositories and Preferences. migrate() first
 * records the profile type synchronously, then launches one coroutine on the main dispatcher that
 * runs numbered migration passes in a fixed order. Each pass is guarded by its own boolean flag in
 * Preferences, written only after the pass finishes, so a completed pass is skipped on later
 * calls. The pregnancyStartDate field links the passes: the pregnancy steps set it, and the
 * contraction, kick and weight steps drop records not dated after it. The "missing" passes compare
 * old rows with what the repositories already hold and add only absent entries.
 */
package com.norleria.imamma.migration

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import androidx.room.Room
import com.norleria.commons.daysBetweenDates
import com.norleria.commons.toLocalDate
import com.norleria.commons.toLocalDateTime
import com.norleria.commons.toSeconds
import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.BloodPressureRepository
import com.norleria.data.FertilityRepository
import com.norleria.data.HydrationRepository
import com.norleria.data.ModelProvider
import com.norleria.data.MoodsRepository
import com.norleria.data.Objects3dRepository
import com.norleria.data.PhotosRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.SexualRelationsRepository
import com.norleria.data.UserRepository
import com.norleria.data.WeightRepository
import com.norleria.database.Database
import com.norleria.database.tables.Photo
import com.norleria.imamma.AVERAGE_PREGNANCY_DURATION_DAYS
import com.norleria.imamma.migration.database.DB_MIGRATION_2_3
import com.norleria.imamma.migration.database.PreviousDatabase
import com.norleria.imamma.migration.database.models.OldKicks
import com.norleria.imamma.migration.database.models.enums.PhotoType
import com.norleria.imamma.migration.sharedpreferences.OldLoginPreferencesImpl
import com.norleria.imamma.migration.sharedpreferences.OldPressurePreferencesImpl
import com.norleria.imamma.migration.sharedpreferences.OldSettingsPreferencesImpl
import com.norleria.imamma.migration.sharedpreferences.models.enums.PregnantState
import com.norleria.models.domain.pregnancy.Kick
import com.norleria.models.enums.AlbumType
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyType
import com.norleria.ui.round
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

/**
 * Collaborators come from Koin; repositories are injected lazily, but the old preference wrappers
 * and the old database are built at construction, so Koin must already provide the Context and the
 * other arguments they take when the instance is created.
 */
class MigrationManager : KoinComponent {

    /**
     * Day the migrated pregnancy is taken to start; null until migratePregnancy or
     * migrateMissingPregnancy sets it. While it is null, the isBefore(...) == true checks fail, so
     * the contraction, kick and weight passes add nothing, and migrateMissingContractions returns
     * false at once.
     */
    private var pregnancyStartDate: LocalDate? = null

    private val preferences: Preferences by inject()
    private val database: Database by inject()
    private val cloud: Cloud by inject()

    private val bloodPressureRepository: BloodPressureRepository by inject()
    private val fertilityRepository: FertilityRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val photosRepository: PhotosRepository by inject()
    private val weightsRepository: WeightRepository by inject()
    private val hydrationRepository: HydrationRepository by inject()
    private val moodsRepository: MoodsRepository by inject()
    private val sexualRelationsRepository: SexualRelationsRepository by inject()
    private val userRepository: UserRepository by inject()
    private val objectsRepository: Objects3dRepository by inject()

    private val loginSettings = OldLoginPreferencesImpl(get(), get())
    private val pressureSettings = OldPressurePreferencesImpl(get(), get())
    private val variousSettings = OldSettingsPreferencesImpl(get())

    /**
     * Opens the legacy database file with Room and registers DB_MIGRATION_2_3 so an older schema
     * is upgraded before reads. Every allDataDao call below uses safe calls, so a null reference
     * makes those steps read nothing instead of throwing.
     */
    private var previousDatabase: PreviousDatabase? =
        Room.databaseBuilder(
            get(),
            PreviousDatabase::class.java, "imamma.db"
        )
            .addMigrations(DB_MIGRATION_2_3)
            .build()

    /**
     * migratePatients runs on the calling thread before the coroutine starts, so the medic flag is
     * rewritten on every call regardless of the pass flags; the rest runs asynchronously and the
     * method returns before any data has moved.
     */
    fun migrate() {
        migratePatients()
        // Steps inside the coroutine run strictly in sequence. Order matters: periods must exist
        // before migratePregnancy reads the last period, and that pregnancy must exist before
        // contractions, kicks and photos look up the current pregnancy and filter by
        // pregnancyStartDate.
        GlobalScope.launch(Dispatchers.Main) {
            // The flag is written only after the last step of this pass, so if the coroutine stops
            // midway the whole pass runs again on the next call.
            if (!preferences.get("im_prefs_migration_done", false)) {
                migrateSettings()
                delay(100)
                migrateBloodPressures()
                delay(100)
                migratePeriods()
                delay(100)
                migratePregnancy()
                delay(100)
                migrateContractions()
                delay(100)
                migrateKicks()
                delay(100)
                migratePhotos()
                delay(100)
                migrateWeights()
                delay(100)
                migrateHydration()
                delay(100)
                migrateMoods()
                delay(100)
                migrateSexualRelations()
                preferences.put("im_prefs_migration_done", true)
            }

            // This photo pass runs only on API level 29 exactly; on any other level its flag is
            // never written, so the check repeats on each call.
            if (!preferences.get("im_prefs_migration_done_v2",
                    false) && Build.VERSION.SDK_INT == 29
            ) {
                delay(100)
                migratePhotos()
                preferences.put("im_prefs_migration_done_v2", true)
            }

            // Re-creates the ended pregnancy that the first pass may have stored without an end
            // date; see migratePregnancyV2.
            if (!preferences.get("im_prefs_migration_done_v3", false)) {
                delay(100)
                migratePregnancyV2()
                preferences.put("im_prefs_migration_done_v3", true)
            }

            // Exports patient records for medic profiles, then fills in old entries that the
            // earlier passes did not store.
            if (!preferences.get("im_prefs_migration_done_v4", false)) {
                delay(100)
                migratePatientsV2()
                migrateMissingData()
                preferences.put("im_prefs_migration_done_v4", true)
            }

            // Like migratePhotos, this pass adds no photos when there is no current pregnancy.
            if (!preferences.get("im_prefs_migration_done_v5", false)) {
                delay(100)
                migratePhotosV2()
                preferences.put("im_prefs_migration_done_v5", true)
            }
        }
    }

    /**
     * The chat sound setting is copied unconditionally; each login value is copied only when it is
     * not blank, so a blank old value never overwrites what the new preferences already hold.
     */
    private fun migrateSettings() {
        val settingsInfo = variousSettings.chatSettings
        val loginInfo = loginSettings.loginInfo

        preferences.put("im_prefs_chat_sound_enabled", settingsInfo.enabledSound)

        if (loginInfo.username.isNotBlank()) {
            preferences.put("im_prefs_auth_email", loginInfo.username)
        }
        if (loginInfo.tokenLogin.isNotBlank()) {
            preferences.put("im_prefs_auth_token", loginInfo.tokenLogin)
        }
        if (loginInfo.password.isNotBlank()) {
            preferences.put("im_prefs_auth_password", loginInfo.password, true)
        }

    }

    /**
     * Returns true without work above API 29. Otherwise every old photo row becomes a Photo in the
     * current pregnancy, referenced by a FileProvider content URI built from its stored file path
     * under the authority packageName + ".provider". Returns false, adding nothing, when there is
     * no current pregnancy.
     */
    private suspend fun migratePhotos(): Boolean {
        if (Build.VERSION.SDK_INT > 29) {
            return true
        }

        // Both reads happen before the 500 ms pause, so the null check below uses the pregnancy as
        // read before it.
        val photos = previousDatabase?.allDataDao?.getAllPhoto()
        val pregnancy = pregnancyRepository.currentPregnancy
        val context = get<Context>()
        delay(500)
        if (pregnancy == null) {
            return false
        }

        photos?.forEach {
            val photoUri =
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    File(it.path)
                )

            // PhotoType.NORMAL goes to the Paunch album and every other photo type to Ultrasounds;
            // the stored date is turned into seconds through a LocalDateTime.
            val photo =
                Photo(
                    0L,
                    it.description,
                    it.data.toLocalDateTime(false).toSeconds(false),
                    if (it.type == PhotoType.NORMAL) AlbumType.Paunch else AlbumType.Ultrasounds,
                    photoUri.toString()
                )
            photosRepository.addPhoto(pregnancy, photo)
        }

        return true
    }

    /**
     * Same conversion as migratePhotos, except that the current pregnancy is checked only when a
     * row is added: with none, it returns false and adds nothing.
     */
    private suspend fun migratePhotosV2(): Boolean {
        if (Build.VERSION.SDK_INT > 29) {
            return true
        }

        val photos = previousDatabase?.allDataDao?.getAllPhoto()
        val pregnancy = pregnancyRepository.currentPregnancy
        val context = get<Context>()
        delay(500)

        photos?.forEach {
            val photoUri =
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    File(it.path)
                )

            val photo =
                Photo(
                    0L,
                    it.description,
                    it.data.toLocalDateTime(false).toSeconds(false),
                    if (it.type == PhotoType.NORMAL) AlbumType.Paunch else AlbumType.Ultrasounds,
                    photoUri.toString()
                )
            photosRepository.addPhoto(pregnancy ?: return false, photo)
        }

        return true
    }

    /**
     * Reads readings from the old pressure preferences, parses each date with the pattern
     * day/month/two-digit year in the default locale and stores epoch seconds as an Int. For
     * example a parsed time of 1,600,000,000,000 ms becomes 1,600,000,000. A null parse result
     * skips only that entry; min and max are converted with toInt.
     */
    private suspend fun migrateBloodPressures(): Boolean {
        val oldPressures = pressureSettings.pressureList
        oldPressures.forEach {
            val date = SimpleDateFormat("dd/MM/yy", Locale.getDefault()).parse(it.date) ?: return@forEach
            val dateInt = (date.time / 1000).toInt()
            bloodPressureRepository.addBloodPressure(
                ModelProvider.bloodPressure(
                    min = it.min.toInt(),
                    max = it.max.toInt(),
                    dateSeconds = dateInt
                )
            )
        }

        return true
    }

    /**
     * A profile type of 2 is stored as the medic flag; any other value stores false, and the
     * result is rewritten each time migrate is called.
     */
    private fun migratePatients(): Boolean {
        val isMedic = variousSettings.profileType == 2
        preferences.put("im_prefs_migration_medic", isMedic)
        return true
    }

    /**
     * Runs on the IO dispatcher and does nothing unless the profile type is 2. Each old patient is
     * written into filesDir/patients.txt as key|value fields separated by §. FileWriter opened
     * without append mode replaces any earlier file, so a repeat run rewrites it from scratch.
     * Values are interpolated directly, so a null field is written as the text null.
     */
    private suspend fun migratePatientsV2() {
        withContext(Dispatchers.IO) {
            if (variousSettings.profileType != 2) {
                return@withContext
            }
            val patients = previousDatabase?.allDataDao?.getAllPatient()
            val context = get<Context>()
            try {
                val patientFile = File(context.filesDir, "patients.txt")
                val fileWriter = FileWriter(patientFile)
                
                patients?.forEach {
                    fileWriter.append("name|${it.name}§")
                    fileWriter.append("surname|${it.surname}§")
                    fileWriter.append("cellphoneNumber|${it.cellphoneNumber}§")
                    fileWriter.append("email|${it.email}§")
                    fileWriter.append("nationalInsuranceNumber|${it.nationalInsuranceNumber}§")
                    fileWriter.append("birthDatePatient|${it.birthDatePatient}§")

                    fileWriter.append("lastMenstruation|${it.lastMenstruation}§")
                    fileWriter.append("crlDate|${it.crlDate}§")
                    fileWriter.append("crl|${it.crl}§")
                    fileWriter.append("birthDate|${it.birthDate}§")
                    fileWriter.append("isBirthDateCalculated|${it.isBirthDateCalculated}§")
                    fileWriter.append("note|${it.note}§")
                    fileWriter.append("isAllergiesCheck|${it.isAllergiesCheck}§")
                    fileWriter.append("allergies|${it.allergies}§")
                    fileWriter.append("isInterventionsCheck|${it.isInterventionsCheck}§")
                    fileWriter.append("interventions|${it.interventions}§")
                    fileWriter.append("isDiseasesCheck|${it.isDiseasesCheck}§")
                    fileWriter.append("diseases|${it.diseases}§")
                    fileWriter.append("menarca|${it.menarca}§")
                    fileWriter.append("noteMenarca|${it.noteMenarca}§")
                    fileWriter.append("cycles|${it.cycles}§")
                    fileWriter.append("spontaneousBirth|${it.spontaneousBirth}§")
                    fileWriter.append("spontaneousBirthNote|${it.spontaneousBirthNote}§")
                    fileWriter.append("caesareanSections|${it.caesareanSections}§")
                    fileWriter.append("caesareanSectionsNote|${it.caesareanSectionsNote}§")
                    fileWriter.append("abortions|${it.abortions}§")
                    fileWriter.append("abortionsNote|${it.abortionsNote}§")
                    fileWriter.append("ivg|${it.ivg}§")
                    fileWriter.append("ivgNote|${it.ivgNote}§")
                    fileWriter.append("pregnancyNote|${it.pregnancyNote}§")
                    fileWriter.append("isStemCellsInfo|${it.isStemCellsInfo}§")
                    fileWriter.append("isStemCellsDonor|${it.isStemCellsDonor}§")
                    fileWriter.append("isStemCellsStorage|${it.isStemCellsStorage}§")
                    // Only the type of kindChildbirth is written; a null kindChildbirth writes
                    // null.
                    fileWriter.append("kindChildbirth|${it.kindChildbirth?.type}§")
                    fileWriter.append("effectiveBirthDate|${it.effectiveBirthDate}§")
                    // The last field of each patient ends with ç instead of §, which marks the end
                    // of that patient's record.
                    fileWriter.append("birthNote|${it.birthNote}ç")
                }

                fileWriter.flush()
                fileWriter.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Old menstruation dates are millisecond timestamps; dividing by 1000 gives the seconds the
     * new period model takes, e.g. 1,600,000,000,123 ms becomes 1,600,000,000. A missing old
     * database counts as success.
     */
    private suspend fun migratePeriods(): Boolean {
        val periods = previousDatabase?.allDataDao?.getAllMenstruation() ?: return true
        periods.forEach {
            val seconds = (it.date / 1000).toInt()
            val period = ModelProvider.period(seconds)
            fertilityRepository.addPeriod(period)
        }

        return true
    }

    /**
     * Builds one pregnancy from the old pregnant state, starting on the latest stored period, so
     * it depends on migratePeriods having run first. PREGNANT yields an active pregnancy;
     * NOT_PREGNANT yields an ended one closed by an old birth record; any other state adds nothing
     * and still returns true. Both branches return false when no period exists, leaving
     * pregnancyStartDate null.
     */
    private suspend fun migratePregnancy(): Boolean {
        val pregnantSettings = variousSettings.pregnantSettings

        if (pregnantSettings.pregnantState == PregnantState.PREGNANT) {
            val lastPeriod = fertilityRepository.lastPeriod
            delay(500)
            if (lastPeriod == null) {
                return false
            }
            // Shared with the contraction, kick and weight passes, which keep only records dated
            // after this day.
            pregnancyStartDate = lastPeriod.date
            val pregnancy = ModelProvider.activePregnancy(
                startDateSeconds = lastPeriod.dateSeconds,
                startDateType = PregnancyDateType.LastPeriod,
                ecographyRedatingDays = pregnantSettings.redatingDays,
                type = PregnancyType.Single,
                nameFirstChild = pregnantSettings.childName
            )
            pregnancyRepository.addPregnancy(pregnancy)
        } else if (pregnantSettings.pregnantState == PregnantState.NOT_PREGNANT) {
            val lastPeriod = fertilityRepository.lastPeriod
            delay(500)
            if (lastPeriod == null) {
                return false
            }
            pregnancyStartDate = lastPeriod.date
            // Births are sorted ascending, so firstOrNull picks the earliest birth dated after the
            // start period, not the latest birth overall.
            val sortedChildbirths = previousDatabase?.allDataDao
                ?.getAllBirths()
                ?.sortedWith(
                    compareBy { it.date }
                )
            val lastChildbirth = sortedChildbirths
                ?.firstOrNull {
                    it.date.toLocalDateTime(false).toLocalDate().isAfter(pregnancyStartDate)
                }
            // Null when no birth follows the period; the pregnancy is then stored as ended with an
            // Unknown reason and no end date, which is exactly the record migratePregnancyV2 later
            // searches for.
            val endDateSeconds =
                lastChildbirth?.date?.toLocalDateTime(false)
                    ?.toLocalDate()
                    ?.toSeconds(false)
            // Old birth code 1 maps to Birth, 0 to Abortion, and anything else, including no
            // matching birth, to Unknown.
            val endReason = when (lastChildbirth?.birth) {
                1 -> PregnancyEndReason.Birth
                0 -> PregnancyEndReason.Abortion
                else -> PregnancyEndReason.Unknown
            }


            val pregnancy = ModelProvider.pregnancy(
                startDateSeconds = lastPeriod.dateSeconds,
                startDateType = PregnancyDateType.LastPeriod,
                ecographyRedatingDays = pregnantSettings.redatingDays,
                type = PregnancyType.Single,
                nameFirstChild = pregnantSettings.childName,
                ended = true,
                endedDateSeconds = endDateSeconds,
                endReason = endReason
            )

            pregnancyRepository.addPregnancy(pregnancy)
        }
        return true
    }

    /**
     * Acts only for NOT_PREGNANT; other states return true unchanged. It finds an ended pregnancy
     * stored without an end date, deletes it, and adds a replacement ending on the latest old
     * birth. The deletion comes just before the add, so the later false returns (no births, or a
     * pregnancy already ending that day) leave the record as it is.
     */
    private suspend fun migratePregnancyV2(): Boolean {
        val pregnantSettings = variousSettings.pregnantSettings

        // Sorted by start date so the firstOrNull searches below find the earliest matching
        // pregnancy.
        val currentPregnancies = pregnancyRepository.pregnancies
            .sortedWith(
                compareBy { it.startDate }
            )

        // Newest first, so firstOrNull below picks the latest period that precedes the end date.
        val periods = fertilityRepository.periods
            .sortedWith(
                compareByDescending { it.date }
            )

        if (pregnantSettings.pregnantState == PregnantState.NOT_PREGNANT) {
            val updatedPregnancy = currentPregnancies.firstOrNull { it.endReason != null && it.ended == true && it.endDateSeconds == null }
            if (updatedPregnancy == null) {
                return false
            }

            val latestChildbirth = previousDatabase?.allDataDao
                ?.getAllBirths()
                ?.maxByOrNull { it.date } ?: return false

            val lastChildbirth = latestChildbirth
            val endDate = lastChildbirth.date.toLocalDateTime(false).toLocalDate()
            // If a stored pregnancy already ends on that day, no second one is created.
            val pregnancyForDate = currentPregnancies.firstOrNull { it.endDate == endDate }
            if (pregnancyForDate != null) {
                return false
            }

            // Falls back to 280 days before the end date when no period precedes it.
            val periodForPregnancyStart =
                periods.firstOrNull { it.date.isBefore(endDate) }

            var pregnancyStartDate =
                periodForPregnancyStart?.date
                    ?: endDate.minusDays(AVERAGE_PREGNANCY_DURATION_DAYS.toLong())

            // Example: a period 300 days before the end gives 300, which is kept; a period 400
            // days before exceeds 350, so the start becomes end minus 280.
            val daysBetween =
                daysBetweenDates(pregnancyStartDate, endDate)

            // An implausibly long pregnancy falls back to a standard 280-day term
            if (daysBetween > 350) {
                pregnancyStartDate = endDate.minusDays(AVERAGE_PREGNANCY_DURATION_DAYS.toLong())
            }

            // Same birth-code mapping as in migratePregnancy.
            val endReason = when (lastChildbirth.birth) {
                1 -> PregnancyEndReason.Birth
                0 -> PregnancyEndReason.Abortion
                else -> PregnancyEndReason.Unknown
            }

            val pregnancy = ModelProvider.pregnancy(
                startDateSeconds = pregnancyStartDate.toSeconds(false),
                startDateType = PregnancyDateType.LastPeriod,
                ecographyRedatingDays = pregnantSettings.redatingDays,
                type = PregnancyType.Single,
                nameFirstChild = pregnantSettings.childName,
                ended = true,
                endedDateSeconds = endDate.toSeconds(false),
                endReason = endReason
            )

            pregnancyRepository.deletePregnancy(updatedPregnancy)
            pregnancyRepository.addPregnancy(pregnancy)

            return true
        } else {
            return true
        }
    }

    /**
     * Adds old contractions to the current pregnancy, each with forcePercentage 1, and returns
     * false when there is none. Each timestamp is shifted back and converted with toSeconds(true),
     * unlike the false used for day-based dates elsewhere. A contraction is kept only when its
     * date is strictly after pregnancyStartDate, so with that field null nothing is added yet true
     * is returned.
     */
    private suspend fun migrateContractions(): Boolean {
        val contractions = previousDatabase?.allDataDao?.getAllContractions()
        val pregnancy = pregnancyRepository.currentPregnancy
        delay(500)
        if (pregnancy == null) {
            return false
        }

        contractions?.forEach {
            // Old timestamps are shifted back by one hour, two in leap years
            val offset: Long = if (LocalDate.now().isLeapYear) {
                2
            } else {
                1
            }
            val date = it.date.toLocalDateTime(false).minusHours(offset)

            val contraction = ModelProvider.contraction(
                durationSeconds = it.duration,
                intensity = 1,
                dateSeconds = date.toSeconds(true),
                pregnancy = pregnancy
            )

            if (pregnancyStartDate?.isBefore(contraction.date) == true) {
                pregnancyRepository.addContraction(
                    pregnancy = pregnancy,
                    contraction = contraction
                )
            }
        }

        return true
    }

    /**
     * Each old row carries a count; repeat(count) creates that many Kick entries sharing the row's
     * shifted timestamp, so a row with count 3 gives three kicks at the same second and a count of
     * zero or less gives none. Kicks on or before pregnancyStartDate are dropped, and everything
     * is then written in one addKicks call through the spread array.
     */
    private suspend fun migrateKicks(): Boolean {
        val calci: List<OldKicks> = previousDatabase?.allDataDao?.getAllCalci() ?: emptyList()
        val pregnancy = pregnancyRepository.currentPregnancy
        delay(500)
        if (pregnancy == null) {
            return false
        }


        val kicksLists: List<List<Kick>> = calci.map { calcio ->
            val kicks = mutableListOf<Kick>()
            repeat(calcio.count) {
                val offset: Long = if (LocalDate.now().isLeapYear) {
                    2
                } else {
                    1
                }

                val date = calcio.date.toLocalDateTime(false).minusHours(offset).toSeconds(true)

                val kick = ModelProvider.kick(dateTimeSeconds = date)
                if (pregnancyStartDate?.isBefore(kick.date) == true) {
                    kicks.add(kick)
                }
            }
            kicks
        }

        val allKicks = kicksLists.flatten()

        // An empty list still produces one addKicks call, with no kicks.
        pregnancyRepository.addKicks(
            pregnancy = pregnancy,
            kicks = allKicks.toTypedArray()
        )
        return true
    }

    /**
     * Unlike the other pregnancy-bound passes, this one does not stop when there is no current
     * pregnancy; the value read is passed to addWeight as it is. Each weight goes through round
     * with 1 and gets the same hour offset as contractions.
     */
    private suspend fun migrateWeights(): Boolean {
        val weights = previousDatabase?.allDataDao?.getAllWeight() ?: emptyList()
        val pregnancy = pregnancyRepository.currentPregnancy
        delay(500)

        weights.forEach {
            val offset: Long = if (LocalDate.now().isLeapYear) {
                2
            } else {
                1
            }
            val date = it.date.toLocalDateTime(false).minusHours(offset)

            val weight = ModelProvider.weight(
                value = it.weight.round(1),
                dateSeconds = date.toSeconds(true)
            )

            // Weights on or before the start day are skipped, as are all of them when
            // pregnancyStartDate is null.
            if (pregnancyStartDate?.isBefore(weight.date) == true) {
                weightsRepository.addWeight(pregnancy, weight)
            }
        }

        return true
    }

    /**
     * Every old hydration entry is added with its count, its timestamp reduced to the seconds of
     * its day; no pregnancy filter applies.
     */
    private suspend fun migrateHydration(): Boolean {
        val hydrations = previousDatabase?.allDataDao?.getAllHydration() ?: emptyList()

        hydrations.forEach {
            val hydration = ModelProvider.hydration(
                glasses = it.count,
                daySeconds = it.dateTimestamp.toLocalDate().toSeconds(false)
            )
            hydrationRepository.addHydration(hydration)
        }

        return true
    }

    /**
     * Each old row's comma-separated mood names become a set of new numeric ids, one moods record
     * per row. The set collapses names that share an id, e.g. two names that both map to 3 give a
     * single entry. Names are matched exactly without trimming, unknown ones map to 6, and a blank
     * string yields an empty list that is still stored for that day.
     */
    private suspend fun migrateMoods(): Boolean {
        val moods = previousDatabase?.allDataDao?.getAllMoods() ?: emptyList()

        moods.forEach {
            val registeredMoods =
                when {
                    it.moodsString.isBlank() -> emptyList<String>()
                    it.moodsString.contains(',') -> it.moodsString.split(',')
                    else -> listOf(it.moodsString)
                }

            val moodTypes = mutableSetOf<Long>()

            // Old mood names are mapped to the new mood ids
            registeredMoods.forEach { moodString ->
                val moodType =
                    when (moodString) {
                        "arrabbiata" -> 4L
                        "felice" -> 1L
                        "affamata" -> 2L
                        "nausea" -> 3L
                        "stipsi" -> 3L
                        "assonnata" -> 5L
                        "crampi" -> 10L
                        "diarrea" -> 3L
                        "scherzo" -> 9L
                        "insonne" -> 8L
                        "addominali" -> 10L
                        "triste" -> 13L
                        "ansia" -> 8L
                        "lacrime" -> 13L
                        "brufoli" -> 13L
                        "amore" -> 11L
                        "mastodia" -> 10L
                        "ritenzione" -> 8L
                        "depressa" -> 14L
                        "scioccata" -> 12L
                        else -> 6L
                    }

                moodTypes.add(moodType)
            }


            val moods =
                ModelProvider.moods(
                    daySeconds = it.date.toSeconds(false),
                    moodsIds = moodTypes.toList()
                )

            moodsRepository.setMoods(moods)
        }

        return true
    }

    /**
     * Old rows hold only a date, so each becomes a record for that day with fixed flags: orgasm
     * true, the other three false.
     */
    private suspend fun migrateSexualRelations(): Boolean {
        val sexualRelations =
            previousDatabase?.allDataDao?.getAllSexualRelations() ?: emptyList()

        sexualRelations.forEach {
            val sexualRelation = ModelProvider.sexualRelation(
                daySeconds = it.date.toSeconds(false),
                condom = false,
                desire = true,
                unprotected = false,
                masturbation = false
            )
            sexualRelationsRepository.setSexualRelation(sexualRelation)
        }

        return true
    }

    /**
     * Runs the gap-filling passes in order with one-second pauses. Pregnancy comes before
     * contractions because migrateMissingContractions needs pregnancyStartDate, which
     * migrateMissingPregnancy may set. Each step's Boolean result is ignored, so a false never
     * stops the later steps.
     */
    private suspend fun migrateMissingData(): Boolean {
        migrateMissingPeriods()
        delay(1000)
        migrateMissingPregnancy()
        delay(1000)
        migrateMissingContractions()
        delay(1000)
        migrateMissingMoods()
        delay(1000)
        migrateMissingSexualRelations()

        return true
    }

    /**
     * Adds each old period whose seconds value, computed as in migratePeriods, matches no stored
     * period's dateSeconds. Add failures are only logged together with the user id, which is null
     * when there is no user; the method returns true even when the old database is absent.
     */
    private suspend fun migrateMissingPeriods(): Boolean {
        val allPeriods = previousDatabase?.allDataDao?.getAllMenstruation()
        val savedPeriods = fertilityRepository.periods
        val user = userRepository.user

        val userId = user?.id

        if (allPeriods == null) {
            return true
        }

        for (period in allPeriods) {
            val periodSeconds = (period.date / 1000).toInt()
            if (savedPeriods.none { it.dateSeconds == periodSeconds }) {
                val periodToRegister = ModelProvider.period(periodSeconds)
                fertilityRepository.addPeriod(periodToRegister)
                    .failure { Log.w("MigrationManager", "Period migration failed for user $userId: $it") }
            }
        }

        return true
    }

    /**
     * Acts only for PREGNANT. allPregnancies is filled from getAllMenstruation, so the start is
     * the newest old period in seconds; it returns false when there are none. It sets
     * pregnancyStartDate to that day, then returns true without adding when a stored pregnancy
     * already starts at that exact second.
     */
    private suspend fun migrateMissingPregnancy(): Boolean {
        val pregnantSettings = variousSettings.pregnantSettings
        val user = userRepository.user

        val userId = user?.id

        if (pregnantSettings.pregnantState != PregnantState.PREGNANT) {
            return true
        }

        val allPregnancies = previousDatabase?.allDataDao?.getAllMenstruation() ?: emptyList()

        val lastPregnancySeconds =
            allPregnancies.maxByOrNull { it.date }?.date?.let { (it / 1000).toInt() }
                ?: return false

        // Set before the add call and kept even when the add fails.
        pregnancyStartDate = lastPregnancySeconds.toLocalDate(false)

        val savedPregnancies = pregnancyRepository.pregnancies
        if (savedPregnancies.any { it.startDateSeconds == lastPregnancySeconds }) {
            return true
        }

        val pregnancyToRegister = ModelProvider.activePregnancy(
            startDateSeconds = lastPregnancySeconds,
            startDateType = PregnancyDateType.LastPeriod,
            ecographyRedatingDays = pregnantSettings.redatingDays,
            type = PregnancyType.Single,
            nameFirstChild = pregnantSettings.childName
        )

        pregnancyRepository.addPregnancy(pregnancyToRegister)
            .failure { Log.w("MigrationManager", "Pregnancy migration failed for user $userId: $it") }

        return true
    }

    /**
     * Needs pregnancyStartDate and a stored pregnancy starting on exactly that day; otherwise it
     * returns false. Each old contraction is shifted and converted as in migrateContractions, then
     * added only when no stored contraction has the same seconds value and its date falls after
     * the start day.
     */
    private suspend fun migrateMissingContractions(): Boolean {
        if (pregnancyStartDate == null) return false

        val contractions = previousDatabase?.allDataDao?.getAllContractions() ?: return false
        val pregnancy =
            pregnancyRepository.pregnancies.firstOrNull { it.startDate.isEqual(pregnancyStartDate) }
                ?: return false
        val savedContractions = pregnancyRepository.contractions
        val user = userRepository.user

        val userId = user?.id

        contractions.forEach {
            val offset: Long = if (LocalDate.now().isLeapYear) {
                2
            } else {
                1
            }
            val date = it.date.toLocalDateTime(false).minusHours(offset).toSeconds(true)

            // Compares exact seconds against every stored contraction returned by getContractions,
            // not only those linked to this pregnancy.
            if (savedContractions.none { contraction -> contraction.dateSeconds == date }) {
                val contraction = ModelProvider.contraction(
                    durationSeconds = it.duration,
                    intensity = 1,
                    dateSeconds = date,
                    pregnancy = pregnancy
                )

                if (pregnancyStartDate?.isBefore(contraction.date) == true) {
                    pregnancyRepository.addContraction(
                        pregnancy = pregnancy,
                        contraction = contraction
                    ).failure { failure ->
                        Log.w("MigrationManager", "Contraction migration failed for user $userId: $failure")
                    }
                }

            }

        }

        return true
    }

    /**
     * Uses the same name-to-id mapping as migrateMoods, but writes a day only when no stored moods
     * entry has the same daySeconds, so days already saved are never overwritten. The two mapping
     * tables are separate copies and must be edited together to give the same ids.
     */
    private suspend fun migrateMissingMoods(): Boolean {
        val moods = previousDatabase?.allDataDao?.getAllMoods() ?: return false
        val savedMoods = moodsRepository.moods
        val user = userRepository.user

        val userId = user?.id

        moods.forEach {
            val registeredMoods =
                when {
                    it.moodsString.isBlank() -> emptyList<String>()
                    it.moodsString.contains(',') -> it.moodsString.split(',')
                    else -> listOf(it.moodsString)
                }

            val moodTypes = mutableSetOf<Long>()

            registeredMoods.forEach { moodString ->
                val moodType =
                    when (moodString) {
                        "arrabbiata" -> 4L
                        "felice" -> 1L
                        "affamata" -> 2L
                        "nausea" -> 3L
                        "stipsi" -> 3L
                        "assonnata" -> 5L
                        "crampi" -> 10L
                        "diarrea" -> 3L
                        "scherzo" -> 9L
                        "insonne" -> 8L
                        "addominali" -> 10L
                        "triste" -> 13L
                        "ansia" -> 8L
                        "lacrime" -> 13L
                        "brufoli" -> 13L
                        "amore" -> 11L
                        "mastodia" -> 10L
                        "ritenzione" -> 8L
                        "depressa" -> 14L
                        "scioccata" -> 12L
                        else -> 6L
                    }

                moodTypes.add(moodType)
            }


            val day = it.date.toSeconds(false)
            // Old days that already exist keep their stored moods even when the old names would
            // map to different ids.
            if (savedMoods.none { m -> m.daySeconds == day }) {
                val savedMood = ModelProvider.moods(
                    daySeconds = day,
                    moodsIds = moodTypes.toList()
                )


                moodsRepository.setMoods(savedMood)
                    .failure { failure ->
                        Log.w("MigrationManager", "Moods migration failed for user $userId: $failure")
                    }

            }
        }

        return true
    }

    /**
     * Adds a relation for each old day that has no stored record with the same daySeconds, using
     * the same fixed flags as migrateSexualRelations; failures are only logged.
     */
    private suspend fun migrateMissingSexualRelations(): Boolean {
        val sexualRelations =
            previousDatabase?.allDataDao?.getAllSexualRelations() ?: return false

        val savedRelations = sexualRelationsRepository.sexualRelations
        val user = userRepository.user

        val userId = user?.id

        sexualRelations.forEach {
            val day = it.date.toSeconds(false)
            if (savedRelations.none { r -> r.daySeconds == day }) {
                val sexualRelation = ModelProvider.sexualRelation(
                    daySeconds = day,
                    condom = false,
                    desire = true,
                    unprotected = false,
                    masturbation = false
                )
                sexualRelationsRepository.setSexualRelation(sexualRelation)
                    .failure { failure ->
                        Log.w("MigrationManager", "Sexual relation migration failed for user $userId: $failure")
                    }
            }
        }

        return true
    }
}
