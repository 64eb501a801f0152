/*
 * Lists footer element kinds as plain constants; their declaration order sets each ordinal and the
 * values() order.
 */
package com.norleria.models.enums

enum class FooterElementType
{
    PregnancyProgress,
    BirthClass,
    BirthVideo,
    BirthList,
    BirthHistory,
    MenstrualHistory,
    FertilityProgress,
    Info,
    AddPeriod,
    AddPregnancy,
    DashboardShopping,
    DashboardQuestions,
    Calendar,
    Tools,
    Teeth,
    Growth,
    GoUp,
    Blog,
    DevelopmentPhases,
    WeeklyBabyVideo
}
