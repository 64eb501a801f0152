/*
 * Shows the postpartum screen with days since birth, birth date, age and a bottom ad. On each
 * start it sets up the toolbar, the ad, the click handlers and the view-model callbacks. The
 * callbacks write values into text views, so the view model supplies the data and the fragment
 * only displays it.
 */
package com.norleria.ui.fragments.postpartum

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.norleria.business.logic.postpartum.PostPartumViewModel
import com.norleria.business.screens.postpartum.PostPartumScreen
import com.norleria.carosello.Carosello
import com.norleria.carosello.ads.ui.AdImageView
import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.styling.customColorStatusBar
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class PostPartumFragment : AbsFragment<PostPartumScreen, PostPartumViewModel>() {

    override val vm: PostPartumViewModel by viewModel()
    override val layout = R.layout.fragment_postpartum
    /**
     * Built when the fragment is constructed, from the Carosello instance supplied by Koin, and
     * reused on every later onStart call.
     */
    private val adLogicProvider = AdLogicProvider(get<Carosello>())

    override fun onStart() {
        super.onStart()
        toolbar = view?.findViewById<Toolbar>(R.id.tb_postpartum)

        // Sponsored labels stay hidden until an ad has actually been loaded
        requireView().findViewById<View>(R.id.i_bottom_ads).findViewById<AppCompatImageView>(R.id.iv_sponsored).visibility = View.GONE
        requireView().findViewById<View>(R.id.i_bottom_ads).findViewById<AppCompatTextView>(R.id.tv_sponsored).visibility = View.GONE
        // initAdFor binds the scroll view to the same AdImageView before loadWith starts the
        // request for the view model's space name.
        adLogicProvider.initAdFor(container = requireView().findViewById(R.id.sv_postpartum), adImageView = requireView().findViewById<View>(R.id.i_bottom_ads).findViewById<AdImageView>(R.id.iv_carosello_ad))
        requireView().findViewById<View>(R.id.i_bottom_ads).findViewById<AdImageView>(R.id.iv_carosello_ad).loadWith(vm.spaceName)
        // The load callback reports the ad to the view model and shows both sponsored labels that
        // were hidden above.
        requireView().findViewById<View>(R.id.i_bottom_ads).findViewById<AdImageView>(R.id.iv_carosello_ad).loadAction {
            vm.adLoaded()
            requireView().findViewById<View>(R.id.i_bottom_ads).findViewById<AppCompatImageView>(R.id.iv_sponsored).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.i_bottom_ads).findViewById<AppCompatTextView>(R.id.tv_sponsored).visibility = View.VISIBLE
        }

        // The date picked in the dialog goes straight to registerMenstruation.
        requireView().findViewById<AppCompatImageView>(R.id.iv_postpartum_add_period).setOnClickListener { view ->
            ImDialogs.menstruationDate(view.context) { vm.registerMenstruation(it) }
        }
        vm.daysFromBirthChanged = { days ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_postpartum_days_value).text = days.toString()
            // getQuantityString chooses the plural form from days, so 1 and 5 can produce
            // different wording.
            requireView().findViewById<AppCompatTextView>(R.id.tv_postpartum_days).text = resources.getQuantityString(R.plurals.im_postpartum_days_from_birth, days)
        }
        vm.birthDateChanged = { requireView().findViewById<AppCompatTextView>(R.id.tv_postpartum_birth_date_value).text = it }
        vm.ageChanged = { requireView().findViewById<AppCompatTextView>(R.id.tv_postpartum_age_value).text = it }
        view?.findViewById<AppCompatTextView>(R.id.tv_edit)?.setOnClickListener { _ ->
            vm.settings()
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar colour is set on every resume, not just once, so the postpartum colour is
        // applied each time the screen returns.
        appCompatActivity.customColorStatusBar(resources.getColor(R.color.im_postpartum_primarycolor, null))
    }
}
