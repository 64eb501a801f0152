/*
 * Shows one fitness course (a Quarter) and drives its call-to-action button through download and
 * run states. In onStart the fragment attaches click and switch listeners that forward to the view
 * model, then assigns callback properties on that view model. The view model reports progress, a
 * numeric download state, the current quarter, warm-up data and the fitness type through these
 * callbacks, and each one rewrites the matching views. Most callbacks switch to the UI thread
 * through the activity and look their views up again on every call, so they do nothing once the
 * activity or view is gone. When the audio-recording permission is granted, cta is called on the
 * view model again.
 */
package com.norleria.ui.fragments.fitness

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.business.logic.fitness.FitnessCourseViewModel
import com.norleria.business.screens.fitness.FitnessCourseScreen
import com.norleria.commons.getActivity
import com.norleria.data.CloudState
import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.enums.ExerciseType
import com.norleria.models.enums.FitnessType
import com.norleria.ui.R
import com.norleria.ui.adapters.fitness.FitnessExercisesAdapter
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.resources.fitness.FitnessQuarterResources
import com.norleria.ui.utils.ImDialogs
import java.io.File
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The request code used by requestPermissions in askPermissionAction and checked in
 * onRequestPermissionsResult; both sides must use the same value, or a granted result is ignored.
 */
private const val REQUEST_CODE_PERMISSION = 100

/**
 * Pairs FitnessCourseScreen with FitnessCourseViewModel through AbsFragment, which receives the
 * layout and vm below.
 */
class FitnessCourseFragment : AbsFragment<FitnessCourseScreen, FitnessCourseViewModel>() {

    override val layout = R.layout.fragment_fitness_course

    /**
     * Koin's viewModel delegate resolves the view model lazily, on first access, and scopes it to
     * this fragment.
     */
    override val vm: FitnessCourseViewModel by viewModel()

    /**
     * Listeners and callbacks are assigned on every start; each assignment replaces the previous
     * lambda, so repeated starts do not stack handlers.
     */
    override fun onStart() {
        super.onStart()
        // apply makes vm the receiver, so close, cta, setHeat and the callback properties below
        // resolve against the view model, while names it lacks, such as getString, resolve to the
        // fragment.
        vm.apply {
            // requireView throws IllegalStateException when the fragment has no view, unlike the
            // null-tolerant view?. lookups used inside the callbacks.
            requireView().findViewById<AppCompatImageView>(R.id.iv_fitness_course_back).setOnClickListener {
                close()
            }

            // Taps on the CTA image go to the view model; its look for each download state is set
            // by stateChanged below.
            requireView().findViewById<AppCompatImageView>(R.id.iv_fitness_course_cta).setOnClickListener {
                cta()
            }

            // Every toggle passes the switch's checked state straight to setHeat;
            // fitnessTypeChanged shows or hides the container that holds this switch.
            requireView().findViewById<SwitchCompat>(R.id.sw_fitness_course_heat).setOnCheckedChangeListener { _, isChecked ->
                heat = isChecked
            }

            // Shows an explanation dialog before the system audio prompt; okProcess and koProcess
            // both call the same requestPermissions, so the system prompt appears whichever one
            // runs, and the answer arrives in onRequestPermissionsResult.
            askPermissionAction = {
                ImDialogs.infoGeneric(
                    context,
                    R.string.im_fitness_voice_permission_title,
                    R.string.im_fitness_voice_permission_message,
                    confirm = {
                        requestPermissions(
                            arrayOf(Manifest.permission.RECORD_AUDIO),
                            REQUEST_CODE_PERMISSION
                        )
                    },
                    cancel = {
                        requestPermissions(
                            arrayOf(Manifest.permission.RECORD_AUDIO),
                            REQUEST_CODE_PERMISSION
                        )
                    }
                )
            }

            // The view model supplies both continuations; dismissing the dialog also runs
            // koProcess, so every exit except the OK path takes the same branch as declining.
            showDisclaimerAction = { okProcess, koProcess ->
                ImDialogs.infoGeneric(
                    context,
                    R.string.im_fitness_disclaimer_title,
                    R.string.im_fitness_disclaimer_message,
                    R.string.im_fitness_disclaimer_ok,
                    showCancel = true,
                    dismiss = koProcess,
                    confirm = okProcess,
                    cancel = koProcess
                )
            }

            // Download progress can arrive off the main thread, which is why the update hops to
            // the UI thread; when the fragment is detached, activity is null and the update is
            // dropped.
            progressChanged = { progress ->
                activity?.runOnUiThread {
                    // Reuses the size label for the percentage, so during a download a progress of
                    // 42 is formatted through im_percent in place of the megabyte size that state
                    // 0 wrote.
                    view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_download_size)
                        ?.text = getString(R.string.im_percent, progress)
                }
            }

            // Receives an integer download state; any value outside NOT_DOWNLOADED to ERROR
            // matches no branch and leaves the views untouched.
            stateChanged = { state ->
                activity?.runOnUiThread {
                    // NOT_DOWNLOADED and DOWNLOADING apply the same neutral tint and visibility
                    // set; they differ only in the label text and in whether the size text is
                    // rewritten.
                    when (state) {
                        // not downloaded yet
                        FitnessCourseViewModel.NOT_DOWNLOADED -> {
                            view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_cta)
                                ?.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor("#3D3D4D"))

                            view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_cta_download)?.visibility =
                                View.VISIBLE
                            view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_download)?.visibility =
                                View.VISIBLE
                            view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_download_size)?.visibility =
                                View.VISIBLE
                            view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_run)?.visibility =
                                View.GONE
                            view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_cta_run)?.visibility =
                                View.GONE

                            // The size is rounded to the nearest megabyte, so 12.6 shows as 13;
                            // while vm.quarter is null, the format argument is null.
                            view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_download_size)?.text =
                                getString(
                                    R.string.im_fitness_download_size,
                                    vm.quarter?.sizeMb?.roundToInt()
                                )
                            view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_download)
                                ?.setText(R.string.im_fitness_course_download)
                        }
                        // downloading
                        FitnessCourseViewModel.DOWNLOADING -> {
                            view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_cta)
                                ?.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor("#3D3D4D"))

                            view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_cta_download)?.visibility =
                                View.VISIBLE
                            view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_download)?.visibility =
                                View.VISIBLE
                            view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_download_size)?.visibility =
                                View.VISIBLE
                            view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_run)?.visibility =
                                View.GONE
                            view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_cta_run)?.visibility =
                                View.GONE

                            view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_download)
                                ?.setText(R.string.im_fitness_course_downloading)
                        }
                        // downloaded, ready to run
                        FitnessCourseViewModel.READY -> {
                            // The ready styling needs the quarter for its colour, so with a null
                            // quarter nothing changes, including visibilities left over from an
                            // earlier state.
                            vm.quarter?.let { quarter ->
                                val star = getStyleFromFitnessType(vm.fitnessType, quarter)

                                view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_cta)
                                    ?.backgroundTintList =
                                    ColorStateList.valueOf(resources.getColor(star.colorRes, null))

                                view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_cta_download)?.visibility =
                                    View.GONE
                                view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_download)?.visibility =
                                    View.GONE
                                view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_download_size)?.visibility =
                                    View.GONE
                                view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_cta_run)?.visibility =
                                    View.VISIBLE
                                view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_cta_run)?.visibility =
                                    View.VISIBLE
                            }
                        }
                        // download failed
                        FitnessCourseViewModel.ERROR -> {
                            // Failure only shows a message and leaves the CTA views as
                            // NOT_DOWNLOADED or DOWNLOADING last drew them; the connectivity check
                            // chooses between the generic failure text and the offline hint.
                            if (CloudState.connected()) {
                                view?.errorFeedback(R.string.im_fitness_course_download_failed)
                            } else {
                                view?.errorFeedback(R.string.im_offline_check)
                            }
                        }
                    }
                }
            }

            // Refills the preview, header, counts and exercise list each time the view model
            // delivers a quarter.
            quarterChanged = { quarter ->
                activity?.runOnUiThread {
                    view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_preview)
                        ?.let { imageView ->
                            val src: Any? = quarter.thumbnailUrl
                            // The Glide request is built only while the hosting activity exists
                            // and is neither finishing nor destroyed.
                            val hostActivity = getActivity(imageView.context)
                            if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                                hostActivity.runOnUiThread {
                                    // Any scale type other than CENTER_CROP is replaced by
                                    // CENTER_INSIDE, so a CENTER_CROP set in the layout is kept.
                                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                    }
                                    val manager = Glide.with(imageView)
                                    // src is typed Any?, so this when dispatches on its runtime
                                    // type to the matching Glide load overload, each returning
                                    // RequestBuilder<Drawable>; a value of any other type yields
                                    // null and no image is requested.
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
                                        // post queues into() as a later message on the view
                                        // instead of starting the load inside this block.
                                        imageView.post { reqBuilder.into(imageView) }
                                    }
                                }
                            }
                        }

                    view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_name)?.text =
                        quarter.name

                    // Badge text and tint come from getStyleFromFitnessType, the same source as
                    // the CTA tint in state READY, so the two colours match.
                    getStyleFromFitnessType(vm.fitnessType, quarter).let { star ->
                        view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_quarter)
                            ?.setText(star.textRes)
                        view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_quarter)?.backgroundTintList =
                            ColorStateList.valueOf(resources.getColor(star.colorRes, null))
                    }

                    view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_duration)?.text =
                        getString(R.string.im_fitness_about_duration, quarter.durationMins)
                    // Only entries of type Exercise are counted, so 8 entries of which 2 are
                    // another type show 6.
                    view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_exercises)?.text =
                        getString(R.string.im_fitness_exercises,
                            quarter.exercises.count { it.type == ExerciseType.Exercise }
                        )

                    view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_info_value)?.text =
                        quarter.description

                    // The list applies the same filter as the count, so the count and the rows
                    // agree; each quarter change builds a new adapter that replaces the old one.
                    view?.findViewById<RecyclerView>(R.id.rv_fitness_course)?.let { recyclerView ->
                        val exercises = quarter.exercises.filter {
                            it.type == ExerciseType.Exercise
                        }
                        recyclerView.adapter = FitnessExercisesAdapter(exercises, vm)
                    }

                    // The repeat indicator appears only when repeats is above 1; INVISIBLE rather
                    // than GONE keeps its space, so the row does not shift.
                    if (quarter.repeats > 1) {
                        view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_exercises_reps)?.visibility =
                            View.VISIBLE
                        view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_exercises_reps)?.visibility =
                            View.VISIBLE
                    } else {
                        view?.findViewById<AppCompatImageView>(R.id.iv_fitness_course_exercises_reps)?.visibility =
                            View.INVISIBLE
                        view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_exercises_reps)?.visibility =
                            View.INVISIBLE
                    }
                }
            }

            // Warm-up duration uses the same im_fitness_about_duration format as the course
            // duration.
            warmUpChanged = { warmUp ->
                activity?.runOnUiThread {
                    view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_heat_duration)?.text =
                        getString(R.string.im_fitness_about_duration, warmUp.durationMins)
                    view?.findViewById<AppCompatTextView>(R.id.tv_fitness_course_heat_info_value)?.text =
                        warmUp.description
                }
            }

            // Unknown and Pregnancy show the warm-up section containing the heat switch, and
            // PostPartum hides it.
            fitnessTypeChanged = { fitnessType ->
                when (fitnessType) {
                    FitnessType.Unknown,
                    FitnessType.Pregnancy -> {
                        view?.findViewById<ConstraintLayout>(R.id.cl_fitness_heat)?.visibility =
                            View.VISIBLE
                    }
                    FitnessType.PostPartum -> {
                        view?.findViewById<ConstraintLayout>(R.id.cl_fitness_heat)?.visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    /**
     * PostPartum courses take their style from the quarter's getStepNumberFromName through
     * ofLevel; every other type, and a null type, take it from the quarter field through
     * ofQuarter.
     */
    private fun getStyleFromFitnessType(
        fitnessType: FitnessType?,
        quarter: Quarter
    ): FitnessQuarterResources {
        return when (fitnessType) {
            FitnessType.PostPartum -> {
                FitnessQuarterResources.ofLevel(quarter.getStepNumberFromName())
            }
            else -> {
                FitnessQuarterResources.ofQuarter(quarter.quarter)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // An empty grantResults does not reach cta; otherwise every requested permission
                // must be granted.
                if (grantResults.isNotEmpty() && (grantResults.all { it == PackageManager.PERMISSION_GRANTED })) {
                    // cta is called again once the permission is granted.
                    vm.cta()
                }
            }
            else -> {
                // Ignore all other requests.
            }
        }
    }

}
