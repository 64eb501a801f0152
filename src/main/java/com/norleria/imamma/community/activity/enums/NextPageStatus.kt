/*
 * Tracks whether another page can be requested, is loading, or none remain.
 */
package com.norleria.imamma.community.activity.enums

enum class NextPageStatus {
    Idle,
    Loading,
    NoMorePages
}
