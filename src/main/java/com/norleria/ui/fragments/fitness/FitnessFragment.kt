/*
 * Shows the fitness screen: course lists, a YouTube exercise list, two ad slots and a progress
 * snackbar for the warm-up download, all driven by callbacks registered on the view model. onStart
 * wires the toolbar and click listeners, then hands the view model one callback per kind of
 * update, and each callback rebuilds or reconfigures the matching views. Taps on the screen go
 * back to the view model as plain calls, and the adapters receive the same view model cast to
 * FitnessActions. The only state the fragment keeps is the loading snackbar, which is created on
 * the first progress update and cleared when the download finishes, the fragment detaches or it is
 * destroyed.
 */
package com.norleria.ui.fragments.fitness

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.actions.fitness.FitnessActions
import com.norleria.business.logic.fitness.FitnessViewModel
import com.norleria.business.screens.fitness.FitnessScreen
import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.enums.FitnessType
import com.norleria.ui.R
import com.norleria.ui.adapters.fitness.FitnessCoursesAdapter
import com.norleria.ui.adapters.fitness.FitnessOtherCoursesAdapter
import com.norleria.ui.adapters.fitness.FitnessYouTubeAdapter
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.successFeedback
import org.koin.androidx.viewmodel.ext.android.viewModel

class FitnessFragment : AbsFragment<FitnessScreen, FitnessViewModel>() {

    override val vm: FitnessViewModel by viewModel()
    override val layout = R.layout.fragment_fitness

    /**
     * Null means no download snackbar is on screen, so the next progress update creates a new one.
     */
    private var loadingSnackbar: Snackbar? = null

    /**
     * Every view lookup goes through view, so the ?. lookups inside a callback do nothing if the
     * callback fires after the view is gone.
     */
    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById<Toolbar>(R.id.tb_fitness)
        addOnClickListeners()

        // Each update builds a new adapter instead of changing the old one; nested scrolling is
        // turned off so the list scrolls with the page around it.
        vm.currentQuartersChanged = { quarter, fitnessType ->
            view?.findViewById<RecyclerView>(R.id.rv_fitness_courses)?.isNestedScrollingEnabled = false
            view?.findViewById<RecyclerView>(R.id.rv_fitness_courses)?.adapter =
                    FitnessCoursesAdapter(quarter, vm as FitnessActions, fitnessType)
        }

        // An empty list hides the list, its title and the separator; a non-empty list shows them
        // again.
        vm.otherQuartersChanged = { quarters, fitnessType ->
            if (quarters.isNotEmpty()) {
                setOtherQuarterAdapter(quarters, fitnessType)
            } else {
                hideOtherQuarterPanel()
            }
        }

        vm.youTubeVideosChanged = {
            view?.findViewById<RecyclerView>(R.id.rv_fitness_other_exercises)?.isNestedScrollingEnabled = false
            view?.findViewById<RecyclerView>(R.id.rv_fitness_other_exercises)?.adapter =
                    FitnessYouTubeAdapter(it, vm as FitnessActions)
        }

        // Runs on the UI thread. With no context it only dismisses; otherwise the first tick
        // creates the snackbar. For example, 40 updates the text, and 100 dismisses it and clears
        // the field, so a later download gets a fresh snackbar.
        vm.warmUpDownloadingAction = {
            activity?.runOnUiThread {
                if (context == null) dismissLoadingSnackBar()
                else {
                    if (loadingSnackbar == null) makeLoadingSnackBar()
                    updateLoadingSnackBar(it)
                }
            }
        }

        vm.successAction = {
            view.successFeedback(it)
        }

        vm.errorAction = {
            view.errorFeedback(it)
        }

        // The fitness type decides both the ad placement and the subtitle, so the two always
        // change together.
        vm.fitnessTypeChanged = {
            activity?.runOnUiThread {
                if (it == FitnessType.PostPartum) {
                    loadAds(true)
                    setSubtitleTextView(isPostPartumFitness = true)
                } else {
                    loadAds(false)
                    setSubtitleTextView(isPostPartumFitness = false)
                }
            }
        }

        // The flag passed in becomes the enabled state of the delete-cache button.
        vm.clearCacheAction = {
            activity?.runOnUiThread {
                view?.findViewById<AppCompatTextView>(R.id.tv_fitness_delete_cache)!!.isEnabled = it
            }
        }
    }

    /**
     * The snackbar is indefinite, so it is dismissed here to keep it from outliving the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingSnackbar?.dismiss()
        loadingSnackbar = null
    }

    /**
     * Each tap calls a view model function with no arguments, and the view model does the actual
     * work.
     */
    private fun addOnClickListeners() {
        view?.findViewById<AppCompatTextView>(R.id.tv_fitness_find_out)!!
                .setOnClickListener {
                    vm::teacher.invoke()
                }

        view?.findViewById<AppCompatTextView>(R.id.tv_fitness_other_find_out)!!
                .setOnClickListener {
                    vm::otherWorkouts.invoke()
                }

        view?.findViewById<AppCompatTextView>(R.id.tv_fitness_delete_cache)!!
                .setOnClickListener {
                    vm::deleteCache.invoke()
                }
    }

    private fun setOtherQuarterAdapter(quarters: List<Quarter>, fitnessType: FitnessType) {
        view?.findViewById<RecyclerView>(R.id.rv_fitness_other_courses)?.isNestedScrollingEnabled = false
        view?.findViewById<RecyclerView>(R.id.rv_fitness_other_courses)?.adapter =
                FitnessOtherCoursesAdapter(quarters, vm as FitnessActions, fitnessType)
        view?.findViewById<RecyclerView>(R.id.rv_fitness_other_courses)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.tv_fitness_other_courses)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.v_separator_2)?.visibility = View.VISIBLE
    }

    private fun hideOtherQuarterPanel() {
        view?.findViewById<RecyclerView>(R.id.rv_fitness_other_courses)?.visibility = View.GONE
        view?.findViewById<AppCompatTextView>(R.id.tv_fitness_other_courses)?.visibility = View.GONE
        view?.findViewById<View>(R.id.v_separator_2)?.visibility = View.GONE
    }

    /**
     * The progress value is put into the string resource, so 40 shows the formatted text with 40
     * in it.
     */
    private fun updateLoadingSnackBar(progress: Int) {
        val string = getString(R.string.im_fitness_downloading_warmup_prog, progress)
        loadingSnackbar?.setText(string)
        if (progress == 100) dismissLoadingSnackBar()
    }

    private fun makeLoadingSnackBar() {
        // The snackbar stays indefinitely and only goes away through dismissLoadingSnackBar or
        // onDestroy.
        loadingSnackbar = Snackbar.make(requireView(), R.string.im_fitness_downloading_warmup, Snackbar.LENGTH_INDEFINITE)
        loadingSnackbar?.setBackgroundTint(Color.parseColor("#7C7E8B"))
        loadingSnackbar?.show()
    }

    private fun dismissLoadingSnackBar() {
        loadingSnackbar?.dismiss()
        loadingSnackbar = null
    }

    /**
     * Both slots hold a view with the id iv_ads, so the slot is looked up first to reach the right
     * one. Outside post-partum, the top slot gets the top space and the bottom slot gets the
     * bottom space. Clicks on every slot go to vm::ad.
     */
    private fun loadAds(isPostPartumFitness: Boolean) {
        if (isPostPartumFitness) {
            // Post-partum: the top slot is hidden and the top space is shown in the bottom slot
            view?.findViewById<View>(R.id.i_ads)?.visibility = View.GONE
            view?.findViewById<View>(R.id.i_ads_2)!!.findViewById<AdImageView>(R.id.iv_ads)
                    ?.loadSpaceName(vm.topSpaceName)
            view?.findViewById<View>(R.id.i_ads_2)!!.findViewById<AdImageView>(R.id.iv_ads)
                    ?.clickAction = vm::ad
        } else {
            view?.findViewById<View>(R.id.i_ads)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.i_ads)!!.findViewById<AdImageView>(R.id.iv_ads)
                    ?.loadSpaceName(vm.topSpaceName)
            view?.findViewById<View>(R.id.i_ads)!!.findViewById<AdImageView>(R.id.iv_ads)
                    ?.clickAction = vm::ad
            view?.findViewById<View>(R.id.i_ads_2)!!.findViewById<AdImageView>(R.id.iv_ads)
                    ?.loadSpaceName(vm.bottomSpaceName)
            view?.findViewById<View>(R.id.i_ads_2)!!.findViewById<AdImageView>(R.id.iv_ads)
                    ?.clickAction = vm::ad
        }
    }

    /**
     * Picks the post-partum or the pregnancy subtitle string from the flag.
     */
    private fun setSubtitleTextView(isPostPartumFitness: Boolean) {
        view?.findViewById<AppCompatTextView>(R.id.tv_fitness_quarter_courses)!!
                .setText(
                        if (isPostPartumFitness)
                            R.string.im_fitness_quarter_courses_post_partum
                        else
                            R.string.im_fitness_quarter_courses_pregnancy
                )
    }
}
