/*
 * Sealed Property and UserProperty keys let each KPI setter accept only its own kind.
 */
package com.norleria.kpi

sealed class KPIKey(val key: String) {
    sealed class UserProperty(key: String) : KPIKey(key) {
        object TestProperty : UserProperty("test_key")
    }

    sealed class Property(key: String) : KPIKey(key) {
        object TestProperty : Property("test_key")
    }
}
