/*
 * Collects the most recent entry of each of ten tool kinds for one child and returns the newest
 * few as business models. Each injected worker is queried in turn inside a background task. The
 * merged results are sorted by update time, trimmed and converted before the callback runs. No
 * state is kept between calls.
 */
package com.norleria.imamma.tools.repositories.impls

import android.os.Handler
import android.os.Looper

import co.touchlab.stately.freeze

import com.autodesk.coroutineworker.CoroutineWorker
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.mappers.database.toBusiness
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.GenericToolsRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedBaths
import com.norleria.imamma.tools.repositories.workers.LastUsedBiberons
import com.norleria.imamma.tools.repositories.workers.LastUsedBreastfeedings
import com.norleria.imamma.tools.repositories.workers.LastUsedBreastpumps
import com.norleria.imamma.tools.repositories.workers.LastUsedDiapers
import com.norleria.imamma.tools.repositories.workers.LastUsedHeights
import com.norleria.imamma.tools.repositories.workers.LastUsedMeals
import com.norleria.imamma.tools.repositories.workers.LastUsedSleeps
import com.norleria.imamma.tools.repositories.workers.LastUsedTeeth
import com.norleria.imamma.tools.repositories.workers.LastUsedWeights

class GenericToolsRepositoryImpl(private val lastUsedBaths: LastUsedBaths,
                                 private val lastUsedBiberons: LastUsedBiberons,
                                 private val lastUsedBreastfeedings: LastUsedBreastfeedings,
                                 private val lastUsedBreastpumps: LastUsedBreastpumps,
                                 private val lastUsedDiapers: LastUsedDiapers,
                                 private val lastUsedHeights: LastUsedHeights,
                                 private val lastUsedMeals: LastUsedMeals,
                                 private val lastUsedSleeps: LastUsedSleeps,
                                 private val lastUsedTeeth: LastUsedTeeth,
                                 private val lastUsedWeights: LastUsedWeights)
    : GenericToolsRepository {
    /**
     * At most one entry per tool kind is gathered, so no more than ten items come back whatever
     * numberOfResults is. A negative count makes take throw inside the background block.
     */
    override fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<BaseTool>) -> Unit) {
        CoroutineWorker.execute {
            // A null from a worker means that kind has no record for the child, and that kind is
            // left out.
            val list: MutableList<Syncable> = ArrayList()
            lastUsedBaths.lastUsed(child)?.let { list.add(it) }
            lastUsedBiberons.lastUsed(child)?.let { list.add(it) }
            lastUsedBreastfeedings.lastUsed(child)?.let { list.add(it) }
            lastUsedBreastpumps.lastUsed(child)?.let { list.add(it) }
            lastUsedDiapers.lastUsed(child)?.let { list.add(it) }
            lastUsedHeights.lastUsed(child)?.let { list.add(it) }
            lastUsedMeals.lastUsed(child)?.let { list.add(it) }
            lastUsedSleeps.lastUsed(child)?.let { list.add(it) }
            lastUsedTeeth.lastUsed(child)?.let { list.add(it) }
            lastUsedWeights.lastUsed(child)?.let { list.add(it) }
            // Entries that toBusiness maps to null are dropped before the list is cut to
            // numberOfResults, so older convertible entries take their places.
            val sortedToolsN = list.sortedByDescending { it.updatedDateTime }
                    .map { it.toBusiness() }.filterNotNull().take(numberOfResults)
            // The completion is delivered on the main thread
            Handler(Looper.getMainLooper()).post {
                // The list is frozen before it crosses to the main thread.
                completion(sortedToolsN.freeze())
            }
        }
    }
}
