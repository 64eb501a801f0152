/*
 * Shows a random set of postpartum info texts in a Compose view. Bind flattens every category's
 * texts into pairs with the category id and picks up to five at random. It hands them to
 * PostPartumInfoList, whose click callback forwards the category id and text to infoTextAction.
 */
package com.norleria.ui.items.dashboardV2.post_partum_infos

import androidx.compose.material.ExperimentalMaterialApi
import com.norleria.imamma.info_texts.models.business.BusinessInfoText
import com.norleria.models.domain.dashboardV2.PostPartumInfo
import com.norleria.ui.R
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.items.dashboardV2.DashboardItem

class PostPartumInfoItem(
    postPartumInfo: PostPartumInfo,
    private val infoTextAction: (Long, BusinessInfoText) -> Unit
) : DashboardItem<PostPartumInfo>(
        element = postPartumInfo,
        layout = R.layout.compose_view
    ) {
    @OptIn(ExperimentalMaterialApi::class)
    override fun bind() {
        val postPartumInfo = detail ?: return
        val binding = ComposeViewBinding.bind(itemView)
        val items = postPartumInfo.items
        // Five random texts, each paired with the id of its category
        val texts =
            mutableListOf<Pair<Long, BusinessInfoText>>().apply {
                // For example, category 1 with three texts and category 2 with four give seven
                // pairs, of which five are kept. With fewer than five pairs, all are kept, and
                // every bind reshuffles.
                items.forEach {
                    val category = it
                    val infoTexts =
                        category.texts.map {
                            category.id to it
                        }
                    addAll(infoTexts)
                }
            }.shuffled().take(5)
        // Disposes any composition left from an earlier bind of this view before new content is
        // set.
        binding.root.disposeComposition()
        binding.root.setContent {
            PostPartumInfoList(
                infoTexts = texts
            ) { category, text ->
                infoTextAction(category, text)
            }
        }
    }

    override fun sameAs(it: PostPartumInfo?): Boolean = false
}
