/*
 * Declares suspending fetches of the module list and of one lesson, which is identified by a
 * Module together with a ModuleVideo; both return Either with an ObError on failure.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.birthclass.Lesson
import com.norleria.models.domain.birthclass.Module
import com.norleria.models.domain.birthclass.ModuleVideo

interface BirthClassRepository : ImRepository {

	suspend fun getLesson(module: Module, moduleVideo: ModuleVideo): Either<Lesson, ObError>
	suspend fun getModules(): Either<List<Module>, ObError>

}
