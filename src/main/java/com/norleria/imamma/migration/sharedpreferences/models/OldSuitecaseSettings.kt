/*
 * Holds a reassignable list of suitecase item ids.
 */
package com.norleria.imamma.migration.sharedpreferences.models

data class OldSuitecaseSettings(
    var suitecaseItemsId:List<Int>
)
