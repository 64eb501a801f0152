/*
 * Loads the 3D fetus model for a pregnancy week into app storage and reports progress, failure or
 * completion through callbacks that the screen assigns. begin clamps the week, then loadObject
 * finds the matching Object3D on a background coroutine and passes it to proceed. proceed first
 * removes local files whose sizes are wrong, downloads with the legacy or single-file strategy
 * depending on Utils.isGL2(), and then checks the sizes again. Both strategies save files through
 * commonDownload, which records each url-to-path mapping in FileResourcesRepository, and
 * isResourceCorrupted reads those mappings back. Callbacks are invoked from Default or IO
 * dispatcher threads.
 */
package com.norleria.business.logic.pregnancy

import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.pregnancy.FetusLoadActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.Fetus3dScreen
import com.norleria.business.screens.pregnancy.FetusLoadScreen
import com.norleria.commons.delayMillis
import com.norleria.commons.printDebug
import com.norleria.data.FileResourcesRepository
import com.norleria.data.MAXIMUM_FETUS_3D_WEEK
import com.norleria.data.MINIMUM_FETUS_3D_WEEK
import com.norleria.data.Objects3dRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.Utils
import com.norleria.models.domain.objects3d.Object3D
import com.norleria.models.domain.objects3d.Resource
import io.ktor.client.HttpClient
import io.ktor.client.features.onDownload
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class FetusLoadViewModel : AbsViewModel<FetusLoadScreen>(), FetusLoadActions {
    private val objects3dRepository by inject<Objects3dRepository>()
    private val pregnancyRepository by inject<PregnancyRepository>()
    internal val fileResourcesRepository by inject<FileResourcesRepository>()
    private val resources by inject<Resources>()

    /**
     * Every assignment fires weekChanged, so weekChanged must be set before begin to see the
     * clamped week.
     */
    var week: Int = 0
        set(value) {
            field = value
            weekChanged(value)
        }

    /**
     * Each callback defaults to a no-op, so events raised before the screen assigns it are
     * dropped.
     */
    var progressChanged: ((String, Int) -> Unit) = { _, _ -> }
    var weekChanged: ((Int) -> Unit) = { _ -> }
    var errorAction: (() -> Unit) = {}
    var completedAction: ((Int) -> Unit) = {}

    /**
     * Holds the last percentage computed by the onDownload listener in commonDownload.
     */
    var progressValue: Int = 0


    override fun begin(context: Context) {
        // If arguments is null, only the 0% reset happens and nothing is loaded; a week of 3
        // becomes 5 and a week of 42 becomes 40.
        setProgress(0)
        arguments?.let { args ->
            week = args.week.coerceIn(MINIMUM_FETUS_3D_WEEK, MAXIMUM_FETUS_3D_WEEK)
            loadObject(context, week)
        }
    }

    override fun close() {
        back()
    }

    override fun open3D(week: Int) {
        if (viewModelScope.isActive) {
            viewModelScope.cancel()
        }
        // Cancelling viewModelScope first stops any download coroutine before the 3D screen
        // replaces this one 500 ms later.
        delayMillis(500L) {
            replace(Fetus3dScreen(week))
        }
    }

    private fun loadObject(context: Context, week: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            // Object names are matched exactly, so week 12 looks for "Week_12"; if none matches,
            // only errorAction runs.
            val object3D = objects3dRepository.downloadOrGet().find { it.name == "Week_$week" }
            if (object3D == null) {
                errorAction()
                return@launch
            }
            proceed(context, week, object3D)
        }
    }

    private suspend fun proceed(context: Context, week: Int, object3D: Object3D?) {
        // Deleting the mappings for wrong-size files first makes hasFileResource return false in
        // downloadLegacy, so those files are fetched again.
        deleteResourcesIfCorrupted(object3D)

        try {
            if (Utils.isGL2()) {
                downloadLegacy(context, week, object3D)
            } else {
                downloadObject(context, week, object3D)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            errorAction()
            return
        }
        // Resources that have no recorded mapping or no file on disk count as intact here, so a
        // download that silently failed does not trigger errorAction.
        val corrupted = object3D?.resources.orEmpty().any { resource: Resource ->
            return@any isResourceCorrupted(resource)
        }
        if (corrupted) {
            errorAction()
        } else {
            setProgress(100)
            completedAction(week)
        }
    }

    /**
     * A url is queued when it has no recorded file, and every url is queued when the week folder
     * is missing.
     */
    private suspend fun downloadLegacy(context: Context, week: Int, data: Object3D?) {
        val links = ArrayList<String>()

        val folder = File(context.filesDir, "models/week$week")
        data?.resources?.forEach { resource ->
            val hasResource = fileResourcesRepository.hasFileResource(resource.url)
            if (!hasResource || !folder.exists()) {
                links.add(resource.url)
            }
        }

        if(!folder.exists()) {
            folder.mkdirs()
        }
        for (item in links) {
            printDebug("3DEBUG: $item")
            if (item.isBlank()) continue

            delay(100L)
            // Each file is saved under the last path segment of its url, so ".../week8/body.obj"
            // becomes "body.obj".
            commonDownload(folder, item.split("/").last(), item)
        }
    }

    private suspend fun downloadObject(context: Context, week: Int, data: Object3D?) {
        val type = if (pregnancyRepository.twins) "twins"
        else "single"
        // The first resource whose url contains "twins" or "single" is used, depending on the
        // twins flag.
        val import = data?.resources?.find { it.url.contains(type) }
        val folder = File(context.filesDir, "models/$type")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        if (import != null) {
            val url = if (import.url.startsWith("https")) import.url
            else import.url.replace("http", "https")
            printDebug(url)
            if (!url.isBlank()) {
                // The week is zero-padded to two digits, so week 7 is stored as
                // models/single/week07.glb.
                val filename = "week" + String.format("%02d", week) + ".glb"
                val file = File(
                    folder,
                    filename
                )
                // An existing file is kept as is; only the earlier size check can remove it.
                if (!file.exists()) {
                    commonDownload(folder, filename, url)
                }
            }
        }
    }

    private suspend fun commonDownload(
        filesDir: File,
        filename: String,
        url: String
    ) {
        val path = withContext(Dispatchers.IO) {
            // A new HttpClient is created for every download.
            val httpClient = HttpClient()
            try {
                Log.d("Downloading", url)

                val httpResponse = httpClient.get<HttpResponse>(url) {
                    onDownload { bytesSentTotal, contentLength ->
                        progressValue = (bytesSentTotal * 100 / contentLength).toInt()
                        setProgress(progressValue)
                    }
                }
                val httpBody: ByteReadChannel = httpResponse.content
                val url = File(filesDir, filename)
                try {
                    httpBody.toInputStream().use { input ->
                        FileOutputStream(url, false).use { out ->
                            val buff = ByteArray(8 * 1024)
                            var len = input.read(buff)
                            while (len != -1) {
                                out.write(buff, 0, len)
                                len = input.read(buff)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    url.delete()
                }
                if (url.exists()) {
                    url.path
                } else {
                    null
                }

            } catch (e: Throwable) {
                e.printStackTrace()
                null
            } finally {
                httpClient.close()
            }
        }
        printDebug("3DEBUG: $path, $filename, $filesDir")
        if (path != null) {
            fileResourcesRepository.addFileResource(url, path)
        }
    }

    // A stored file counts as corrupted when its length differs from the expected resource size.
    internal suspend fun isResourceCorrupted(resource: Resource) = withContext(Dispatchers.IO) {
        // Returns false when there is no mapping for the url or when the recorded file is gone.
        val fileResource = fileResourcesRepository.getFileResource(resource.url)
            ?: return@withContext false
        val file = File(fileResource.filePath)
        if (!file.exists()) {
            return@withContext false
        }
        return@withContext file.length() != resource.size
    }

    private suspend fun deleteResourcesIfCorrupted(object3D: Object3D?) {
        object3D?.let {
            val resources = it.resources
            // Each resource is checked through isResourceCorrupted, and the stored file and
            // repository mapping of a mismatched one are deleted.
            withContext(Dispatchers.IO) {
                for (resource in resources) {
                    val url = resource.url
                    if (isResourceCorrupted(resource)) {
                        fileResourcesRepository.getFileResource(url)?.let { File(it.filePath).delete() }
                        fileResourcesRepository.deleteFileResource(url)
                        printDebug("Deleted file resource with url $url: corrupted file")
                    }
                }
            }
        }
    }

    internal fun setProgress(progress: Int) {
        // Formats the percentage with the R.string.im_percent resource and passes both the text
        // and the raw number to progressChanged.
        val value = resources.getString(R.string.im_percent, progress)
        progressChanged(value, progress)
    }
}
