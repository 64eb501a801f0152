/*
 * Downloads the 3D object list on the IO dispatcher and, on success, replaces both the local
 * database copy and the in-memory repository with it. The Either carries the objects as Left and
 * an ObError as Right. The database is cleared before the insert, and the repository is then
 * reloaded from the database, so the returned list is what was stored rather than the raw
 * response.
 */
package com.norleria.data.cloud.helpers

import com.norleria.commons.NoConnection
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.Objects3dRepository
import com.norleria.data.Utils
import com.norleria.database.dao.TridimensionalObjectsDao
import com.norleria.models.domain.objects3d.Object3D
import com.norleria.network.api.Objects3dApi
import com.norleria.network.errors.ImErrorProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class Get3dObjects(private val objects3dApi: Objects3dApi,
                   private val objects3dRepository:Objects3dRepository,
                   private val tridimensionalObjectsDao: TridimensionalObjectsDao) {

    private val errorProcessor = ImErrorProcessor()

    suspend fun submit() : Either<List<Object3D>, ObError> = withContext(Dispatchers.IO) {
        val glVersionString = if (Utils.isGL2()) "1" else "2"
        // Any exception while building or executing the synchronous call is reported as
        // NoConnection, whatever its real cause.
        val response = try {
            val call = objects3dApi.getObjects3D("YOUR_API_TOKEN", version = glVersionString)
            call.execute()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return@withContext Either.Right(NoConnection)
        }
        if (response.isSuccessful) {
            val result = response.body()
            if (result != null) {
                tridimensionalObjectsDao.clear()
                tridimensionalObjectsDao.insert(result.toTypedArray())
                objects3dRepository.objects3D = tridimensionalObjectsDao.getAll()
                return@withContext Either.Left(objects3dRepository.objects3D)
            } else {
                // A successful response with no body counts as an error and is parsed from the
                // error body, just like a failed response.
                return@withContext Either.Right(errorFromResponse(response))
            }
        } else {
            return@withContext Either.Right(errorFromResponse(response))
        }
    }


    private fun errorFromResponse(response: Response<*>): ObError {
        return errorProcessor.parse(response.errorBody())
    }

}
