/*
 * Shows the saved suitcases sorted by name, with a placeholder entry always appended last, and
 * routes the screen's actions. On every resume it pushes the repository's current list through
 * suitcasesChanged, then installs a repository callback that applies the same sort-and-append to
 * later changes. The screen therefore has to assign suitcasesChanged before resume to receive
 * anything. Other actions navigate to the add or detail screens, or open an ad link.
 */
package com.norleria.business.logic.pregnancy.tools.suitcase

import android.content.Intent
import android.net.Uri

import com.norleria.business.actions.pregnancy.tools.suitcase.SuitcaseActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.suitcase.AddSuitcaseScreen
import com.norleria.business.screens.pregnancy.tools.suitcase.SuitcaseDetailScreen
import com.norleria.business.screens.pregnancy.tools.suitcase.SuitcaseScreen
import com.norleria.data.ModelProvider
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.pregnancy.Suitcase

import org.koin.core.component.inject

class SuitcaseViewModel : AbsViewModel<SuitcaseScreen>(),
                          SuitcaseActions {

    private val pregnancyRepository: PregnancyRepository by inject()
    val spaceName = "valigia"
    /**
     * The default does nothing, so lists produced before the screen assigns this are dropped.
     */
    var suitcasesChanged: (List<Suitcase>) -> Unit = {}

    private var repositoryListener: ((List<Suitcase>) -> Unit)? = null

    override fun resumed() {
        super.resumed()

        pregnancyRepository.suitcases.toMutableList().let {
            // Sorting before appending keeps the placeholder last; for example, names "B" and "A"
            // become A, B, then the placeholder.
            it.sortBy { log -> log.name }
            it.add(ModelProvider.placeholderSuitcase())
            suitcasesChanged(it)

            // Assigned again on each resume, so the repository keeps only the most recent
            // listener.
            val listener: (List<Suitcase>) -> Unit = { list ->
                list.toMutableList().let { suitcases ->
                    suitcases.sortBy { suitcase -> suitcase.name }
                    suitcases.add(ModelProvider.placeholderSuitcase())
                    suitcasesChanged(suitcases)
                }
            }
            repositoryListener = listener
            pregnancyRepository.suitcasesChanged = listener
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (pregnancyRepository.suitcasesChanged === repositoryListener) {
            pregnancyRepository.suitcasesChanged = {}
        }
        repositoryListener = null
    }

    override fun add() { navigate(AddSuitcaseScreen()) }

    override fun ad(clickUrl: String) {
        // The click URL is parsed exactly as given and opened with a VIEW intent.
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)))
    }

    /**
     * Only the suitcase's localId is passed, so the detail screen works from that id.
     */
    override fun suitcase(suitcase: Suitcase) { navigate(SuitcaseDetailScreen(suitcase.localId)) }
}
