package com.norleria.business.actions.pregnancy.tools.exams

/**
 * userExam takes a done flag and ad takes a URL, and neither returns a value.
 */
interface ExamDetailActions {
    fun userExam(done: Boolean)
    fun ad(url: String)
}
