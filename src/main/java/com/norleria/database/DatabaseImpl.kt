/*
 * Adapts an AppDatabase to the Database interface by exposing each of its accessors as a property,
 * plus three whole-database operations. Each accessor is fetched once at construction and reused
 * afterwards. The suspend helpers work only through those properties, while clearAll calls the
 * wrapped database directly.
 */
package com.norleria.database

internal class DatabaseImpl(private val appDatabase: AppDatabase) : Database {
    /**
     * Initializers run in declaration order during construction, each calling its getter exactly
     * once.
     */
    override val bloodPressures = appDatabase.bloodPressures

    override val contractions = appDatabase.contractions

    override val kicks = appDatabase.kicks

    override val weights = appDatabase.weights

    override val moods = appDatabase.moods

    override val periods = appDatabase.periods

    override val pregnancies = appDatabase.pregnancies

    override val sexualRelations = appDatabase.sexualRelations

    override val suitcases = appDatabase.suitcases

    override val suitcasesPresets = appDatabase.suitcasesPresets

    override val tridimensionalObjects = appDatabase.tridimensionalObjects

    override val user = appDatabase.user

    override val hydration = appDatabase.hydration

    override val fetusSizes = appDatabase.fetusSizes

    override val availableMoods = appDatabase.availableMoods

    override val adsDao = appDatabase.ads

    override val adsEvents = appDatabase.adsEvents

    override val pregnancyWeekTexts = appDatabase.pregnancyWeekTexts

    override val pregnancyMonthTexts = appDatabase.pregnancyMonthTexts

    override val fertilityTexts = appDatabase.fertilityTexts

    override val infoTexts = appDatabase.infoTexts

    override val names = appDatabase.names

    override val calendarEvents = appDatabase.calendarEvents

    override val notes = appDatabase.notes

    override val availableExams = appDatabase.availableExams

    override val userExams = appDatabase.userExams

    override val photos = appDatabase.photos

    override val notifications = appDatabase.notifications

    override val localNotifications = appDatabase.localNotifications

    override val savedQuestions = appDatabase.savedQuestions

    override val savedAnswers = appDatabase.savedAnswers

    override val savedTickets = appDatabase.savedTickets

    override val savedTicketMessages = appDatabase.savedTicketMessages

    override val fileResources = appDatabase.fileResources

    override val stickers = appDatabase.stickers

    /**
     * Clears run one after another, so if one throws, the later tables keep their rows. Periods,
     * pregnancies, photos and the other records are left untouched.
     */
    override suspend fun clearSensitiveData() {
        user.clear()
        savedQuestions.clear()
        savedAnswers.clear()
        savedTickets.clear()
        savedTicketMessages.clear()
    }

    /**
     * Only the periods table decides the answer: the result is true once getAll returns at least
     * one row, even if every other table is empty.
     */
    override suspend fun containsUserData(): Boolean {
        return periods.getAll().isNotEmpty()
    }

    /**
     * Unlike clearSensitiveData, this is not a suspend function, and it empties every table,
     * including those the sensitive-data clear keeps.
     */
    override fun clearAll() {
        appDatabase.clearAllTables()
    }

}
