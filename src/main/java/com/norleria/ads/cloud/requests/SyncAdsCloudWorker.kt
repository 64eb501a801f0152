/*
 * Background worker that downloads the current ad set, replaces the stored ads and their image
 * records, and saves each ad image as a WebP file in the app's files directory. execute runs on
 * the IO dispatcher in this order: request, build the ad list, derive a de-duplicated image list,
 * download the images, clear the old ads, then insert images and ads. Each outcome posts a
 * sticky sync event, so subscribers that register later still receive the latest result. Downloads
 * go through inParallel, which limits how many image loads run at once.
 */
package com.norleria.ads.cloud.requests

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norleria.ads.AdsSyncCompleted
import com.norleria.ads.AdsSyncFailed
import com.norleria.ads.common.models.ad.Ad
import com.norleria.ads.common.models.ad.AdImage
import com.norleria.ads.core.AdsManager
import com.norleria.ads.network.api.AdsApi
import com.norleria.ads.network.errors.AdErrorProcessor
import com.norleria.ads.persistence.database.dao.AdsDao
import com.norleria.commons.core.interfaces.cloud.workers.CloudWorker
import com.norleria.commons.suspendExecute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

class SyncAdsCloudWorker(
    context: Context,
    parameters: WorkerParameters
) : CloudWorker(context, parameters), KoinComponent {

    private val adsApi by inject<AdsApi>()
    private val adsDao by inject<AdsDao>()
    private val eventBus by inject<EventBus>()

    override val errorProcessor = AdErrorProcessor()
    override val constraints = listOf<() -> Boolean>()

    override suspend fun execute(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val response = adsApi.getAds("android", "phone").suspendExecute()
                // A non-success response ends in failure, while a successful response with no body
                // ends in retry.
                if (!response.isSuccessful) {
                    eventBus.postSticky(AdsSyncFailed)
                    errorFromResponse(response)
                    return@withContext Result.failure()
                }

                val body = response.body()
                if (body == null) {
                    eventBus.postSticky(AdsSyncFailed)
                    return@withContext Result.retry()
                }

                val ads = getAds(body)
                val images = getImages(ads)

                // downloadImages sets filePath on these same AdImage objects, so it must finish
                // before they are inserted or the records would be stored without paths.
                downloadImages(images);

                // Old ads are cleared only once a usable body has arrived, so a failed or empty
                // response leaves the previous ads in storage.
                adsDao.clearAds()
                adsDao.insertAdImage(*images.toTypedArray())

                adsDao.insertAd(*ads.toTypedArray())
                // The new ads are stored, which ends the ad flow: untracked events are sent and the
                // events already tracked are removed.
                with(get<AdsManager>()) {
                    trackEvents()
                    cleanEvents()
                }
                eventBus.postSticky(AdsSyncCompleted)
                return@withContext Result.success()
            } catch (e: Exception) {
                eventBus.postSticky(AdsSyncFailed)
                return@withContext Result.failure()
            }
        }
    }

    /**
     * Each map key is the ad's space name; it is copied into the Ad itself, which mutates the
     * deserialized objects.
     */
    private fun getAds(body: Map<String, @JvmSuppressWildcards Ad>): MutableList<Ad> {
        return mutableListOf<Ad>().apply {
            for ((spaceName, ad) in body) {
                ad.spaceName = spaceName

                add(ad)
            }
        }
    }

    /**
     * Images are de-duplicated by name and the first occurrence wins: if two ads both use image
     * "a" with different URLs, only the first ad's URL is kept. A bubble image is added only when
     * its name is non-null.
     */
    private fun getImages(ads: List<Ad>): MutableList<AdImage> {
        return mutableListOf<AdImage>().apply {
            for (ad in ads) {
                val image = AdImage(ad.imageName, ad.imageUrl)
                if (!any { it.name.contentEquals(image.name) }) {
                    add(image)
                }

                val bubbleImageName = ad.bubbleImageName
                if (bubbleImageName != null && !any { it.name.contentEquals(bubbleImageName) }) {
                    add(
                        AdImage(
                            bubbleImageName,
                            ad.bubbleImageUrl
                        )
                    )
                }
            }
        }
    }

    private suspend fun downloadImages(images: MutableList<AdImage>) =
        withContext(Dispatchers.IO) {
            val path = File(applicationContext.filesDir, "ads_images")
            if (!path.exists()) {
                path.mkdir()
            }

            images.inParallel(10) {
                // Images with a blank URL are skipped and keep their original filePath.
                if (it.url.isNotBlank()) {
                    // DiskCacheStrategy.NONE stops Glide keeping its own disk copy, and get()
                    // blocks this IO thread until the image loads. Results that are not a
                    // BitmapDrawable are skipped.
                    val request = Glide.with(applicationContext).asDrawable()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(it.url)
                        .submit()


                    try {
                        (request.get() as? BitmapDrawable)?.bitmap?.let { bmp ->
                            val file = File(path, "${it.name}.webp")
                            // If the canonical path resolves outside the ads_images folder, for
                            // example a name containing "../", nothing is written.
                            if (!file.canonicalPath.startsWith(path.canonicalPath + File.separator)) {
                                return@let
                            }
                            var fos: FileOutputStream? = null
                            try {
                                fos = FileOutputStream(file)
                                // WEBP_LOSSY exists only from API 30, where plain WEBP is deprecated,
                                // so older devices use WEBP. Both use quality 90.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    bmp.compress(
                                        Bitmap.CompressFormat.WEBP_LOSSY, 90, fos
                                    )
                                } else {
                                    bmp.compress(
                                        Bitmap.CompressFormat.WEBP, 90, fos
                                    )
                                }
                                fos.close()
                            } catch (e: IOException) {
                                fos?.close()
                            }

                            // filePath is assigned whether or not the write completed.
                            it.filePath = file.absolutePath
                        }
                    } finally {
                        Glide.with(applicationContext).clear(request)
                    }
                }
            }
        }

    /**
     * Runs action for every element and returns the results in completion order, not input order.
     */
    suspend fun <TInput, TOutput> Collection<TInput>.inParallel(
        maxDegreeOfParallelism: Int,
        action: suspend CoroutineScope.(TInput) -> TOutput
    ): Iterable<TOutput> = coroutineScope {
        // The empty case returns early because the output channel is closed only when the
        // completed count reaches size, so with zero items the collector would wait forever.
        if (isEmpty()) {
            emptyList()
        } else {
            val outputChannel = Channel<TOutput>()
            // Holds one permit per task allowed to run at the same time
            val brakeChannel = Channel<Unit>(maxDegreeOfParallelism)
            val outputCount = AtomicInteger(0)
            // The producer seeds the permits, then starts each item's action and takes a permit
            // back after each start, suspending when none are left.
            launch(start = CoroutineStart.DEFAULT) {
                repeat(maxDegreeOfParallelism) {
                    brakeChannel.send(Unit)
                }
                for (item in this@inParallel) {
                    val deferred = async(Dispatchers.IO) {
                        action.invoke(this, item)
                    }
                    // The forwarder waits for one result and hands it to the rendezvous output
                    // channel, suspending until the collector reads it. It then returns a permit,
                    // unless it is the last result, in which case it closes the channel.
                    launch(start = CoroutineStart.DEFAULT) {
                        outputChannel.send(deferred.await())
                        if (outputCount.incrementAndGet() == this@inParallel.size)
                            outputChannel.close()
                        else
                            brakeChannel.send(Unit)
                    }
                    brakeChannel.receive()
                }
            }
            // Reading continues until the last forwarder closes outputChannel, and coroutineScope
            // returns only after all launched children have finished.
            mutableListOf<TOutput>().apply {
                for (item in outputChannel) add(item)
            }
        }
    }
}
