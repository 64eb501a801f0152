/*
 * Chooses a fetal 3D model for a pregnancy week and passes its path, the week and the twins flag
 * to the view through loadObjectAction. On resume the week from the screen arguments is clamped,
 * the model is loaded and the week is set as the screen result. With GL2 the path comes from a
 * downloaded file resource looked up on an IO coroutine. Otherwise a bundled .glb path is built
 * from the twins flag and the week.
 */
package com.norleria.business.logic.pregnancy

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.pregnancy.Fetus3dActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.Fetus3dResult
import com.norleria.business.screens.pregnancy.Fetus3dScreen
import com.norleria.data.FileResourcesRepository
import com.norleria.data.MAXIMUM_FETUS_3D_WEEK
import com.norleria.data.MINIMUM_FETUS_3D_WEEK
import com.norleria.data.Objects3dRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class Fetus3dViewModel : AbsViewModel<Fetus3dScreen>(), Fetus3dActions {

    var loaded = false
    var loadObjectAction: (path: String, week: Int, twins:Boolean) -> Unit = { _, _,_ ->}
    private val objects3dRepository: Objects3dRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val fileResourcesRepository: FileResourcesRepository by inject()
    private var week = 5

    override fun resumed() {
        super.resumed()
        arguments?.also {
            // Keeps the week within 5..40, so 3 becomes 5 and 42 becomes 40.
            week = it.week.coerceIn(MINIMUM_FETUS_3D_WEEK,MAXIMUM_FETUS_3D_WEEK)
            loadObject(week)
            results = Fetus3dResult(week)
        }
    }

    override fun close() {
        back()
    }

    private fun loadObject(week: Int) {
        if (Utils.isGL2()){
            // In this branch loadObjectAction runs on an IO thread, not the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                objects3dRepository.getObject(week)?.also { object3d ->
                    val weekString = String.format("%02d", week)
                    // Week 7 is padded to "07" and matches a URL ending in Fetus_Week_07.json;
                    // with no match nothing is loaded.
                    val weekUrl = object3d.resources.find { it.url.endsWith("Fetus_Week_${weekString}.json") }?.url ?: return@also
                    fileResourcesRepository.getFileResource(weekUrl)?.filePath?.also {
                        // Keeps the text after the last slash; with no slash, lastIndexOf returns
                        // -1 and the whole path is kept.
                        val fileName = it.subSequence(it.lastIndexOf('/') + 1, it.length)
                        loadObjectAction("models/week${week}/$fileName", week, pregnancyRepository.twins)
                    }
                }
            }
        }else{
            val twins = if (pregnancyRepository.twins) "twins" else "single"
            val weekString = String.format("%02d", week)
            // Week 7 without twins gives models/single/week07.glb; the GL2 path above uses the
            // unpadded week instead.
            loadObjectAction("models/${twins}/week${weekString}.glb", week, pregnancyRepository.twins)
        }
    }
}
