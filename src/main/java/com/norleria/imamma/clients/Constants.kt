/*
 * Internal constants that bound the menses window computed in this package.
 */
package com.norleria.imamma.clients

/**
 * The number of past and upcoming menses to compute
 */
internal const val PREVIOUS_MENSES_TO_COMPUTE_NUMBER = 6
internal const val FUTURE_MENSES_TO_COMPUTE_NUMBER = 6
