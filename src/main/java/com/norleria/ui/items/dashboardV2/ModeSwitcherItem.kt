/*
 * Hosts the Compose ModeSwitcher inside a ComposeView row and passes it the action and close
 * callbacks.
 */
package com.norleria.ui.items.dashboardV2

import androidx.compose.ui.Modifier
import com.norleria.models.domain.dashboardV2.ModeSwitcher
import com.norleria.ui.R
import com.norleria.ui.dashboard.ModeSwitcher
import com.norleria.ui.databinding.ComposeViewBinding

class ModeSwitcherItem(
    element: ModeSwitcher,
    private val action: () -> Unit,
    private val onClose: () -> Unit,
) :
    DashboardItem<ModeSwitcher>(element, R.layout.compose_view) {
    override fun bind() {
        val binding = ComposeViewBinding.bind(itemView)
        with(binding.root) {
            // Any composition left from an earlier bind of this view is disposed before the new
            // content is set.
            disposeComposition()
            setContent {
                ModeSwitcher(Modifier, action, onClose)
            }
        }
    }

    var element = element

    /**
     * Always false, so items are never matched to one another.
     */
    override fun sameAs(other: ModeSwitcher?): Boolean {
        return false
    }
}
