/*
 * Lists the four dashboard kinds as plain constants, with no codes.
 */
package com.norleria.models.enums

enum class DashboardType
{
    Fertility,
    Pregnancy,
    PostPartum,
    Baby
}
