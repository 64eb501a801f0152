/*
 * Holds the nullable Child that comes from outside this screen's state.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.models

import com.norleria.imamma.tools.models.business.Child

internal data class ExternalState(
    val child: Child?
)
