/*
 * Contract for storing a value, possibly null, under a typed KPIKey.
 */
package com.norleria.kpi

interface KPI {
    fun setProperty(key: KPIKey.Property, value: Any?)

    fun setUserProperty(key: KPIKey.UserProperty, value: Any?)
}
