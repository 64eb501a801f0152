/*
 * Loads the user's fitness program, pushes its pieces to the screen through callback properties,
 * and for pregnancy programs downloads a warm-up video into app storage while reporting progress.
 * resumed registers a repository change listener and refetches when the stored program does not
 * match the user's type; paused removes the listener and deletes an unfinished warm-up file. Each
 * received program goes through setFitness, which updates the UI, and then process, which may
 * start the download. downloadProgress, downloading, downloadVisible and canClearCache are shared
 * between the download coroutine, course navigation and cache deletion. Callbacks must be assigned
 * before resumed runs, or updates go to the empty defaults.
 */
package com.norleria.business.logic.fitness

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.norleria.business.R
import com.norleria.business.actions.fitness.FitnessActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.fitness.FitnessCourseScreen
import com.norleria.business.screens.fitness.FitnessScreen
import com.norleria.business.screens.fitness.YouTubeScreen
import com.norleria.data.FitnessRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserState
import com.norleria.data.VersioningRepository
import com.norleria.data.deleteRecursive
import com.norleria.database.caching.FastCache
import com.norleria.models.domain.fitness.Fitness
import com.norleria.models.domain.fitness.PostPartumFitness
import com.norleria.models.domain.fitness.PregnancyFitness
import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.domain.fitness.WarmUp
import com.norleria.models.domain.fitness.YouTubeVideo
import com.norleria.models.enums.FitnessType

import io.ktor.client.HttpClient
import io.ktor.client.features.onDownload
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.jvm.javaio.toInputStream

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.get
import org.koin.core.component.inject

class FitnessViewModel: AbsViewModel<FitnessScreen>(), FitnessActions {
    
    private val fitnessRepository: FitnessRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val versioningRepository: VersioningRepository by inject()

    val topSpaceName: String = "fitness_1"
    val bottomSpaceName: String = "fitness_2"

    /**
     * Last program received; its runtime subtype picks the pregnancy or post-partum branch in
     * every helper below.
     */
    private var fitness: Fitness? = null

    private var canClearCache = true
    /**
     * Percentage from 0 to 100. It starts at 100 so courses open when no download happens, and
     * quarter only navigates at exactly 100.
     */
    private var downloadProgress = 100

    var warmUpDownloadingAction: (Int) -> Unit = {}
    var clearCacheAction: (Boolean) -> Unit = {}

    /**
     * Set when a download starts and checked by process, so a later program update does not start
     * a second download.
     */
    private var downloading: Boolean = false
    /**
     * When false, progress is still stored but not sent to warmUpDownloadingAction; deleteCache
     * clears it and a finished download sets it again.
     */
    private var downloadVisible: Boolean = true

    var currentQuartersChanged: (List<Quarter>, FitnessType) -> Unit = { _, _ -> }
    var otherQuartersChanged: (List<Quarter>, FitnessType) -> Unit = { _, _ -> }
    var fitnessTypeChanged: (FitnessType) -> Unit = {}
    var youTubeVideosChanged: (List<YouTubeVideo>) -> Unit = {}

    var successAction: (Int) -> Unit = {}
    var errorAction: (Int) -> Unit = {}

    internal fun setCanClearCache(canClear: Boolean) {
        this.canClearCache = canClear
        this.clearCacheAction(canClear)
    }

    internal fun setDownloadProgress(downloadProgress: Int) {
        this.downloadProgress = downloadProgress
        if (this.downloadVisible) this.warmUpDownloadingAction(downloadProgress)
    }

    /**
     * Sends, in this order, the type, the current quarters, the other quarters and the videos; a
     * null program is stored but triggers no callback.
     */
    internal fun setFitness(fitness: Fitness?) {
        this.fitness = fitness
        fitness?.let {
            fitnessTypeChanged(it.type)
            currentQuartersChanged(currentQuarters(it), it.type)
            otherQuartersChanged(otherQuarters(it), it.type)
            youTubeVideosChanged(youTubeVideos(it))
        }
    }

    override fun resumed() {
        fitnessRepository.fitnessChanged = {
            setFitness(it)
            process(it)
        }
        versioningRepository.checkFitnessVersion(viewModelScope)
        // Elvis binds tighter than !=, so the user's type is compared with the held program's type
        // string, or with an empty string when none is held.
        if (UserState.get().type != fitness?.type?.type ?: "") {
            viewModelScope.launch {
                // The first lambda handles a loaded program; the second handles failure by showing
                // the no-connection message.
                fitnessRepository.getFitness().either({
                    setFitness(it)
                    process(it)
                }, {
                    errorAction(R.string.im_error_no_connection)
                })
            }
        }
    }

    override fun paused() {
        fitnessRepository.fitnessChanged = {}
        // A value below 100 means the warm-up download did not finish; only pregnancy programs
        // have a file name to remove.
        if (downloadProgress < 100) {
            // Remove the partially downloaded warm-up video
            val context = get<Context>()
            val warmUpName = when (fitness) {
                is PregnancyFitness -> "warmup_pregnancy.mp4"
                else -> null
            }
            warmUpName?.let { File(context.filesDir, "fitness${File.separatorChar}$it").delete() }
        }
    }

    /**
     * Taps are ignored while a warm-up download is running; both program kinds open the course
     * with their warm-up and type.
     */
    override fun quarter(quarter: Quarter) {
        if (downloadProgress == 100) {
            (fitness as? PregnancyFitness)?.let {
                navigate(screen = FitnessCourseScreen(quarter, it.warmUp, it.type))
                return
            }
            (fitness as? PostPartumFitness)?.let {
                navigate(screen = FitnessCourseScreen(quarter, it.warmUp, it.type))
            }
        }
    }

    override fun youTube(youTubeVideo: YouTubeVideo) {
        navigate(screen = YouTubeScreen(youTubeVideo.id))
    }

    override fun ad(clickUrl: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)))
    }

    override fun teacher() {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://teacher.example")))
    }

    override fun otherWorkouts() {
        val url = "https://www.youtube.com/channel/UCexamplechannel"
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Clearing is disabled and progress display hidden before the cache and the fitness folder are
     * removed; the program is then fetched again.
     */
    override fun deleteCache() {
        if (canClearCache) {
            setCanClearCache(false)
            downloadVisible = false
            viewModelScope.launch {
                FastCache("fitness").clear()
                deleteRecursive(File(get<Context>().filesDir, "fitness"))
                successAction(R.string.im_fitness_success_delete_cache)
                fitnessRepository.getFitness()
            }
        }
    }

    /**
     * Pregnancy quarters are keyed by the quarter number as a string, so a current quarter of 2
     * reads key "2", and a missing key gives an empty list. Post-partum levels are all flattened
     * into one list.
     */
    private fun currentQuarters(fitness: Fitness): List<Quarter> {
        return when (fitness) {
            is PregnancyFitness -> fitness.quarters[pregnancyRepository.currentQuarter.toString()] ?: listOf()
            is PostPartumFitness -> fitness.levels.values.flatten()
            else -> listOf()
        }
    }

    /**
     * Concatenates every pregnancy quarter list except the current one, in map order; post-partum
     * programs have no other quarters.
     */
    private fun otherQuarters(fitness: Fitness): List<Quarter> {
        return when (fitness) {
            is PregnancyFitness -> {
                val current = pregnancyRepository.currentQuarter.toString()
                fitness.quarters
                    .filter { it.key != current }
                    .map { it.value }
                    .flatten()
            }
            else -> listOf()
        }
    }

    private fun youTubeVideos(fitness: Fitness): List<YouTubeVideo> {
        return when (fitness) {
            is PregnancyFitness -> fitness.youTubeVideos
            is PostPartumFitness -> fitness.youTubeVideos
            else -> listOf()
        }
    }

    /**
     * Returns at once while a download is running; pregnancy programs without a warm-up do
     * nothing.
     */
    internal fun process(fitness: Fitness) {
        if (downloading) return
        when (fitness) {
            is PregnancyFitness -> fitness.warmUp?.let {
                downloadWarmUp(get(), it, "warmup_pregnancy")
            }
            is PostPartumFitness -> {
                // Post-partum programs have no warm-up to fetch, so progress is forced to 100,
                // which enables course navigation.
                downloading = false
                setDownloadProgress(100)
            }
        }
    }

    /**
     * Runs on the IO dispatcher and skips the network when the file already exists. The extension
     * is the text after the URL's last dot, so ".../warm.mp4" gives "warmup_pregnancy.mp4", the
     * name paused deletes.
     */
    private fun downloadWarmUp(context: Context, warmUp: WarmUp, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val folder = File(context.filesDir, "fitness")
            if (!folder.exists()) {
                folder.mkdir()
            }
            val ext = warmUp.url.split('.').last()
            if (!File(folder, "$name.$ext").exists()) {
                // Setting progress to 0 before the request blocks course navigation until the file
                // is complete.
                setDownloadProgress(0)
                downloading = true
                val fileName = "$name.$ext"
                val url = warmUp.url
                withContext(Dispatchers.IO) {
                    val client = HttpClient()
                    try {
                        Log.d("Downloading", url)
                        val response = client.get<HttpResponse>(url) {
                            // Progress is the byte count times 100 over the total, so 4,000,000 of
                            // 8,000,000 bytes gives 50.
                            onDownload { bytesSentTotal, contentLength ->
                                val progress = (bytesSentTotal * 100 / contentLength).toInt()
                                // Progress only moves forward
                                if (progress >= downloadProgress) {
                                    setDownloadProgress(progress)
                                }
                            }
                        }
                        val file = File(folder, fileName)
                        val input = response.content.toInputStream()
                        // Passing false overwrites any existing file rather than appending.
                        val output = FileOutputStream(file, false)
                        try {
                            val buffer = ByteArray(8192)
                            // Copies the body in 8 KB chunks until read returns -1, then closes
                            // the output.
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) {
                                    output.close()
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            file.delete()
                            throw e
                        } finally {
                            output.close()
                            input.close()
                        }
                        // Flags are reset only when the file exists, which re-enables cache
                        // clearing and progress display.
                        if (file.exists()) {
                            setCanClearCache(true)
                            downloading = false
                            downloadVisible = true
                            file.path
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        downloading = false
                        setDownloadProgress(100)
                        null
                    } finally {
                        client.close()
                    }
                }
            }
        }
    }
}
