/*
 * Fetches the ads for one OS and form factor, replaces every stored ad with them, checks each
 * stored ad, then downloads the images the store still lacks, with a cap on concurrent downloads.
 * Every error from the checks and downloads goes into one returned list, so one failure does not
 * stop the rest. The order is fixed: clear, save, check, then read the pending images, so that
 * only the newly saved ads are used.
 */
package com.norleria.carosello.ads.business.repositories.workers.impls

import com.norleria.carosello.ads.business.repositories.data.AdsDatabaseDataStore
import com.norleria.carosello.ads.business.repositories.enums.AdsFormFactor
import com.norleria.carosello.ads.business.repositories.enums.AdsOs
import com.norleria.carosello.ads.business.repositories.workers.SyncAds
import com.norleria.carosello.ads.database.models.DatabaseAdImage
import com.norleria.carosello.ads.errors.AdsRecoverableError
import com.norleria.carosello.ads.errors.AdsUnrecoverableError
import com.norleria.carosello.ads.network.apis.AdsApi
import com.norleria.carosello.ads.network.downloader.AdDownloader
import com.norleria.carosello.ads.network.models.NetworkAd
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.errors.NoConnection
import com.norleria.core.errors.ServerError
import com.norleria.core.io.StorageDirectoryType
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

internal class SyncAdsImpl(
    private val adsApi: AdsApi,
    private val adsDatabaseDataStore: AdsDatabaseDataStore,
    private val adDownloader: AdDownloader
): SyncAds {
    /**
     * Returns an empty list when everything succeeds, a list with a single mapped error when the
     * fetch fails, and otherwise the errors collected during processing.
     */
    override suspend fun submit(os: AdsOs, size: AdsFormFactor): List<KTError> = withContext(Dispatchers.Default) {
        adsApi.getAds(os.id, size.id).let { result ->
            if (result.isSuccess) {
                val ads = result.value
                processNetworkAds(ads)
            } else {
                listOf(processError(result.error))
            }
        }
    }

    private suspend fun processNetworkAds(networkAds: Map<String, NetworkAd>): List<KTError> = withContext(Dispatchers.Default) {
        // The store is cleared before saving, so ads missing from this response do not survive the
        // sync.
        clearAdsFromDatabase()
        addAdsToDatabase(networkAds)
        return@withContext mutableListOf<KTError>().also { errors ->
            val jobs = mutableListOf<Deferred<Boolean>>()
            // Every key in the response is checked, including ads that addAdsToDatabase skipped
            // for a blank image URL.
            networkAds.keys.forEach { spaceName ->
                println(spaceName)
                // Each check runs as a child coroutine of this withContext scope, so all of them
                // run concurrently.
                jobs.add(async {
                    val error = checkAdOnDatabase(spaceName)
                    if (error != null) synchronized(errors) { errors.add(error) }
                    error == null
                })
            }
            // All checks must finish before the pending images are read and downloaded.
            jobs.joinAll()
            jobs.clear()
            getImagesToDownload().also {
                println("IMAGES TO DONWLOAD ${it.size}")
                downloadImages(it).also {
                    println(it.toString())
                    // downloadImages yields one nullable error per image, and a null marks a
                    // successful download, so only real failures are added.
                    errors.addAll(it.filterNotNull())
                }
            }
        }
    }

    private suspend fun clearAdsFromDatabase() {
        adsDatabaseDataStore.clearAds()
    }

    private suspend fun addAdsToDatabase(networkAds: Map<String, NetworkAd>) {
        // Each kept ad takes its map key as spaceName; for example, the entry "home" to an ad is
        // saved with spaceName "home".
        networkAds.toList().filter { !it.second.imageUrl.isBlank() }.map { it.second.copy(spaceName = it.first) }.toTypedArray().also {
            adsDatabaseDataStore.saveNetworkAds(it)
        }
    }

    /**
     * Only the failure matters here: a failed lookup returns its error, and successful data is
     * discarded as null.
     */
    private suspend fun checkAdOnDatabase(spaceName: String): KTError? {
        return adsDatabaseDataStore.getDatabaseAdData(spaceName).let {
            if (it.isFailure) {
                println("Error saving $spaceName - error: ${it.error}")
                it.error
            } else {
                null
            }
        }
    }

    private suspend fun getImagesToDownload(): List<DatabaseAdImage> {
        return adsDatabaseDataStore.getImagesToDownload()
    }

    private suspend fun downloadImage(databaseAdImage: DatabaseAdImage): KTError? {
        return adDownloader.submit(databaseAdImage, StorageDirectoryType.Internal).let {
            if (it.isFailure) {
                println("Error downloading $databaseAdImage - error: ${it.error}")
                return@let it.error
            } else {
                // The file path is saved only after a successful download.
                val imageFileRef = it.value.imageFileRef
                adsDatabaseDataStore.saveImageFilePath(imageFileRef)
                return@let null
            }
        }
    }

    /**
     * Parsing, server and connection failures become AdsRecoverableError, and any other error
     * becomes AdsUnrecoverableError.
     */
    private fun processError(error: KTError): KTError {
        return when (error) {
            is JsonParsingError, is ServerError, is NoConnection -> AdsRecoverableError
            else -> AdsUnrecoverableError
        }
    }

    private suspend fun downloadImages(images: List<DatabaseAdImage>) = coroutineScope {
        async {
            // Up to ten downloads share the permit pool in inParallel.
            images.inParallel(10) { downloadImage(it) }
        }.await()
    }

    /**
     * Results arrive in completion order, not input order, and the call returns only after every
     * action has finished.
     */
    private suspend fun <TInput, TOutput> Collection<TInput>.inParallel(
        maxDegreeOfParallelism: Int,
        action: suspend CoroutineScope.(TInput) -> TOutput,
    ): Iterable<TOutput> = coroutineScope {
        // An empty collection returns at once, because otherwise the counter would never reach the
        // size, output would never close, and the collector would wait forever.
        if (isEmpty()) return@coroutineScope listOf()
        val output = Channel<TOutput>(capacity = Channel.RENDEZVOUS)
        // brake works as a semaphore: each buffered Unit is one permit to start an action.
        val brake = Channel<Unit>(capacity = maxDegreeOfParallelism)
        val counter = atomic(0)
        launch {
            // These sends do not suspend, because the buffer capacity equals the number of
            // permits.
            repeat(maxDegreeOfParallelism) { brake.send(Unit) } // fill with initial permits
            for (input in this@inParallel) {
                // Before each start the loop takes a permit, and it suspends when none remain
                // until a finished task sends one back.
                brake.receive() // "acquire" the permit on start
                val deferred = async { action(input) }
                launch {
                    // output has no buffer, so each finished task suspends until the collecting
                    // loop below takes its value.
                    output.send(deferred.await())
                    // The task that finishes last closes output instead of returning a permit;
                    // with three inputs, the third completion closes it.
                    if (counter.incrementAndGet() == this@inParallel.size) {
                        output.close()
                    } else {
                        brake.send(Unit) // "release" the permit on finish
                    }
                }
            }
        }
        val results = mutableListOf<TOutput>()
        // This loop ends when the last task closes output.
        for (result in output) {
            results.add(result)
        }
        results
    }
}
