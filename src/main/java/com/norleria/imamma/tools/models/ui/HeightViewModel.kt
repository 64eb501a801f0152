/*
 * Pairs a Height record with an optional diff, which is null when absent.
 */
package com.norleria.imamma.tools.models.ui

import com.norleria.imamma.tools.models.business.Height

data class HeightViewModel(val height: Height, val diff: Float?)
