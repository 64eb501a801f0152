/*
 * Contract for an input that validates, outputs, restores and clears a typed value.
 */
package com.norleria.ui.views.fields

interface Field<OUTPUT> {
    suspend fun validate(): String
    fun output(): OUTPUT
    fun restore(value: OUTPUT)
    fun clear()

    var name: String
    var key: String
    var required: Boolean
}
