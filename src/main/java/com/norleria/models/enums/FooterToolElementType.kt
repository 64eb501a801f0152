/*
 * Lists footer tool entries and maps each one to the matching Tool constant through asTool.
 */
package com.norleria.models.enums

enum class FooterToolElementType
{
    PregnancyPage,
    Sizes,
    Album,
    Postcard,
    BodyWeight,
    Hydration,
    Fitness,
    BirthClass,
    Contractions,
    Kicks,
    BloodPressure,
    Suitcase,
    Exams,
    MyDates,
    Info,
    GoUp,
    Growth,
    Teeth,
    Diaper;

    companion object {
        /**
         * Written as an exhaustive when expression over this enum, so adding a constant fails to
         * compile until it gets a branch here.
         */
        fun asTool(type: FooterToolElementType) : Tool? {
            return when(type) {
                PregnancyPage -> { Tool.PregnancyPage }
                Sizes -> { Tool.Sizes }
                Album -> { Tool.Album }
                Postcard -> { Tool.Postcard }
                BodyWeight -> { Tool.BodyWeight }
                Hydration -> { Tool.Hydration }
                Fitness -> { Tool.Fitness }
                BirthClass -> { Tool.BirthClass }
                Contractions -> { Tool.Contractions }
                Kicks -> { Tool.Kicks }
                BloodPressure -> { Tool.BloodPressure }
                Suitcase -> { Tool.Suitcase }
                Exams -> { Tool.Exams }
                MyDates -> { Tool.MyDates }
                // Info and GoUp return null because no Tool is named for them; callers must handle
                // that null.
                Info -> { null }
                Growth -> { Tool.Growth }
                Teeth -> { Tool.Teeth }
                GoUp -> { null }
                Diaper -> { Tool.Diaper }
            }
        }
    }
}
