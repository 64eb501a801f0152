/*
 * Receives lists of changed user exams and ignores every one of them.
 */
package com.norleria.data.repositories.impl

import com.norleria.models.domain.pregnancy.UserExam

object UserExamsChangedHandler : (List<UserExam>) -> Unit {
    override fun invoke(it: List<UserExam>) {
        // NOP
    }
}
