/*
 * Declares the footer navigation actions. Every method has an empty default body, so an
 * implementer such as DashboardActions overrides only the entries it supports. Any entry it leaves
 * alone does nothing when called.
 */
package com.norleria.business.actions.dashboard

interface FooterActions {
    fun pregnancy() {}
    fun fertility() {}
    fun birthClass() {}
    fun info() {}
    fun growth() {}
    fun birthVideos() {}
    fun weeklyBabyVideo() {}
    fun goUp() {}
    fun pregnancyHistory() {}
    fun registerMenstruationFromFooter() {}
    fun menstrualHistory() {}
    fun questions() {}

    /**
     * These entries follow the same no-op default as the ones above.
     */
    fun calendar() {}
    fun teeth() {}
    fun developmentPhases() {}
    fun blog() {}
    fun tools() {}
    fun birthList() {}
    fun shopping() {}
    fun addPregnancy() {}
}
