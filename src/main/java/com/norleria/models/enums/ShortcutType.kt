/*
 * Shortcut kinds, some of which can be built from a Tool through fromTool. Several constants, such
 * as AddNote, AddEvent and Blog, have no matching Tool and are never produced by that conversion.
 */
package com.norleria.models.enums

enum class ShortcutType {
    Album,
    Sizes,
    Kicks,
    Exams,
    Fitness,
    MyDates,
    Suitcase,
    Postcards,
    Hydration,
    BodyWeight,
    WeekVideos,
    BirthClass,
    Contractions,
    TwinsFetus3d,
    SingleFetus3d,
    PregnancyPage,
    BloodPressure,
    AddNote,
    AddEvent,
    AddMenstruation,
    AddDetails,
    AddPregnancy,
    PregnancyHistory,
    Video,
    Blog,
    DevelopmentPhases,
    Teeth,
    Growth;

    companion object {
        /**
         * Only the sixteen listed tools convert; Tool.Postcard becomes the plural Postcards. Any
         * other tool, such as Info, Contest, Pharmap or Diaper, reaches else and throws
         * IllegalStateException, so callers must pass only mapped tools or catch the exception.
         */
        fun fromTool(tool: Tool): ShortcutType {
            return when (tool) {
                Tool.Sizes -> Sizes
                Tool.Album -> Album
                Tool.MyDates -> MyDates
                Tool.Suitcase -> Suitcase
                Tool.BirthClass -> BirthClass
                Tool.Exams -> Exams
                Tool.Fitness -> Fitness
                Tool.BloodPressure -> BloodPressure
                Tool.Postcard -> Postcards
                Tool.BodyWeight -> BodyWeight
                Tool.Kicks -> Kicks
                Tool.PregnancyPage -> PregnancyPage
                Tool.Hydration -> Hydration
                Tool.Contractions -> Contractions
                Tool.Teeth -> Teeth
                Tool.Growth -> Growth
                else -> throw IllegalStateException()
            }
        }
    }
}
