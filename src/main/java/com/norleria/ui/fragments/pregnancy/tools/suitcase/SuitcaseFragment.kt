/*
 * Shows the list of suitcases. On start it sets the toolbar, makes the add button call vm.add and
 * points the ad view at vm.spaceName, with ad clicks forwarded to vm.ad. Each suitcase list change
 * replaces the RecyclerView adapter with one built from that list and the view model.
 */
package com.norleria.ui.fragments.pregnancy.tools.suitcase

import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.tools.suitcase.SuitcaseViewModel
import com.norleria.business.screens.pregnancy.tools.suitcase.SuitcaseScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.suitcase.SuitcaseAdapter
import com.norleria.ui.fragments.AbsFragment
import kotlinx.android.synthetic.main.fragment_suitcase.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuitcaseFragment : AbsFragment<SuitcaseScreen, SuitcaseViewModel>() {

    override val layout = R.layout.fragment_suitcase

    override val vm: SuitcaseViewModel by viewModel()

    override fun onStart() {
        super.onStart()

        toolbar = tb_suitcase

        iv_suitcase_add
            .setOnClickListener {
                vm.add()
            }

        i_ads.findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName)
        i_ads.findViewById<AdImageView>(R.id.iv_ads).clickAction = { vm.ad(it) }

        vm.suitcasesChanged = {
            // The adapter swap is posted to the main thread. If activity is null the update is
            // dropped, and the safe call on rv_suitcase skips it once the view is gone.
            activity?.runOnUiThread {
                rv_suitcase?.adapter =
                    SuitcaseAdapter(
                        it,
                        vm
                    )
            }
        }

    }
}
