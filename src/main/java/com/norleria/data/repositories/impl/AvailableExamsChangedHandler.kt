package com.norleria.data.repositories.impl

import com.norleria.models.domain.pregnancy.Exam

/**
 * A singleton callable with an exam list, so it fits any (List<Exam>) -> Unit parameter.
 */
internal object AvailableExamsChangedHandler : (List<Exam>) -> Unit {
  
  override fun invoke(exams: List<Exam>) {
  }
}
