/*
 * Enumerates three run states: stopped, started and paused.
 */
package com.norleria.business

enum class TimeStatus {
    STOPPED,
    STARTED,
    PAUSED,
}
