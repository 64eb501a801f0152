/*
 * Reads cycle, notification, pregnancy, suitcase, chat and profile settings from the DATA and
 * DATA2 preference files into the Old settings models. Every missing key gets a fixed default.
 * Enum codes go through fromInt, with a fallback constant when a code is not recognised. Suitcase
 * ids are spread across seven language-specific keys and are joined in order. cleanData empties
 * both files, including the login and pressure entries in DATA2, so it has to run after every
 * reader is finished.
 */
package com.norleria.imamma.migration.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.norleria.imamma.AVERAGE_LUTEAL_PHASE_DURATION_DAYS
import com.norleria.imamma.AVERAGE_MENSES_DURATION_DAYS
import com.norleria.imamma.AVERAGE_PERIOD_DURATION_DAYS
import com.norleria.imamma.migration.sharedpreferences.models.OldChatSettings
import com.norleria.imamma.migration.sharedpreferences.models.OldFemaleCycleSettings
import com.norleria.imamma.migration.sharedpreferences.models.OldNotificationsSettings
import com.norleria.imamma.migration.sharedpreferences.models.OldPregnantSettings
import com.norleria.imamma.migration.sharedpreferences.models.OldSuitecaseSettings
import com.norleria.imamma.migration.sharedpreferences.models.enums.Contraceptive
import com.norleria.imamma.migration.sharedpreferences.models.enums.PregnantState
import com.norleria.imamma.migration.sharedpreferences.repository.OldSettingsDataSource
import java.util.Locale

internal class OldSettingsPreferencesImpl(context: Context) : OldSettingsDataSource {

    private val dataSharedPreferences: SharedPreferences =
        context.getSharedPreferences(DATA_SHAREDPREFS_NAME, Context.MODE_PRIVATE)

    private val themesSharedPreferences: SharedPreferences =
        context.getSharedPreferences(DATA2_SHAREDPREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Captured once at construction. Suitcase keys embed this language code, so a later locale
     * change is not seen, and ids stored under another language are not read.
     */
    private val lang: String = Locale.getDefault().language

    /**
     * Defaults for missing keys are: luteal phase 14, auto mode true, cycle 28 and menstruation 5.
     * A contraceptive code that fromInt rejects becomes NONE.
     */
    override val femaleCycleSettings get() = OldFemaleCycleSettings(
        lutealPhase = dataSharedPreferences.getInt(
            LUTEALPHASE_SHAREDPREFS_NAME,
            AVERAGE_LUTEAL_PHASE_DURATION_DAYS
        ),
        autoMode = dataSharedPreferences.getBoolean(
            CYCLE_AUTOMODE_SHAREDPREFS_NAME,
            true
        ),
        cycleDaysDuration = dataSharedPreferences.getInt(CYCLE_DURATION_SHAREDPREFS_NAME, AVERAGE_PERIOD_DURATION_DAYS),
        menstruationDaysDuration = dataSharedPreferences.getInt(
            MENSTRUATION_DURATION_SHAREDPREFS_NAME,
            AVERAGE_MENSES_DURATION_DAYS
        ),
        contraceptive = Contraceptive.fromInt(
            dataSharedPreferences.getInt(
                CONTRACEPTIVE_SHAREDPREFS_NAME,
                Contraceptive.NONE.type
            )
        ) ?: Contraceptive.NONE

    )

    /**
     * Each notification flag defaults to true when its key is absent.
     */
    override val notificationsSettings get() = OldNotificationsSettings(
        nextMenstruation = dataSharedPreferences.getBoolean(
            MENSTRUATION_NOTIFICATION_SHAREDPREFS_NAME, true
        ),
        fertility = dataSharedPreferences.getBoolean(
            FERTILITY_NOTIFICATION_SHAREDPREFS_NAME, true
        ),
        ovulation = dataSharedPreferences.getBoolean(
            OVULATION_NOTIFICATION_SHAREDPREFS_NAME,
            true
        ),
        monthNotification = dataSharedPreferences.getBoolean(
            MONTH_NOTIFICATION_SHAREDPREFS_NAME,
            true
        )
    )

    /**
     * A state code that fromInt does not recognise falls back to NOT_PREGNANT. Redating defaults
     * to 0 and the child name to an empty string.
     */
    override val pregnantSettings get() = OldPregnantSettings(
        pregnantState = PregnantState.fromInt(
            dataSharedPreferences.getInt(
                PREGNANTSTATE_SHAREDPREFS_NAME,
                PregnantState.NOT_SELECTED.type
            )
        ) ?: PregnantState.NOT_PREGNANT,
        redatingDays = dataSharedPreferences.getInt(
            REDATING_DAYS_SHAREDPREFS_NAME, 0
        ),
        childName = dataSharedPreferences.getString(CHILDNAME_SHAREDPREFS_NAME, "") ?: ""
    )

    override val suitcaseSettings: OldSuitecaseSettings get() {
        val listSuitecase = arrayListOf<Int>()
        // Reads indexes 1 through 7 in order and appends each list, so the result keeps that order
        // and may contain duplicates.
        for (i in 1..7) {

            val optionsElements = dataSharedPreferences.getString(
                "$SUITECASE_SHAREDPREFS_NAME.$lang.$i", ""
            )!!

            val optionIds = if (optionsElements.count() > 0) {
                // For example, "3,7,12," splits into 3, 7, 12 and "", and dropLastWhile removes
                // the trailing empty piece. Any other non-numeric piece makes toInt throw
                // NumberFormatException.
                optionsElements.split(",").dropLastWhile { it.isEmpty() }.map { it.toInt() }
            } else emptyList()

            listSuitecase.addAll(optionIds)
        }
        return OldSuitecaseSettings(suitecaseItemsId = listSuitecase)
    }

    /**
     * Unlike the other settings, this one is read from the DATA2 file, and it defaults to showing
     * the bubble.
     */
    override val chatSettings get() = OldChatSettings(
        enabledSound = themesSharedPreferences.getBoolean(
            CHAT_SHAREDPREFS_NAME,
            true
        )
    )

    override val profileType: Int get() {
        // Returns 1 when the key is absent.
        return dataSharedPreferences.getInt("profilo",1)
    }

    override fun cleanData() {
        // Both files are cleared, and each apply writes to disk asynchronously.
        dataSharedPreferences.edit().clear().apply()
        themesSharedPreferences.edit().clear().apply()
    }
}
