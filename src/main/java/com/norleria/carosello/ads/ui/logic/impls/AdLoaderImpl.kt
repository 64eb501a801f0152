/*
 * Fetches an AdInfo from AdsRepository on a coroutine and caches it with its space name. A
 * repeated load of that space replays the cached paths instead of fetching again. The loading flag
 * blocks new loads while a fetch runs. Callbacks run on the scope's dispatcher,
 * Dispatchers.Default unless another scope is passed, and go nowhere if no results interface has
 * been registered.
 */
package com.norleria.carosello.ads.ui.logic.impls

import com.norleria.carosello.ads.business.models.AdInfo
import com.norleria.carosello.ads.business.repositories.AdsRepository
import com.norleria.carosello.ads.ui.interfaces.AdLoaderResultsInterface
import com.norleria.carosello.ads.ui.logic.AdLoader
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.logging.Logger

import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdLoaderImpl(
        private val adsRepository: AdsRepository,
        private val logger: Logger? = null,
        private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : AdLoader {

    private val loading = atomic(false)
    private val spaceName = atomic("")
    private val adInfo = atomic<AdInfo?>(null)

    private var adLoaderResultsInterface: AdLoaderResultsInterface? = null

    override fun resultsInterface(adLoaderResultsInterface: AdLoaderResultsInterface) {
        this.adLoaderResultsInterface = adLoaderResultsInterface
    }

    override fun spaceName(): String = spaceName.value
    override fun loaded(): Boolean = adInfo.value != null

    override fun load(spaceName: String) {
        // No request is made for the space already held or while a fetch is running. If an ad is
        // cached, its paths are sent again: after "home" has loaded, load("home") only calls
        // refresh.
        if (!canLoadSpace(spaceName)) {
            adInfo.value?.let { refresh(it) }
            return
        }

        // Clears the old space and ad first, so loaded() is false and a blocked load cannot replay
        // the previous ad during the fetch.
        reset()

        loading.update { true }

        coroutineScope.launch {
            when (val response = adsRepository.getAd(spaceName)) {
                is Either.Success -> loadSpaceSuccess(response.successValue)
                is Either.Failure -> loadSpaceFailure(spaceName, response.failureValue)
            }
        }
    }

    private fun canLoadSpace(spaceName: String): Boolean = this.spaceName.value != spaceName && !loading.value

    private fun loadSpaceSuccess(adInfo: AdInfo) {
        loading.update { false }
        // The stored name comes from the response, and it stays empty after a failure, so the same
        // space can be requested again.
        this.spaceName.update { adInfo.spaceName }
        this.adInfo.update { adInfo }
        refresh(adInfo)
        adLoaderResultsInterface?.loadingCompleted()
    }

    override fun reset() {
        this.spaceName.update { "" }
        this.adInfo.update { null }
    }

    private fun loadSpaceFailure(spaceName: String, error: KTError) {
        logger?.log("Cannot load $spaceName, $error")
        loading.update { false }
        adLoaderResultsInterface?.errors(listOf(error))
    }

    private fun refresh(adInfo: AdInfo) {
        adLoaderResultsInterface?.refresh(
            adInfo.image.filePath,
            adInfo.bubbleImage?.filePath
        )
    }
}
