/*
 * Pairs a Weight record with an optional diff, which is null when absent.
 */
package com.norleria.imamma.tools.models.ui

import com.norleria.imamma.tools.models.business.Weight

data class WeightViewModel(val weight: Weight, val diff: Float?)
