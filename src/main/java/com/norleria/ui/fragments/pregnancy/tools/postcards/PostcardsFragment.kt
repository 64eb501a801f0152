/*
 * Lists the available postcards in a RecyclerView. Whenever the view model reports a new data set,
 * a fresh PostcardsAdapter is built from it and the view model, replacing the previous adapter.
 */
package com.norleria.ui.fragments.pregnancy.tools.postcards

import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.logic.pregnancy.tools.postcards.PostcardsViewModel
import com.norleria.business.screens.pregnancy.tools.postcards.PostcardsScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.postcards.PostcardsAdapter
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PostcardsFragment : AbsFragment<PostcardsScreen, PostcardsViewModel>() {

    override val vm: PostcardsViewModel by viewModel()
    override val layout = R.layout.fragment_postcards

    override fun onStart() {
        super.onStart()

        toolbar = requireView().findViewById(R.id.tb_postcards)

        // The callback is set again on every onStart, and each call swaps the whole adapter rather
        // than updating the old one.
        vm.postcardsChanged = { dataSet ->
            requireView().findViewById<RecyclerView>(R.id.rv_postcards)
                .adapter = PostcardsAdapter(dataSet, vm)
        }
    }
}
