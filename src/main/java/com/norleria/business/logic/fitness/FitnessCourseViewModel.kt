/*
 * Drives a fitness course screen: it takes a quarter, fitness type and warm-up from the screen
 * arguments, downloads the quarter's exercise files into the app's fitness folder, and then opens
 * the circuit screen. The view hears about changes through the assignable change callbacks, which
 * the property setters call, so it must set them before values are assigned. State moves between
 * the four companion constants: resumed derives READY or NOT_DOWNLOADED from the files on disk,
 * cta picks what to do from the current state, and downloadCourse updates progress and state after
 * each file.
 */
package com.norleria.business.logic.fitness

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.fitness.FitnessCourseActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.features.PremiumCustomScreen
import com.norleria.business.screens.fitness.FitnessCircuitScreen
import com.norleria.business.screens.fitness.FitnessCourseScreen
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.delayMillis
import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.domain.fitness.WarmUp
import com.norleria.models.enums.ExerciseType
import com.norleria.models.enums.FitnessType
import com.norleria.models.enums.PremiumCustomType
import io.ktor.client.HttpClient
import io.ktor.client.features.onDownload
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import org.koin.core.component.inject

class FitnessCourseViewModel: AbsViewModel<FitnessCourseScreen>(), FitnessCourseActions {

    private val preferences: Preferences by inject()

    // true only the first time it is read
    private val askPermission: Boolean get() {
        // A missing key reads as true, and false is written back at once, so reading this property
        // consumes the flag.
        val ask = preferences.get(KEY_ASK_VOICE, true)
        if(ask) preferences.put(KEY_ASK_VOICE, false)
        return ask
    }

    var quarter: Quarter? = null
        set(value) {
            field = value
            value?.let { quarterChanged(it) }
        }

    var quarterChanged: (Quarter) -> Unit = {}

    var fitnessType: FitnessType? = null
        set(value) {
            field = value
            value?.let { fitnessTypeChanged(it) }
        }

    var fitnessTypeChanged: (FitnessType) -> Unit = {}

    private var warmUp: WarmUp? = null
        set(value) {
            field = value
            value?.let { warmUpChanged(it) }
        }

    var warmUpChanged: (WarmUp) -> Unit = {}

    var state: Int = NOT_DOWNLOADED
        set(value) {
            field = value
            // The field changes immediately but stateChanged runs 500 ms later, so code reading
            // state sees the new value before the view is told.
            delayMillis(500) { stateChanged(value) }
        }

    var stateChanged: (Int) -> Unit = {}

    /**
     * Starts at 100 and is only set by downloadCourse; unlike state, its setter notifies the view
     * at once.
     */
    private var progress = 100
        set(value) {
            field = value
            progressChanged(value)
        }

    var progressChanged: (Int) -> Unit = {}

    override fun resumed() {
        arguments?.let { args ->
            fitnessType = args.fitnessType
            quarter = args.quarter
            warmUp = args.warmUp
            // A download still running keeps its state, so resuming does not reset it to READY or
            // NOT_DOWNLOADED.
            if (state == DOWNLOADING) return
            state = if (checkDownloadedFiles(args.quarter)) READY else NOT_DOWNLOADED
        }
    }

    var heat = true

    var askPermissionAction: () -> Unit = {}

    var showDisclaimerAction: (() -> Unit, () -> Unit) -> Unit = { _, _ ->}

    // public actions

    override fun cta() {
        if(!authRepository.registered()) {
            navigate(PremiumCustomScreen(PremiumCustomType.Fitness))
            return
        }
        when(state) {
            READY -> {
                val context = get<Context>()
                // askPermission is read first, so the flag is used up on the first READY tap even
                // when the permission is already granted.
                if (askPermission && context.checkSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    askPermissionAction()
                    return
                }
                // Accepting the disclaimer calls run; declining does nothing.
                showDisclaimerAction({ run() }, {})
            }
            // DOWNLOADING matches no branch, so a tap during a download starts no second one.
            NOT_DOWNLOADED, ERROR -> downloadCourse()
        }
    }

    private fun downloadCourse() {
        viewModelScope.launch {
            val quarter = quarter ?: return@launch

            val context = get<Context>()
            val dir = File(context.filesDir, "fitness")
            if (!dir.exists()) dir.mkdir()

            var downloadedPercentage = 0
            // Each exercise file is worth 100, so with four files the total is 400.
            val totalPercentage = quarter.exercises.count { it.type == ExerciseType.Exercise } * 100

            quarter.exercises.filter { it.type == ExerciseType.Exercise }.forEach { ex ->

                val url = ex.url
                // The extension is whatever follows the last dot in the URL, as in exercise_7.mp4;
                // checkDownloadedFiles builds the same name and must stay in step.
                val fileName = "exercise_${ex.id}.${ex.url.split(*charArrayOf('.')).last()}"

                // Files are fetched one after another on the IO dispatcher, each with its own
                // client, which the finally block closes; the block yields the saved path or null.
                val path = withContext(Dispatchers.IO) {
                    val client = HttpClient()
                    try {
                        Log.d("Downloading", url)
                        val httpResponse: HttpResponse = client.get(url) {
                            onDownload { bytesSentTotal, contentLength ->
                                val percent = (bytesSentTotal * 100 / contentLength).toInt()
                            }
                        }
                        val httpBody = httpResponse.content
                        val f = File(dir, fileName)
                        // If copying fails, the partial file is deleted, so the exists check below
                        // returns null for it.
                        try {
                            httpBody.toInputStream().use { stream ->
                                FileOutputStream(f, false).use { fos ->
                                    val buffer = ByteArray(1024 * 8)
                                    var read: Int
                                    while (stream.read(buffer).also { read = it } != -1)
                                        fos.write(buffer, 0, read)
                                }
                            }
                        } catch (ioException: Exception) { ioException.printStackTrace(); f.delete() }

                        if (f.exists()) {
                            downloadedPercentage += 100
                            // With 400 in total, the third file gives 300 / 400 * 100 = 75, and
                            // the fourth gives 100.
                            var newProgress = ((downloadedPercentage.toFloat() / totalPercentage.toFloat()) * 100f).roundToInt()
                            newProgress = newProgress.coerceIn(0, 100)
                            progress = newProgress
                            // Only at 100 are the files checked on disk, which makes the state
                            // READY or NOT_DOWNLOADED.
                            val newState = if(progress < 100) DOWNLOADING else if(checkDownloadedFiles(quarter)) READY else NOT_DOWNLOADED
                            if(state != newState) state = newState
                            f.path
                        } else null
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        null
                    } finally {
                        client.close()
                    }
                }

                if(path == null) {
                    // The loop goes on to the remaining files after an error, and a later success
                    // can set DOWNLOADING again.
                    if(state != ERROR) state = ERROR
                }
            }
            // If the loop ends while still DOWNLOADING, some file was not saved, so the download
            // ends as ERROR.
            if(state == DOWNLOADING) state = ERROR
        }
    }

    private fun run() {
        // Navigation needs both quarter and fitnessType; heat decides whether the warm-up goes to
        // the circuit.
        quarter?.let { quarter ->
            fitnessType?.let { type ->
                navigate(FitnessCircuitScreen(quarter, if(heat) warmUp else null, type))
            }
        }
    }

    override fun close() {
        back()
    }

    // helpers

    private fun checkDownloadedFiles(quarter: Quarter): Boolean {
        // Returns false at the first missing file, and true when the quarter has no Exercise
        // entries.
        val context = get<Context>()
        val exercises = quarter.exercises.filter { it.type == ExerciseType.Exercise }
        exercises.forEach { ex ->
            val f = File(context.filesDir, "fitness")
            val name = "exercise_${ex.id}.${ex.url.split(*charArrayOf('.')).last()}"
            val file = File(f, name)
            if (!file.exists()) return false
        }
        return true
    }

    companion object {

        private const val KEY_ASK_VOICE = "im_prefs_app_ask_voice_permission"

        /**
         * Values of state; cta and resumed branch on them.
         */
        const val NOT_DOWNLOADED = 0
        const val DOWNLOADING = 1
        const val READY = 2
        const val ERROR = 3
    }

}
