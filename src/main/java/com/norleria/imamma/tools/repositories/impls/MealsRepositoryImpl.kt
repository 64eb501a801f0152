/*
 * Stores and reads a child's meals through the MealDao, running each database call on a
 * CoroutineWorker background task and handing results to callers through completion callbacks.
 * Results are frozen and the callback is posted to the main looper, so callers receive data on the
 * main thread. Deletion is soft: rows are only flagged, and the per-child queries skip flagged
 * rows while the single-id lookup does not. The callback-free edit and delete forward to their
 * callback versions with an empty lambda, and usedToday builds on the per-child query.
 */
package com.norleria.imamma.tools.repositories.impls

import android.os.Handler
import android.os.Looper

import com.autodesk.coroutineworker.CoroutineWorker
import co.touchlab.stately.freeze
import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.sameDay
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.tools.dao.MealDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toMeal
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Meal
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.repositories.MealsRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedMeals

internal class MealsRepositoryImpl(
    private val dao: MealDao,
    private val lastUsedMeals: LastUsedMeals
) : MealsRepository {

    override fun add(value: Meal, child: Child, completion: (Meal?) -> Unit) {
        CoroutineWorker.execute {
            // The row is built from the meal plus its child, and the row read back afterwards is
            // what gets returned, so the caller sees the stored id and fields rather than the meal
            // it passed in.
            val insertedIds = dao.insert(listOf(value.databaseCreate(child)))
            val insertedId = insertedIds.firstOrNull()
            if (insertedId == null) {
                // No row was inserted: report it on the main thread like the other results
                Handler(Looper.getMainLooper()).post { completion(null) }
                return@execute
            }
            val result = dao.get(insertedId)?.toMeal().freeze()
            Handler(Looper.getMainLooper()).post { completion(result) }
        }
    }

    override fun edit(value: Meal, completion: () -> Unit) {
        CoroutineWorker.execute {
            // When no row has this localID nothing is written, yet the completion below is still
            // posted; a successful edit stamps updatedDateTime with the current time, which
            // lastUsedN sorts on.
            dao.get(value.localID)?.apply {
                dao.update(
                    listOf(
                        copy(
                            updatedDateTime = currentTimeSecondsUtc(),
                            dateTime = value.dateTime.secondsUtc(),
                            type = value.type.value(),
                            category = value.category?.value(),
                            notes = value.notes
                        )
                    ))
            }
            Handler(Looper.getMainLooper()).post { completion() }
        }
    }

    override fun edit(value: Meal) {
        edit(value) {}
    }

    override fun delete(value: Meal, completion: () -> Unit) {
        CoroutineWorker.execute {
            // Only the deleted flag changes, so the row stays in the table and keeps its id.
            dao.get(value.localID)?.apply {
                dao.update(
                    listOf(
                        copy(
                            deleted = true
                        )
                    ))
            }
            Handler(Looper.getMainLooper()).post { completion() }
        }
    }

    override fun delete(value: Meal) {
        delete(value) {}
    }

    override fun get(valueID: Long, completion: (Meal?) -> Unit) {
        CoroutineWorker.execute {
            // Flagged rows are not filtered here, so a soft-deleted meal is still returned by id.
            val result = dao.get(valueID)?.toMeal().freeze()
            Handler(Looper.getMainLooper()).post { completion(result) }
        }
    }

    override fun get(child: Child, completion: (List<Meal>) -> Unit) {
        CoroutineWorker.execute {
            val result = dao.getByChild(child.localID).filter { !it.deleted }
                .map { it.toMeal() }.freeze()
            Handler(Looper.getMainLooper()).post { completion(result) }
        }
    }

    override fun lastUsed(child: Child, completion: (Meal?) -> Unit) {
        CoroutineWorker.execute {
            val result = lastUsedMeals.lastUsed(child)?.toMeal().freeze()
            Handler(Looper.getMainLooper()).post { completion(result) }
        }
    }

    override fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<Meal>) -> Unit) {
        CoroutineWorker.execute {
            // Newest update first, capped at numberOfResults: rows updated at 100, 300 and 200
            // with a limit of 2 give the 300 and 200 rows, a limit of 0 gives an empty list, and a
            // negative limit makes take throw.
            val result = dao.getByChild(child.localID)
                .filter { !it.deleted }
                .sortedByDescending { it.updatedDateTime }
                .take(numberOfResults)
                .map { it.toMeal() }
                .freeze()
            Handler(Looper.getMainLooper()).post { completion(result) }
        }
    }

    override fun usedToday(child: Child, completion: (List<Meal>) -> Unit) {
        get(child) { result ->
            val now = currentLocalDateTime()
            completion(result.filter { it.dateTime.sameDay(now) })
        }
    }
}
