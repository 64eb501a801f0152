/*
 * Lists the reasons a pregnancy can end, including an Unknown case.
 */
package com.norleria.imamma.clients.models

enum class PregnancyEndReason {
    Birth, Abortion, Unknown
}
