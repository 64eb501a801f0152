/*
 * Declares a repository that keeps the cached CacheVersioning, notifies a callback when it
 * changes, and offers one version check per content type.
 */
package com.norleria.data

import com.norleria.models.domain.versioning.CacheVersioning

import kotlinx.coroutines.CoroutineScope

interface VersioningRepository: ImRepository {

    var cacheVersioning: CacheVersioning?
    var cacheVersioningChanged: (cacheVersioning: CacheVersioning?) -> Unit

    fun checkSuitcasesPresetsVersion()
    fun checkFetusSizesVersion()
    fun checkAvailableExamsVersion()
    fun checkBabyVideosVersion()
    fun checkBabyTextsVersion()
    fun checkPregnancyWeekTextsVersion()
    fun checkPregnancyMonthTextsVersion()
    fun checkInfoTextsVersion()
    fun checkInfoTextCategoriesVersion()
    fun checkFertilityTextsVersion()
    /**
     * Unlike the other checks, this one is given the caller's CoroutineScope.
     */
    fun checkFitnessVersion(scope: CoroutineScope)
    fun checkStickersVersion()

}
