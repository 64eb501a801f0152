/*
 * Turns a ConsensusPage value into the resource ids needed to show that page: title, short and
 * long description, and illustration. Callers go through fromType and then resolve the ids
 * themselves with Android resources.
 */
package com.norleria.ui.resources.consensus

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.ConsensusPage
import com.norleria.ui.R

enum class ConsensusPageResources(
    @StringRes val titleRes: Int,
    @StringRes val shortDescriptionRes: Int,
    @StringRes val longDescriptionRes: Int,
    @DrawableRes val imageRes: Int
) {
    DirectAndThirdsResources(
        titleRes = R.string.im_consensus_page_direct_and_thirds_title,
        shortDescriptionRes = R.string.im_consensus_page_direct_and_thirds_short_description,
        longDescriptionRes = R.string.im_consensus_page_direct_and_thirds_long_description,
        imageRes = R.drawable.ic_marketing_illustration_1
    ),
    ThirdsResources(
        titleRes = R.string.im_consensus_page_thirds_title,
        shortDescriptionRes = R.string.im_consensus_page_thirds_short_description,
        longDescriptionRes = R.string.im_consensus_page_thirds_long_description,
        imageRes = R.drawable.ic_thirds_illustration_2
    ),
    ProfilingResources(
        titleRes = R.string.im_consensus_page_profiling_title,
        shortDescriptionRes = R.string.im_consensus_page_profiling_short_description,
        longDescriptionRes = R.string.im_consensus_page_profiling_long_description,
        imageRes = R.drawable.ic_profiling_illustration_3
    );

    companion object {
        /**
         * The when is an expression with no else branch, so it must cover every ConsensusPage
         * case; adding a case to ConsensusPage stops compilation until it gets an entry here.
         */
        fun fromType(type: ConsensusPage): ConsensusPageResources {
            return when (type) {
                ConsensusPage.DirectAndThirds -> DirectAndThirdsResources
                ConsensusPage.Thirds -> ThirdsResources
                ConsensusPage.Profiling -> ProfilingResources
            }
        }
    }
}
