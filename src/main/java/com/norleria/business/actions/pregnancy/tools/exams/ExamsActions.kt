package com.norleria.business.actions.pregnancy.tools.exams

import com.norleria.models.domain.pregnancy.Exam

/**
 * userExam passes changedPosition along with the Exam and the done flag. examDone is the only
 * query, and it returns a Boolean for an Exam.
 */
interface ExamsActions {
    fun details(exam: Exam)
    fun trimester(value: Int)
    fun userExam(changedPosition: Int, exam: Exam, done: Boolean)
    fun examDone(exam: Exam): Boolean
}
