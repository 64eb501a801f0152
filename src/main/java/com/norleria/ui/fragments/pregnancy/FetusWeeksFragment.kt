/*
 * Binds a fetus-by-week screen to its view model once the fragment starts. It fills static parts
 * first (toolbar, week label, card click, ad slot), then registers three callbacks that the view
 * model fires with a weeks list, an image source and a twins flag. Each callback looks its views
 * up again on the fragment's root view, so it depends on that view still existing when the view
 * model calls it.
 */
package com.norleria.ui.fragments.pregnancy

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.card.MaterialCardView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.FetusWeeksViewModel
import com.norleria.business.screens.pregnancy.FetusWeeksScreen
import com.norleria.commons.getActivity
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.FetusWeeksAdapter
import com.norleria.ui.fragments.AbsFragment
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class FetusWeeksFragment : AbsFragment<FetusWeeksScreen, FetusWeeksViewModel>() {
    //<editor-fold desc="Описание">
    override val vm: FetusWeeksViewModel by viewModel()
    override val layout = R.layout.fragment_fetus_weeks
    //</editor-fold>

    //<editor-fold desc="Жизненный цикл">
    override fun onStart() {
        super.onStart()

        // Safe call, so a missing view simply passes null to setToolbar.
        toolbar = view?.findViewById<Toolbar>(R.id.tb_fetus_weeks)
        view!!.findViewById<AppCompatTextView>(R.id.tv_fetus_weeks_week).text = vm.week
        // Tapping the card hands control back to the view model.
        view!!.findViewById<MaterialCardView>(R.id.cv_fetus_weeks).setOnClickListener { vm.currentWeek() }

        // The ad is an included layout, so its image is found inside that subtree.
        view!!.findViewById<View>(R.id.i_fetus_weeks_ad).let { ad ->
            ad.findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName)
            ad.findViewById<AdImageView>(R.id.iv_ads).clickAction = { vm.ad(it) }
        }

        // A fresh adapter, which also receives the view model, replaces the old one on every
        // update.
        vm.weeksChanged = { weeks ->
            view!!.findViewById<RecyclerView>(R.id.rv_fetus_weeks).adapter = FetusWeeksAdapter(weeks, vm)
        }

        vm.imageChanged = { image ->
            val imageView = view?.findViewById<ImageView>(R.id.iv_fetus_weeks_image)!!
            // Widened to Any so the when below can branch on its runtime type.
            val src: Any = image
            // Загрузка изображения, только пока активность жива
            val activity = getActivity(imageView.context)
            // Skips loading once the host activity is finishing or destroyed.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // An existing CENTER_CROP is kept; any other scale type becomes CENTER_INSIDE.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val manager = Glide.with(imageView)
                    // Picks the Glide load overload for the runtime type; an unsupported type
                    // gives null and nothing is loaded.
                    val reqBuilder: RequestBuilder<Drawable>? = when (src) {
                        is Uri -> manager.load(src)
                        is File -> manager.load(src)
                        is Bitmap -> manager.load(src)
                        is String -> manager.load(src)
                        is Int -> manager.load(src)
                        is Drawable -> manager.load(src)
                        else -> null
                    }
                    if (reqBuilder != null) {
                        // Shows this drawable if the load fails.
                        val withError = reqBuilder.error(R.drawable.ic_bg_fetus_3d)
                        // Queues into() on the view's message queue instead of calling it
                        // immediately.
                        imageView.post { withError.into(imageView) }
                    }
                }
            }
        }

        // Picks the title and discovery texts for twins or a single child.
        vm.isTwinsPregnancy = { isTwins ->
            view!!.findViewById<AppCompatTextView>(R.id.tv_title).text = resources.getString(if (isTwins) R.string.im_fetus_weeks_3d_twins else R.string.im_fetus_weeks_3d)
            view!!.findViewById<AppCompatTextView>(R.id.tv_fetus_weeks_title).text = resources.getString(if (isTwins) R.string.im_fetus_weeks_discover_twins else R.string.im_fetus_weeks_discover_child)
        }
    }
    //</editor-fold>
}
