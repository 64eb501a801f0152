/*
 * Feeds the shopping selection screen. On each resume it picks a space name from the user's
 * current status and passes the arguments' selection to the screen. Both selection and ad links
 * open through an ACTION_VIEW intent. The screen's callbacks must be set before resume, or the
 * default empty lambdas drop the values.
 */
package com.norleria.business.logic.shopping

import android.content.Intent
import android.net.Uri
import com.norleria.business.actions.shopping.SelectionActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.shopping.SelectionScreen
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserState
import com.norleria.models.domain.shopping.ShoppingSelection
import com.norleria.models.enums.UserStatus
import org.koin.core.component.inject

class SelectionViewModel: AbsViewModel<SelectionScreen>(), SelectionActions {

    private val pregnancyRepository by inject<PregnancyRepository>()

    var selectionChanged: (shoppingSelection: ShoppingSelection) -> Unit = {}
    var spaceNameChanged: (spaceName: String) -> Unit = {}

    override fun resumed() {
        super.resumed()
        spaceNameChanged(
            when (UserState.get()) {
                // The month is clamped to 1..9, so 0 gives selection_month_1 and 11 gives
                // selection_month_9.
                UserStatus.Pregnancy -> "selection_month_${pregnancyRepository.monthsInPregnancy.coerceIn(1, 9)}"
                UserStatus.Fertility -> "selection_fertility"
                UserStatus.PostPartum -> "selection_post_partum"
            }
        )

        arguments?.let {
            selectionChanged(it.shoppingSelection)
        }
    }

    override fun selection(url: String) {
        openUrl(url)
    }

    override fun ad(clickUrl: String) {
        openUrl(clickUrl)
    }

    override fun close() {
        back()
    }

    /**
     * Used by both selection and ad, so every link opens in whatever app handles the view intent.
     */
    private fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        launchIntent(i)
    }
}
