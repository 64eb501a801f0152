/*
 * Array filter named "instruments" whose values are the given slugs, kept as the same list.
 */
package com.norleria.imamma.tools.api.filters

import com.norleria.core.utils.filter.ArrayFilter

class InstrumentsFilter(slugs: List<String>) : ArrayFilter {
    override val name: String = "instruments"
    override val values: List<String> = slugs
}
