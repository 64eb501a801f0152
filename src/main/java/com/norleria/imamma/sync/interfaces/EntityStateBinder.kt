/*
 * Declares how a local and a remote entity state are paired into one EntityStateBinding.
 */
package com.norleria.imamma.sync.interfaces

import com.norleria.core.cloud.models.EntityState
import com.norleria.imamma.sync.models.EntityStateBinding

interface EntityStateBinder {
    fun bind(localState: EntityState?, remoteState: EntityState?): EntityStateBinding
}
