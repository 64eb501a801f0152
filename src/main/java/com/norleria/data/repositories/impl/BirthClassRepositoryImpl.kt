/*
 * Loads birth-class modules and the video URLs for one lesson from BirthClassApi, returning an
 * Either that holds either the data or an ObError. Each call first checks connectivity, then runs
 * the request with suspendExecute on the main dispatcher. An unsuccessful response becomes
 * error(response), and a null body becomes NullBody. init() is empty, so the calls need no setup
 * first.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.NoConnection
import com.norleria.commons.NullBody
import com.norleria.commons.models.ObError
import com.norleria.commons.suspendExecute
import com.norleria.commons.utils.Either
import com.norleria.data.BirthClassRepository
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.birthclass.Lesson
import com.norleria.models.domain.birthclass.Module
import com.norleria.models.domain.birthclass.ModuleVideo
import com.norleria.network.api.BirthClassApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class BirthClassRepositoryImpl : AbsImRepository(), BirthClassRepository {

    private val birthClassApi: BirthClassApi by inject()

    override suspend fun init() {
    }

    /**
     * Only connectivity is checked here; no token, registration or authentication is needed for
     * the module list.
     */
    override suspend fun getModules(): Either<List<Module>, ObError> = withContext(Dispatchers.Main) {
        if (!connected()) return@withContext error(NoConnection)

        val response = birthClassApi.getPreBirthCourses().suspendExecute()
        if (!response.isSuccessful) return@withContext error(response)

        success(
            response.body() ?: return@withContext error(NullBody)
        )
    }

    override suspend fun getLesson(
        module: Module,
        moduleVideo: ModuleVideo
    ): Either<Lesson, ObError> = withContext(Dispatchers.Main) {

        if (!connected()) return@withContext error(NoConnection)

        // The token is sent without checking authenticated(), so an empty or expired token still
        // reaches the API.
        val response = birthClassApi.getCourseVideoUrls(token(), module.id).suspendExecute()
        if (!response.isSuccessful) return@withContext error(response)

        success(
            response.body()
                ?.firstOrNull { it.id == moduleVideo.id }
                ?.let { Lesson.create(moduleVideo, it) } ?: return@withContext error(NullBody)
        )

    }

}
