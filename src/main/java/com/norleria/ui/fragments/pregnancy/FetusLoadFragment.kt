/*
 * Drives the fetus-model loading screen by wiring ViewModel callbacks to views. Each resume starts
 * loading through vm.begin, while onStart attaches the cancel button and four callbacks. Week
 * changes update the label and reference image, and progress changes update the bar and percent
 * text. An error shows feedback whose action closes the screen, and completion opens the 3D view
 * after a short delay. Every view write goes through the nullable binding, so updates are silently
 * skipped whenever no matching binding is present.
 */
package com.norleria.ui.fragments.pregnancy

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.norleria.business.logic.pregnancy.FetusLoadViewModel
import com.norleria.business.screens.pregnancy.FetusLoadScreen
import com.norleria.commons.delayMillis
import com.norleria.commons.getActivity
import com.norleria.ui.R
import com.norleria.ui.databinding.FragmentLoadFetusBinding
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import com.norleria.business.R as BusinessR

// Fragmento de carga del modelo del feto. Presenta una imagen de referencia según la
// semana actual, el progreso de la carga y un botón para cancelarla.
class FetusLoadFragment : AbsFragment<FetusLoadScreen, FetusLoadViewModel>() {

    override val vm: FetusLoadViewModel by viewModel()
    override val layout = R.layout.fragment_load_fetus

    /**
     * The safe cast yields null both when _binding is unset and when it holds another binding
     * type, which is why every use below chains safe calls.
     */
    private val binding: FragmentLoadFetusBinding? get() = _binding as? FragmentLoadFetusBinding

    override fun onResume() {
        super.onResume()
        // begin runs only when a context is attached, and it repeats on every resume, not just the
        // first.
        context?.let { vm.begin(it) }
    }

    override fun onStart() {
        super.onStart()

        binding?.btLoadFetusCancel?.setOnClickListener { vm.close() }

        // The runOnUiThread hop lets the ViewModel report from any thread; with no activity
        // attached, the update is dropped.
        vm.weekChanged = { week ->
            activity?.runOnUiThread {
                binding?.tvLoadFetusWeek?.text =
                    getString(R.string.im_pregnancy_info_week, week)

                // The week number picks the image directly, e.g. week 12 gives
                // dw_bg_child_article_12, while 0 or 41 falls back to the week 1 image.
                binding?.ivLoadFetusImage?.load(week.toChildImageResource())
            }
        }

        vm.progressChanged = { progressMask, progress ->
            activity?.runOnUiThread {
                binding?.pbLoadFetus?.progress = progress
                binding?.tvLoadFetusPercent?.text = progressMask
            }
        }

        // vm::close is handed over as the action tied to the error message.
        vm.errorAction = {
            binding?.root?.errorFeedback(
                R.string.im_load_fetus_error,
                true,
                vm::close
            )
        }

        // open3D receives the week reported at completion and runs 500 ms later.
        vm.completedAction = { week ->
            delayMillis(500) {
                vm.open3D(week)
            }
        }
    }

    /**
     * The returned binding is what the binding getter above casts back to
     * FragmentLoadFetusBinding.
     */
    override fun bind(view: View): ViewBinding = FragmentLoadFetusBinding.bind(view)

    // ── Utilidades ────────────────────────────────────────────────────────────────

    // Carga la imagen con Glide solo si la actividad que contiene la vista sigue viva
    private fun ImageView.load(src: Any) {
        // The host activity is resolved from the view's context; when it is missing, finishing or
        // destroyed, nothing is loaded and Glide is never started.
        val hostActivity = getActivity(context)
        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
            hostActivity.runOnUiThread {
                // CENTER_CROP is kept as set; any other scale type is replaced with CENTER_INSIDE.
                if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                val manager = Glide.with(this)
                // Each branch selects the matching typed Glide load overload; any other source
                // type gives null, so no request is made.
                val reqBuilder = when (src) {
                    is Uri -> manager.load(src)
                    is File -> manager.load(src)
                    is Bitmap -> manager.load(src)
                    is String -> manager.load(src)
                    is Int -> manager.load(src)
                    is Drawable -> manager.load(src)
                    else -> null
                }
                if (reqBuilder != null) {
                    // post queues into() on the view's message queue, so the request is attached
                    // after the current UI-thread work finishes.
                    post { reqBuilder.into(this) }
                }
            }
        }
    }

    // Devuelve el recurso drawable del feto para la semana indicada; por defecto, el de la semana 1
    private fun Int.toChildImageResource(): Int = when (this) {
        1 -> BusinessR.drawable.dw_bg_child_article_1
        2 -> BusinessR.drawable.dw_bg_child_article_2
        3 -> BusinessR.drawable.dw_bg_child_article_3
        4 -> BusinessR.drawable.dw_bg_child_article_4
        5 -> BusinessR.drawable.dw_bg_child_article_5
        6 -> BusinessR.drawable.dw_bg_child_article_6
        7 -> BusinessR.drawable.dw_bg_child_article_7
        8 -> BusinessR.drawable.dw_bg_child_article_8
        9 -> BusinessR.drawable.dw_bg_child_article_9
        10 -> BusinessR.drawable.dw_bg_child_article_10
        11 -> BusinessR.drawable.dw_bg_child_article_11
        12 -> BusinessR.drawable.dw_bg_child_article_12
        13 -> BusinessR.drawable.dw_bg_child_article_13
        14 -> BusinessR.drawable.dw_bg_child_article_14
        15 -> BusinessR.drawable.dw_bg_child_article_15
        16 -> BusinessR.drawable.dw_bg_child_article_16
        17 -> BusinessR.drawable.dw_bg_child_article_17
        18 -> BusinessR.drawable.dw_bg_child_article_18
        19 -> BusinessR.drawable.dw_bg_child_article_19
        20 -> BusinessR.drawable.dw_bg_child_article_20
        21 -> BusinessR.drawable.dw_bg_child_article_21
        22 -> BusinessR.drawable.dw_bg_child_article_22
        23 -> BusinessR.drawable.dw_bg_child_article_23
        24 -> BusinessR.drawable.dw_bg_child_article_24
        25 -> BusinessR.drawable.dw_bg_child_article_25
        26 -> BusinessR.drawable.dw_bg_child_article_26
        27 -> BusinessR.drawable.dw_bg_child_article_27
        28 -> BusinessR.drawable.dw_bg_child_article_28
        29 -> BusinessR.drawable.dw_bg_child_article_29
        30 -> BusinessR.drawable.dw_bg_child_article_30
        31 -> BusinessR.drawable.dw_bg_child_article_31
        32 -> BusinessR.drawable.dw_bg_child_article_32
        33 -> BusinessR.drawable.dw_bg_child_article_33
        34 -> BusinessR.drawable.dw_bg_child_article_34
        35 -> BusinessR.drawable.dw_bg_child_article_35
        36 -> BusinessR.drawable.dw_bg_child_article_36
        37 -> BusinessR.drawable.dw_bg_child_article_37
        38 -> BusinessR.drawable.dw_bg_child_article_38
        39 -> BusinessR.drawable.dw_bg_child_article_39
        40 -> BusinessR.drawable.dw_bg_child_article_40
        else -> BusinessR.drawable.dw_bg_child_article_1
    }
}
