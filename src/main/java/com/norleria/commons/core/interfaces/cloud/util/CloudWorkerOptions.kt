/*
 * Holds an optional unique work name and its conflict policy, which defaults to replace.
 */
package com.norleria.commons.core.interfaces.cloud.util

import androidx.work.ExistingWorkPolicy

data class CloudWorkerOptions(
    val name: String? = null,
    val policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE
)
