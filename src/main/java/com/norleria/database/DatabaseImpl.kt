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
    override val bloodPressures = appDatabase.getBloodPressures()

    override val contractions = appDatabase.getContractions()

    override val kicks = appDatabase.getKicks()

    override val weights = appDatabase.getWeights()

    override val moods = appDatabase.getMoods()

    override val periods = appDatabase.getPeriods()

    override val pregnancies = appDatabase.getPregnancies()

    override val sexualRelations = appDatabase.getSexualRelations()

    override val suitcases = appDatabase.getSuitcases()

    override val suitcasesPresets = appDatabase.getSuitcasesPresets()

    override val tridimensionalObjects = appDatabase.getTridimensionalObjects()

    override val user = appDatabase.getUser()

    override val hydration = appDatabase.getHydration()

    override val fetusSizes = appDatabase.getFetusSizes()

    override val availableMoods = appDatabase.getAvailableMoods()

    override val adsDao = appDatabase.getAds()

    override val adsEvents = appDatabase.getAdsEvents()

    override val pregnancyWeekTexts = appDatabase.getPregnancyWeekTexts()

    override val pregnancyMonthTexts = appDatabase.getPregnancyMonthTexts()

    override val fertilityTexts = appDatabase.getFertilityTexts()

    override val infoTexts = appDatabase.getInfoTexts()

    override val names = appDatabase.getNames()

    override val calendarEvents = appDatabase.getCalendarEvents()

    override val notes = appDatabase.getNotes()

    override val availableExams = appDatabase.getAvailableExams()

    override val userExams = appDatabase.getUserExams()

    override val photos = appDatabase.getPhotos()

    override val notifications = appDatabase.getNotifications()

    override val localNotifications = appDatabase.getLocalNotifications()

    override val savedQuestions = appDatabase.getSavedQuestions()

    override val savedAnswers = appDatabase.getSavedAnswers()

    override val savedTickets = appDatabase.getSavedTickets()

    override val savedTicketMessages = appDatabase.getSavedTicketMessages()

    override val fileResources = appDatabase.getFileResources()

    override val stickers = appDatabase.getStickers()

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
