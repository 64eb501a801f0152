/*
 * Loads the Fitness record for the current user type. It first tries a Base64-encoded JSON value
 * kept in a FastCache preference, and otherwise fetches a map keyed by type from FitnessApi. After
 * a network load, the chosen entry is re-serialized, encoded and stored in the cache, and then
 * fitnessChanged is invoked. Failures come back as the error side of Either rather than as
 * exceptions.
 */
package com.norleria.data.repositories.impl

import android.util.Base64
import com.norleria.commons.Generic
import com.norleria.commons.NoConnection
import com.norleria.commons.NullBody
import com.norleria.commons.models.ObError
import com.norleria.commons.printDebug
import com.norleria.commons.suspendExecute
import com.norleria.commons.utils.Either
import com.norleria.data.FitnessRepository
import com.norleria.data.UserState
import com.norleria.data.repositories.AbsImRepository
import com.norleria.database.caching.FastCache
import com.norleria.models.domain.fitness.Fitness
import com.norleria.network.api.FitnessApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class FitnessRepositoryImpl : AbsImRepository(), FitnessRepository {

    private val fitnessApi: FitnessApi by inject()

    /**
     * This runs only after a network load, not on a cache hit, and by default it does nothing.
     */
    override var fitnessChanged: (Fitness) -> Unit = {}

    override suspend fun init() {}

    private val fastCache = FastCache("fitness")

    override suspend fun getFitness(): Either<Fitness, ObError> {
        return withContext(Dispatchers.Main) {

            // An empty stored string is treated the same as no cached value.
            val cachedJson = fastCache.preferences.get(fastCache.key, "")?.takeUnless { it.isEmpty() }
            val cachedFitness = cachedJson?.let {
                val json = String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8)
                fastCache.moshi.adapter(Fitness::class.java).fromJson(json)
            }

            // The cache is used only when its type equals the type in UserState; otherwise the
            // code falls through to the network.
            if (cachedFitness != null && UserState.get().type.contentEquals(cachedFitness.type.type)) {
                printDebug("fitness loaded from cache")
                return@withContext success(cachedFitness)
            }

            if (!connected()) {
                return@withContext error(NoConnection)
            }

            val result = fitnessApi.getFitness("FITNESS_API_KEY_PLACEHOLDER").suspendExecute()

            if (!result.isSuccessful) {
                return@withContext error(result)
            }

            val body = result.body() ?: return@withContext error(NullBody)

            // A response with no entry for the current type gives a Generic error.
            val fitness = body[UserState.get().type] ?: return@withContext error(Generic())

            // the trailing type field is stripped before the value is cached
            val json = fastCache.moshi.adapter(Fitness::class.java).toJson(fitness)
                .substringBeforeLast(",\"type\"") + "}"
            val encoded = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            fastCache.preferences.put(fastCache.key, encoded)

            fitnessChanged(fitness)
            printDebug("fitness loaded from network")
            return@withContext success(fitness)
        }
    }
}
