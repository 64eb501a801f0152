/*
 * Reads the current pregnancy from the repository and pushes formatted values to the pregnancy
 * screen through callback properties. On resume it refreshes every value once, refreshes again
 * whenever the observed current pregnancy changes, applies the saved theme, and starts the
 * month-text version check. Pausing removes the observer, so resumed and paused calls must pair.
 * Three month-keyed string maps are rebuilt on each refresh and serve both the private getters and
 * the public lookups. Navigation actions open the 3D fetus, settings and month info screens, or
 * launch a URL.
 */
package com.norleria.business.logic.pregnancy

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.actions.pregnancy.PregnancyActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.FetusLoadScreen
import com.norleria.business.screens.pregnancy.PregnancyScreen
import com.norleria.business.screens.pregnancy.PregnancySettingsScreen
import com.norleria.business.screens.status.MonthInfoScreen
import com.norleria.commons.daysBetweenDates
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.PregnancyRepository
import com.norleria.data.R
import com.norleria.data.TextsRepository
import com.norleria.data.VersioningRepository
import com.norleria.data.string
import com.norleria.models.domain.pregnancy.FetusSize
import com.norleria.models.domain.status.PregnancyMonthText
import com.norleria.models.enums.PregnancyTheme
import com.norleria.models.enums.PregnancyWeekTextPregnancyType
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import kotlin.math.abs

class PregnancyViewModel : AbsViewModel<PregnancyScreen>(), PregnancyActions {

    private val pregnancyRepository: PregnancyRepository by inject()
    private val preferences: Preferences by inject()
    private val resources: Resources by inject()
    private val textsRepository: TextsRepository by inject()
    private val versioningRepository: VersioningRepository by inject()

    /**
     * These maps are first built at construction and then rebuilt in updateAll, so lookups before
     * the first resume reflect repository state at construction time.
     */
    private var pregnancyWeeksDaysMap = generateWeeksDaysMap()
    private var pregnancyElapsedWeeksDaysMap = generateElapsedWeeksDaysMap()
    private var pregnancyMonthsMap = generateMonthsMap()

    val spaceName = "gravidanza"

    /**
     * Every callback defaults to a no-op until the screen assigns it, and updateAll invokes them
     * in a fixed order.
     */
    var pregnantSinceChanged: (days: Int) -> Unit = {}
    var birthDateChanged: (fixedDeliveryDate: Boolean, birthDate: LocalDate) -> Unit = { _, _ -> }
    var birthRemainingDaysChanged: (appendTextResource: Int, remainingDays: Int) -> Unit = { _, _ -> }
    var pregnancyTypeChanged: (pregnancyType: String) -> Unit = {}
    var weekChanged: (week: String) -> Unit = {}
    var childNamesChanged: (childNames: String) -> Unit = {}
    var currentPregnancyMonthChanged: (string: String) -> Unit = {}
    var currentPregnancyMonthCoercedChanged: (string: String) -> Unit = {}
    var currentPregnancyWeeksDaysChanged: (string0: String, string1: String) -> Unit = { _, _ -> }
    var pregnancyMainDataChanged: (pregnancyMonth: Int, twins: Boolean) -> Unit = { _, _ -> }
    var fetusSizeChanged: (fetusSize: FetusSize?, twins: Boolean) -> Unit = { _, _ -> }
    var themeChanged: (theme: PregnancyTheme) -> Unit = {}
    var currentMonthTextChanged: (pregnancyMonthText: PregnancyMonthText?) -> Unit = {}

    private fun getPregnancyType(): String {
        return when(pregnancyRepository.twins) {
            true -> resources.getString(R.string.im_pregnancy_type_twins)
            false -> resources.getString(R.string.im_pregnancy_type_single)
        }
    }

    /**
     * The months map has keys 1 up to the larger of 9 and monthsInPregnancy, so a month above 9
     * still finds a label, while 0 or less yields the empty string.
     */
    private fun getCurrentPregnancyMonth(): String {
        return pregnancyMonthsMap[pregnancyRepository.monthsInPregnancy] ?: ""
    }

    /**
     * Coercion keeps the label in range, so a monthsInPregnancy of 0 shows month 1 and 10 shows
     * month 9.
     */
    private fun getCurrentPregnancyCoercedMonth(): String {
        return pregnancyMonthsMap[pregnancyRepository.monthsInPregnancy.coerceIn(1..9)] ?: ""
    }

    /**
     * The weeks-days map only has keys 1 to 9, hence the coercion here.
     */
    private fun getCurrentPregnancyWeeksDays(): String {
        return pregnancyWeeksDaysMap[pregnancyRepository.monthsInPregnancy.coerceIn(1..9)] ?: ""
    }

    /**
     * Every entry of the elapsed map holds the same gestational age text, so the key only decides
     * between that text and the empty string.
     */
    private fun getCurrentPregnancyElapsedWeeksDays(): String {
        return pregnancyElapsedWeeksDaysMap[pregnancyRepository.monthsInPregnancy] ?: ""
    }

    /**
     * With no current pregnancy the result is the empty string.
     */
    private fun getChildNames(): String {
        val nameSeparator = resources.getString(R.string.im_pregnancy_name_separator)
        return pregnancyRepository.currentPregnancy?.getAllNames(nameSeparator) ?: ""
    }

    override fun resumed() {
        super.resumed()

        // Runs once immediately so the screen has values before the observable emits anything.
        updateAll()

        pregnancyRepository.currentPregnancyObservable.observe(this) {
            updateAll()
        }

        // The theme is stored as an integer type with a default of 0 and mapped through
        // PregnancyTheme.fromType.
        preferences
            .get<Int>("im_prefs_pregnancy_theme", 0)!!
            .let { themeType -> themeChanged(PregnancyTheme.fromType(themeType)) }

        // The listener is registered before the version check starts so that texts delivered as a
        // result of the check reach the screen.
        textsRepository.pregnancyMonthTextsChanged = {
            currentMonthTextChanged(getPregnancyMonthText())
        }

        versioningRepository.checkPregnancyMonthTextsVersion()
    }

    override fun paused() {
        super.paused()

        // Without this removal, pregnancy updates would keep reaching a paused screen.
        pregnancyRepository.currentPregnancyObservable.remove(this)
        textsRepository.pregnancyMonthTextsChanged = {}
    }

    override fun open3d() {
        // weeksInPregnancy is shown one higher, as in weekChanged, and the result is clamped to
        // 5..40, so 3 opens week 5 and 20 opens week 21.
        navigate(FetusLoadScreen((pregnancyRepository.weeksInPregnancy + 1).coerceIn(5..40)))
    }

    override fun settings() {
        navigate(PregnancySettingsScreen())
    }

    override fun ad(url: String) {
        // An empty URL is ignored; any other is opened with a view intent.
        if (url.isNotEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).let(::launchIntent)
        }
    }

    override fun info() {
        navigate(MonthInfoScreen())
    }

    /**
     * Unlike the private getters, these lookups return null for months outside the map instead of
     * the empty string.
     */
    fun pregnancyMonthString(month: Int): String? {
        return pregnancyMonthsMap[month]
    }

    fun pregnancyWeeksDaysString(month: Int): String? {
        return pregnancyWeeksDaysMap[month]
    }

    private fun updateAll() {
        // The maps are rebuilt first because the getters below read them and because their day
        // counts depend on today's date.
        pregnancyWeeksDaysMap = generateWeeksDaysMap()
        pregnancyElapsedWeeksDaysMap = generateElapsedWeeksDaysMap()
        pregnancyMonthsMap = generateMonthsMap()

        pregnancyRepository.daysRemainingToBirth.let { remainingDays ->
            when {
                // Zero counts as remaining; a negative count selects the over-end text with its
                // absolute value, so -3 is shown as 3 days over.
                remainingDays >= 0 -> birthRemainingDaysChanged(
                    R.string.im_pregnancy_bottom_menu_remaining_days,
                    remainingDays
                )
                else -> birthRemainingDaysChanged(
                    R.string.im_pregnancy_bottom_menu_over_end,
                    abs(remainingDays)
                )
            }
        }

        // True only when the current pregnancy carries a fixed delivery date.
        val fixedDeliveryDate = pregnancyRepository.currentPregnancy?.fixedDeliveryDate != null
        val allegedBirthDate = pregnancyRepository.allegedBirthDate

        pregnantSinceChanged(pregnancyRepository.daysInPregnancy)

        // When no alleged birth date exists, birthDateChanged is not called and the screen keeps
        // whatever it showed before.
        allegedBirthDate
            ?.let { birthDate ->
                birthDateChanged(fixedDeliveryDate, birthDate)
            }

        pregnancyTypeChanged(getPregnancyType())
        // A weeksInPregnancy of 12 is shown as week 13.
        weekChanged(resources.getString(R.string.im_pregnancy_week, pregnancyRepository.weeksInPregnancy + 1))

        childNamesChanged(getChildNames())

        currentPregnancyMonthCoercedChanged(getCurrentPregnancyCoercedMonth())

        currentPregnancyMonthChanged(getCurrentPregnancyMonth())
        currentPregnancyWeeksDaysChanged(getCurrentPregnancyWeeksDays(), getCurrentPregnancyElapsedWeeksDays())
        pregnancyMainDataChanged(pregnancyRepository.monthsInPregnancy, pregnancyRepository.twins)
        fetusSizeChanged(pregnancyRepository.fetusSize, pregnancyRepository.twins)
    }

    /**
     * For months 1 to 9, the current month shows the gestational age text; other months show a day
     * count where a positive value selects the ended text, a negative value selects the will-start
     * text formatted with the sign flipped, for example -4 shown as 4, and zero gives an empty
     * string.
     */
    private fun generateWeeksDaysMap(): MutableMap<Int, String> = mutableMapOf<Int, String>().also { map ->
        val today = LocalDate.now()
        (1..9).forEach { month ->
            val monthStart = pregnancyRepository.monthsMap[month]?.first
            val monthEnd = pregnancyRepository.monthsMap[month]?.second
            // Past and current months are measured from their end, future months from their start
            val remainingDays = daysBetweenDates(if(month <= pregnancyRepository.monthsInPregnancy) monthEnd else monthStart, today)
            val gestationalAge = pregnancyRepository.gestationalAge

            val weeksDays = when {
                month == pregnancyRepository.monthsInPregnancy -> gestationalAge?.string(resources) ?: ""
                remainingDays > 0 -> resources.getQuantityString(R.plurals.im_pregnancy_month_ended, remainingDays, remainingDays)
                remainingDays < 0 -> resources.getQuantityString(R.plurals.im_pregnancy_month_will_start, -remainingDays, -remainingDays)
                else -> ""
            }

            map[month] = weeksDays
        }
    }

    /**
     * The range reaches past 9 when monthsInPregnancy does, so 10 produces keys 1 to 10.
     */
    private fun generateElapsedWeeksDaysMap(): MutableMap<Int, String> = mutableMapOf<Int, String>().also { map ->
        (1..9.coerceAtLeast(pregnancyRepository.monthsInPregnancy)).forEach { month ->
            val gestationalAge = pregnancyRepository.gestationalAge

            val weeksDays = gestationalAge?.string(resources) ?: ""

            map[month] = weeksDays
        }
    }

    /**
     * Each label is the month resource formatted with its own month number, using the same
     * extended range as the elapsed map.
     */
    private fun generateMonthsMap(): MutableMap<Int, String> = mutableMapOf<Int, String>().also { map ->
        (1..9.coerceAtLeast(pregnancyRepository.monthsInPregnancy)).forEach { month ->
            map[month] = resources.getString(R.string.im_pregnancy_month, month)
        }
    }

    /**
     * overrideMonth lets callers ask for a month other than the current one, while the twin flag
     * of the repository always chooses the pregnancy type; the result is null when no text or more
     * than one text matches.
     */
    fun getPregnancyMonthText(overrideMonth: Int? = null): PregnancyMonthText? {
        val month = overrideMonth ?: pregnancyRepository.monthsInPregnancy
        val pregnancyType = if (pregnancyRepository.twins) {
            PregnancyWeekTextPregnancyType.Twin
        } else {
            PregnancyWeekTextPregnancyType.Single
        }

        val pregnancyMonthTexts = textsRepository.pregnancyMonthTexts

        // Only an unambiguous match is returned
        return pregnancyMonthTexts.singleOrNull {
            // The stored month is converted with toInt before comparison.
            it.month.toInt() == month && it.pregnancyType == pregnancyType
        }
    }

    fun logError(exception: ClassCastException) {
        // Records a new Throwable with a fixed message that carries the given exception as its
        // cause.
        FirebaseCrashlytics.getInstance().recordException(
            Throwable("Cannot cast BottomPregnancyMenuLayout as ViewGroup", exception))
    }
}
