/*
 * Keeps the pregnancy settings being edited in memory, fills them from the repository's current
 * pregnancy each time the screen resumes, and writes them back when the screen pauses or the user
 * reports a birth or ends the pregnancy. The screen assigns the callback properties to receive
 * restored values and loading state. The action methods only update fields, and savePregnancy
 * compares those fields with the stored record before editing it. Notification and theme settings
 * go straight to preferences. The closing flag, set before navigating away, stops paused from
 * saving again.
 */
package com.norleria.business.logic.pregnancy

import com.norleria.business.actions.pregnancy.PregnancySettingsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.baby.PregnancyToBabyScreen
import com.norleria.business.screens.pregnancy.PregnancySettingsScreen
import com.norleria.business.screens.status.change.PregnancyToFertilityScreen
import com.norleria.business.utils.ImNotifications
import com.norleria.commons.delayMillis
import com.norleria.commons.toSeconds
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class PregnancySettingsViewModel : AbsViewModel<PregnancySettingsScreen>(),
    PregnancySettingsActions {

    private val pregnancyRepository: PregnancyRepository by inject()
    private val preferences: Preferences by inject()

    /**
     * These hold unsaved edits and stay null until resumed finds a current pregnancy.
     */
    private var pregnancyType: PregnancyType? = null
    private var genre: ChildGenre? = null
    private var name1: String? = null
    private var name2: String? = null
    private var ecographyRedating: Int? = null
    var fixedDeliveryDate: LocalDate? = null

    /**
     * The initial value is read once at construction, and the setter stores the new value before
     * rescheduling status notifications and updating the backing field.
     */
    var monthNotification: Boolean = preferences.get("im_prefs_notifications_month_notification", true)
        set(value) {
            preferences.put("im_prefs_notifications_month_notification", value)
            ImNotifications.updateStatusNotificationsSchedule()
            field = value
        }
    var quarterNotification: Boolean = preferences.get("im_prefs_notifications_quarter_notification", true)
        set(value) {
            preferences.put("im_prefs_notifications_quarter_notification", value)
            ImNotifications.updateStatusNotificationsSchedule()
            field = value
        }

    // Always read back from the stored preference
    var theme: Int = preferences.get("im_prefs_pregnancy_theme", 0)
        get() = preferences.get("im_prefs_pregnancy_theme", 0)
        set(value) {
            preferences.put("im_prefs_pregnancy_theme", value)
            field = value
        }

    /**
     * These callbacks default to no-ops, so resumed and savePregnancy can call them before the
     * screen assigns real handlers.
     */
    var restoreTypes: (type: PregnancyType?, genre: ChildGenre?) -> Unit = { _, _ -> }
    var namesChanged: (name1: String?, name2: String?) -> Unit = { _, _ -> }
    var ecographyRedatingChanged: (days: Int?) -> Unit = { }
    var fixedDeliveryDateChanged: (date: LocalDate?) -> Unit = { }
    var themeChanged: (theme: Int) -> Unit = { }

    /**
     * This receives true when an edit starts being written and false after the one-second delay
     * that follows it.
     */
    var loadingChanged: (loading: Boolean) -> Unit = { }

    /**
     * Once closing is true, paused skips saving; gaveBirth and endPregnancy set it only after
     * their save has finished.
     */
    private var closing = false

    override fun resumed() {
        super.resumed()

        val pregnancy = pregnancyRepository.currentPregnancy

        // With no current pregnancy nothing is restored, so the fields keep whatever values they
        // already had.
        if (pregnancy != null) {
            pregnancyType = pregnancy.pregnancyType
            genre = pregnancy.childGenre
            restoreTypes(pregnancyType, genre)
            name1 = pregnancy.nameFirstChild
            name2 = pregnancy.nameSecondChild
            namesChanged(name1, name2)
            ecographyRedating = pregnancy.ecographyRedatingDays
            ecographyRedatingChanged(ecographyRedating)
            fixedDeliveryDate = pregnancy.fixedDeliveryDate
            fixedDeliveryDateChanged(fixedDeliveryDate)
            // The theme comes from preferences rather than from the pregnancy record.
            themeChanged(theme)
        }
    }

    override fun paused() {
        super.paused()

        if (!closing) {
            savePregnancy()
        }
    }

    override fun type(pregnancyType: PregnancyType?) {
        this.pregnancyType = pregnancyType
    }

    override fun sex(genre: ChildGenre?) {
        this.genre = genre
    }

    override fun name1(name: String) {
        name1 = name
    }

    override fun name2(name: String) {
        name2 = name
    }

    override fun ecographyRedating(days: Int) {
        ecographyRedating = days
    }

    override fun forceDeliveryDate(date: LocalDate?) {
        fixedDeliveryDate = date
    }

    override fun gaveBirth() {
        savePregnancy {
            closing = true
            replace(PregnancyToBabyScreen())
        }
    }

    override fun endPregnancy() {
        savePregnancy {
            closing = true
            replace(PregnancyToFertilityScreen())
        }
    }

    /**
     * The work is launched in GlobalScope on the IO dispatcher, so it is not tied to the screen's
     * lifetime, and loadedAction is called from that coroutine.
     */
    override fun savePregnancy(loadedAction: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Names are normalized before comparing, so a Single pregnancy with name2 "Ana" is
            // saved with name2 "", and a null genre clears both names.
            if (pregnancyType == PregnancyType.Single) name2 = ""
            if (genre == null) {
                name1 = ""
                name2 = ""
            }
            // Local snapshots keep the comparison and the copy on the same values even if an
            // action method changes a field while this runs.
            val type = pregnancyType
            val sex = genre
            val name1 = name1
            val name2 = name2
            val fixedDeliveryDate = fixedDeliveryDate
            // The date is compared in seconds because the stored pregnancy holds
            // fixedDeliveryDateSeconds.
            val fixedDeliveryDateSeconds = fixedDeliveryDate?.toSeconds(false)
            val ecographyRedating = ecographyRedating
            val pregnancy = pregnancyRepository.currentPregnancy
            // Only write when something differs from the stored pregnancy
            if (pregnancy?.nameFirstChild != name1 ||
                pregnancy?.nameSecondChild != name2 ||
                pregnancy?.pregnancyType != type ||
                pregnancy?.childGenre != sex ||
                pregnancy?.fixedDeliveryDateSeconds != fixedDeliveryDateSeconds ||
                pregnancy?.ecographyRedatingDays != ecographyRedating
            ) {
                loading()
                // The copy keeps every other field of the stored pregnancy and replaces only the
                // six edited ones.
                pregnancy?.copy(
                    pregnancyType = type,
                    childGenre = sex,
                    nameFirstChild = name1,
                    nameSecondChild = name2,
                    fixedDeliveryDateSeconds = fixedDeliveryDateSeconds,
                    ecographyRedatingDays = ecographyRedating
                )?.let { edited ->
                    pregnancyRepository.editPregnancy(edited).either({
                        // Success and failure both wait 1000 ms, then run loadedAction and clear
                        // loading, so navigation happens whatever the edit result.
                        delayMillis(1000L) {
                            loadedAction()
                            loaded()
                        }
                    }, {
                        delayMillis(1000L) {
                            loadedAction()
                            loaded()
                        }
                    })
                }
            } else {
                // When nothing differs, loadedAction runs at once and no loading state is shown.
                loadedAction()
            }
        }
    }

    override fun close() {
        // Setting closing before back means the following pause discards any edits that were not
        // yet saved.
        closing = true
        back()
    }

    private fun loading() {
        loadingChanged(true)
    }

    private fun loaded() {
        loadingChanged(false)
    }
}
