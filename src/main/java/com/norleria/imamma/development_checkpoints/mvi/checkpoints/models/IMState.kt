/*
 * Holds a child, its checks grouped by category, and the filters toModel uses to pick one group.
 */
package com.norleria.imamma.development_checkpoints.mvi.checkpoints.models

import com.norleria.imamma.development_checkpoints.models.business.Checks
import com.norleria.imamma.tools.models.business.Child

data class IMState(
    val child: Child,
    val check: Checks,
    val filters: List<Filter>
    )
