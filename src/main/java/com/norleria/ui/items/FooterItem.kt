/*
 * Footer list item that shows a version line, a title and a list of labeled links, each with a
 * click callback, in a RecyclerView. The version format is chosen on every bind from a check
 * against an ABBA instance that Koin injects.
 */
package com.norleria.ui.items

import com.norleria.abba.ABBA
import com.norleria.business.unleash.isVersionWithBuildNumberEnabled
import com.norleria.imamma.BuildConfig
import com.norleria.ui.R
import com.norleria.ui.adapters.other.FooterAdapter
import com.norleria.ui.databinding.ItemFooterBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FooterItem(private val title: String, items: List<Pair<String, () -> Unit>>) :
    Item<List<Pair<String, () -> Unit>>>(items, R.layout.item_footer), KoinComponent {

    private val abba by inject<ABBA>()

    override fun bind() = with(ItemFooterBinding.bind(itemView)) {
        // When the build-number check passes, both the version and the build strings fill the
        // format; otherwise only the version string is used.
        if (abba.isVersionWithBuildNumberEnabled) tvFooterImammaVersion.text =
            resources.getString(
                R.string.im_imamma_ver_build,
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE.toString()
            )
        else tvFooterImammaVersion.text =
            resources.getString(R.string.im_imamma_ver, BuildConfig.VERSION_NAME)
        rvFooter.adapter = it?.let { links -> FooterAdapter(R.layout.item_summary, R.id.tv_text, links) }
        tvFooterTitle.text = title
        rvFooter.adapter = it?.let { links -> FooterAdapter(R.layout.item_summary, R.id.tv_text, links) }
    }

    /**
     * Returns false for every comparison, so no footer is ever treated as equal to another.
     */
    override fun sameAs(other: Item<List<Pair<String, () -> Unit>>>): Boolean = false
}
