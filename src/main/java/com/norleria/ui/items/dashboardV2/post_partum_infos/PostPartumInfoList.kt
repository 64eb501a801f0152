/*
 * Shows a heading above a horizontally scrolling row of PostPartumInfo cards, one for each id/text
 * pair in the list. When a card is clicked, its pair's Long and BusinessInfoText go to one shared
 * callback, so the caller learns which entry was picked.
 */
package com.norleria.ui.items.dashboardV2.post_partum_infos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.titanColor
import com.norleria.imamma.info_texts.models.business.BusinessInfoText
import com.norleria.ui.R

/**
 * The default list holds two placeholder pairs with ids 0 and 1, so it renders without data. An
 * empty list shows the heading above an empty row.
 */
@ExperimentalMaterialApi
@Composable
fun PostPartumInfoList(
    infoTexts: List<Pair<Long, BusinessInfoText>> = listOf(
        Pair(
            0,
            BusinessInfoText(
                title = "Title",
                content = "Description",
                image = ""
            )
        ),
        Pair(
            1,
            BusinessInfoText(
                title = "Title",
                content = "Description",
                image = ""
            )
        )
    ),
    clickAction: (Long, BusinessInfoText) -> Unit = { _, _ -> }
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            modifier = Modifier.padding(start = 25.dp),
            text = stringResource(R.string.im_dashboard_postpartum_info),
            color = titanColor(),
            style = IMammaFontStyle.Title3.textStyle
        )
        // The 25 dp horizontal inset is applied as contentPadding rather than as modifier padding.
        // It stays inside the scroll area, so the first card lines up under the heading while
        // cards can still scroll to the edge.
        LazyRow(
            modifier = Modifier
                .padding(top = 15.dp),
            contentPadding = PaddingValues(
                horizontal = 25.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        )
        {
            // Each item reads its pair by index and wraps the outer callback in a lambda that
            // captures that pair. The items carry no key.
            items(infoTexts.size) { index ->
                val info: Pair<Long, BusinessInfoText> = infoTexts[index]
                PostPartumInfo(
                    imageUrl = info.second.image,
                    title = info.second.title,
                    description = info.second.content,
                    clickAction = {
                        clickAction(info.first, info.second)
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
    }
}
