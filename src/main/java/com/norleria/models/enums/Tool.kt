/*
 * Tool constants with no codes; ShortcutType.fromTool converts only some of them and throws
 * IllegalStateException for the rest.
 */
package com.norleria.models.enums

enum class Tool {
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
    Contest,
    Pharmap,
    Bath,
    Biberon,
    Breastfeeding,
    BreastPump,
    Meal,
    Growth,
    Diaper,
    Sleep,
    Teeth
}
