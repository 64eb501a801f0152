/*
 * Extends FooterActions with dashboard operations, one read-only Boolean and two mutable
 * function-typed properties. Most operations take no argument; the rest take a week number, a
 * LocalDate, a Tool, a URL or a status text object.
 */
package com.norleria.business.actions.status

import com.norleria.business.actions.dashboard.FooterActions
import com.norleria.models.domain.status.FertilityText
import com.norleria.models.domain.status.InfoText
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.models.domain.status.PregnancyWeekText
import com.norleria.models.enums.Tool
import org.threeten.bp.LocalDate

interface StatusDashboardActions : FooterActions{
    /**
     * Read-only through this interface, although an implementer may compute it afresh on every
     * read.
     */
    val isTwinsPregnancy:Boolean
    /**
     * Because it is a var, implementers must expose a setter as well, and an invocation runs
     * whichever lambda was last assigned.
     */
    var scrollToTop:()->Unit
    var openRegisterMenstruationDialog:()->Unit
    /**
     * The org.threeten.bp LocalDate carries a calendar date with no time of day or zone.
     */
    fun registerMenstruation(date: LocalDate)
    fun pregnant()
    fun addDetails()
    fun showCurrent3D()
    fun show3D()
    fun info(category: InfoTextCategory, infoText: InfoText)
    fun fertilityArticle(fertilityText: FertilityText)
    fun pregnancyArticle(pregnancyWeekText: PregnancyWeekText)
    fun activities(week: Int)
    fun suggestions(week: Int)
    fun bigAs()
    fun fitness()
    fun video()
    fun postPartum()
    fun tool(tool: Tool)
    fun ad(url: String)
}
