/*
 * Shows the info-text categories whose macro category matches the current user's status type, and
 * routes taps to an article list or an external link. On resume it asks for a version check,
 * registers a repository listener, then pushes the current list once. On pause the listener
 * becomes a no-op, so updates stop reaching the screen.
 */
package com.norleria.business.logic.status.tools.info

import android.content.Intent
import android.net.Uri

import com.norleria.business.actions.status.tools.info.InfoCategoriesActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.status.tools.info.InfoArticlesScreen
import com.norleria.business.screens.status.tools.info.InfoCategoriesScreen
import com.norleria.data.TextsRepository
import com.norleria.data.UserState
import com.norleria.data.VersioningRepository
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.models.enums.UserStatus

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoCategoriesViewModel: AbsViewModel<InfoCategoriesScreen>(), InfoCategoriesActions, KoinComponent {
    
    private val textsRepository: TextsRepository by inject()
    private val versioningRepository: VersioningRepository by inject()
    /**
     * Read once at construction, so a later status change leaves both the filter and spaceName
     * unchanged for this instance.
     */
    private val userStatus: UserStatus = UserState.get()
    
    val spaceName: String = "info_texts_categories_${userStatus.type}"
    
    /**
     * The screen assigns this; until then pushed lists are dropped.
     */
    var categoriesChanged: (List<InfoTextCategory>)->Unit = { }
    
    override fun resumed() {
        super.resumed()
        
        versioningRepository.checkInfoTextsVersion()
        
        // Only categories whose macro category matches the current user's status type are shown
        textsRepository.infoTextsChanged = { categories ->
            categoriesChanged(categories.filter { it.macroCategory.contentEquals(userStatus.type) })
        }
        
        // Pushes the repository's current categories at once, so the screen has data even if no
        // change notification arrives.
        categoriesChanged(textsRepository.infoTextCategories.filter { it.macroCategory.contentEquals(userStatus.type) })
    }
    
    override fun paused() {
        super.paused()
        
        textsRepository.infoTextsChanged = {  }
    }
    
    override fun ad(url: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    
    override fun category(category: InfoTextCategory) {
        navigate(InfoArticlesScreen(category.id))
    }
}
