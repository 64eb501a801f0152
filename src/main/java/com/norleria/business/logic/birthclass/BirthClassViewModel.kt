/*
 * Loads the birth-class course modules once, turns them into a display list that mixes spacers and
 * ad slots, and hands it to the screen through the modulesChanged callback. After the first load,
 * the cached modules are re-sent on every later resume instead of being fetched again. When a
 * lesson is picked, the repository result decides between opening the video player, showing the
 * premium screen, or reporting an error through errorAction. Ad clicks open their URL with an
 * external intent.
 */
package com.norleria.business.logic.birthclass

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.birthclass.BirthClassActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.birthclass.BirthClassScreen
import com.norleria.business.screens.features.PremiumCustomScreen
import com.norleria.business.screens.generic.VideoPlayerScreen
import com.norleria.commons.delayMillis
import com.norleria.data.BirthClassRepository
import com.norleria.models.domain.birthclass.AdItem
import com.norleria.models.domain.birthclass.Module
import com.norleria.models.domain.birthclass.ModuleElement
import com.norleria.models.domain.birthclass.ModuleItem
import com.norleria.models.domain.birthclass.ModuleVideo
import com.norleria.models.domain.birthclass.SpaceItem
import com.norleria.models.domain.error.GetCourseVideoUrlsNotFound
import com.norleria.models.domain.error.GetCourseVideoUrlsUnauthorized
import com.norleria.models.enums.PremiumCustomType
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class BirthClassViewModel : AbsViewModel<BirthClassScreen>(), BirthClassActions {

    private val birthClassRepository: BirthClassRepository by inject()

    /**
     * Every assignment calls modulesChanged, so giving this field a value is what pushes the list
     * to the screen; an empty list means nothing has loaded yet.
     */
    private var modules: List<ModuleElement> = emptyList()
        set(value) {
            field = value
            modulesChanged(value)
        }

    /**
     * Both callbacks start as no-ops, so any event sent before the screen assigns them is lost.
     */
    var modulesChanged: (List<ModuleElement>) -> Unit = {}

    var errorAction: (UiError) -> Unit = {}

    override fun resumed() {
        if (modules.isEmpty()) {
            viewModelScope.launch {
                // Every failure from getModules shows the same generic server message.
                birthClassRepository.getModules().either(
                    { createList(it) },
                    { errorAction(UiError(R.string.im_error_server)) }
                )
            }
        } else {
            modulesChanged(modules)
        }
    }

    override fun lesson(module: Module, moduleVideo: ModuleVideo) {
        viewModelScope.launch {
            birthClassRepository.getLesson(module, moduleVideo).either(
                {
                    // The player gets the lesson URL, a fixed ad-server URL, the key "birth_class"
                    // and the whole lesson result.
                    navigate(
                        VideoPlayerScreen(
                            it.url,
                            "https://adserver.example/?ZONE_ID",
                            "birth_class",
                            it
                        )
                    )
                },
                {
                    // Only a not-found or an unauthorized failure gets special handling; any other
                    // failure falls back to the generic server error.
                    when (it) {
                        is GetCourseVideoUrlsNotFound -> errorAction(UiError(R.string.im_birth_class_error_module_not_found))
                        is GetCourseVideoUrlsUnauthorized -> navigate(PremiumCustomScreen(PremiumCustomType.BirthClass))
                        else -> errorAction(UiError(R.string.im_error_server))
                    }
                }
            )
        }
    }

    override fun ad(clickUrl: String) {
        // ACTION_VIEW lets the system pick which app handles the URL.
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)))
    }

    private fun createList(modules: List<Module>) {
        // Tied order values keep their repository order, because sortedBy is stable.
        val modulesOrdered = modules.sortedBy { it.order }
        // Modules in pairs, each pair followed by a spacer and an ad slot in turn
        val moduleList = mutableListOf<ModuleElement>().apply {
            // At least eight modules are needed, or indexing throws, and only the first eight are
            // shown; eight modules give 16 entries, ending with slot corso_preparto_4.
            add(ModuleItem(modulesOrdered[0]))
            add(SpaceItem)
            add(ModuleItem(modulesOrdered[1]))
            add(AdItem("corso_preparto_1"))
            add(ModuleItem(modulesOrdered[2]))
            add(SpaceItem)
            add(ModuleItem(modulesOrdered[3]))
            add(AdItem("corso_preparto_2"))
            add(ModuleItem(modulesOrdered[4]))
            add(SpaceItem)
            add(ModuleItem(modulesOrdered[5]))
            add(AdItem("corso_preparto_3"))
            add(ModuleItem(modulesOrdered[6]))
            add(SpaceItem)
            add(ModuleItem(modulesOrdered[7]))
            add(AdItem("corso_preparto_4"))
        }

        // Publish the list after a short delay
        delayMillis(250) { this.modules = moduleList }
    }

}
