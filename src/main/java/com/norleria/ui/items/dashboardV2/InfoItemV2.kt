/*
 * Binds the info card. It fills the inner list with the element's categories and sends a tapped
 * category to categoryAction. The all-categories label calls allCategoriesAction and highlights on
 * touch.
 */
package com.norleria.ui.items.dashboardV2

import com.norleria.models.domain.dashboardV2.InfoV2
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.ui.R
import com.norleria.ui.adapters.dashboard.InfoCategoriesAdapter
import com.norleria.ui.databinding.ItemInfoCardBinding
import com.norleria.ui.items.Item
import com.norleria.ui.utils.animation.HighlightTouchAnimation

class InfoItemV2(
    element: InfoV2,
    private val allCategoriesAction: () -> Unit,
    private val categoryAction: (InfoTextCategory) -> Unit
) : Item<InfoV2>(element, R.layout.item_info_card) {

    override fun bind() {
        // A null element or item list returns early and leaves the card as it was.
        val items = it?.items ?: return
        val binding = ItemInfoCardBinding.bind(itemView)

        // A new adapter is created on every bind.
        binding.rvInfoCard.adapter = InfoCategoriesAdapter(items, categoryAction)

        binding.tvAllCategories.run {
            HighlightTouchAnimation(this) {
                allCategoriesAction()
            }
        }
    }

    /**
     * No two info items ever count as the same.
     */
    override fun sameAs(other: Item<InfoV2>): Boolean = false
}
