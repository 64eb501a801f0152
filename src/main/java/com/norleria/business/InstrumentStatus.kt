/*
 * Two states for an instrument: PENDING or COMPLETED.
 */
package com.norleria.business

enum class InstrumentStatus {
    PENDING,

    COMPLETED
}
