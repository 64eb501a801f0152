/*
 * Renders a dashboard card for a baby-thanks article in a Compose view. bind takes the article's
 * first detail and swaps the name placeholder in its text for the current child's name, or for a
 * default name. It shows the image, title and text in an ImageTextCard, and a tap hands the title,
 * the substituted text and the image to the action callback.
 */
package com.norleria.ui.items.dashboardV2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norleria.design_system.cards.ImageTextCard
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.models.domain.dashboardV2.BabyThanksArticle
import com.norleria.ui.R
import com.norleria.ui.databinding.ComposeViewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BabyThanksArticleItem(article: BabyThanksArticle, private val action: (String, String, String) -> Unit) :
    DashboardItem<BabyThanksArticle>(article, R.layout.compose_view), KoinComponent{

    private val appInteractorManager: AppInteractorManager by inject()

    @ExperimentalMaterialApi
    override fun bind() {
        // Nothing is drawn when the item holds no article or the article has no details; only the
        // first detail is ever shown.
        val babyThanks = detail ?: return
        val detail = babyThanks.details.firstOrNull() ?: return

        val defaultBabyName = resources.getString(R.string.im_baby_thanks_name_default)
        val name = appInteractorManager.currentChild()?.name ?: defaultBabyName
        val nameRecipient = resources.getString(R.string.im_baby_thanks_name_placeholder)

        // Every occurrence of the placeholder text is replaced, ignoring case.
        val content = detail.content.replace(nameRecipient, name, true)

        val binding = ComposeViewBinding.bind(itemView)

        binding.root.disposeComposition()
        binding.root.setContent {
            ImageTextCard(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp)
                    .padding(bottom = 20.dp),
                detail.image,
                detail.title,
                content,
                clickAction = {
                    action(detail.title, content, detail.image)
                }
            )
        }
    }

    /**
     * Never reports a match, whatever other article is passed.
     */
    override fun sameAs(other: BabyThanksArticle?): Boolean {
        return false
    }

}
