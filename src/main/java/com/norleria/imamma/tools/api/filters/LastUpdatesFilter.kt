/*
 * Map filter named "last_updates" whose values are each key's Long timestamp rendered as a decimal
 * string, so 42L becomes "42".
 */
package com.norleria.imamma.tools.api.filters

import com.norleria.core.utils.filter.MapFilter

class LastUpdatesFilter(timestamps: Map<String, Long>) :
    MapFilter {
    override val name: String = "last_updates"
    override val values: Map<String, String> = timestamps.mapValues { it.value.toString() }
}
