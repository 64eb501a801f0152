/*
 * Lists fitness quarters as rows showing a thumbnail, name, approximate duration, exercise count
 * and a coloured quarter label. Each bind takes the label's text and tint from
 * FitnessQuarterResources. For post-partum courses the lookup uses the step number parsed from the
 * name, and otherwise it uses the quarter value. The thumbnail is then loaded through Glide, but
 * only when the view's activity is still usable. Tapping a row passes its Quarter to the actions'
 * quarter callback.
 */
package com.norleria.ui.adapters.fitness

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norleria.business.actions.fitness.FitnessActions
import com.norleria.commons.getActivity
import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.enums.ExerciseType
import com.norleria.models.enums.FitnessType
import com.norleria.ui.R
import com.norleria.ui.resources.fitness.FitnessQuarterResources
import kotlinx.android.synthetic.main.item_fitness_circuit.view.*
import java.io.File

/**
 * fitnessType is fixed for the whole adapter, so every row uses the same kind of resource lookup.
 */
class FitnessCoursesAdapter(
    private val items: List<Quarter>,
    private val actions: FitnessActions,
    private val fitnessType: FitnessType,
) : RecyclerView.Adapter<FitnessCoursesAdapter.FitnessCourseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FitnessCourseViewHolder =
        FitnessCourseViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_fitness_circuit,
                parent,
                false
            )
        )

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: FitnessCourseViewHolder, position: Int) =
        holder.bind(items[position])

    inner class FitnessCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(fitnessCircuit: Quarter) = with(itemView) {
            val res = resources
            val fitnessResourcesData = when (fitnessType) {
                FitnessType.PostPartum -> FitnessQuarterResources.ofLevel(fitnessCircuit.getStepNumberFromName())
                FitnessType.Pregnancy, FitnessType.Unknown -> FitnessQuarterResources.ofQuarter(fitnessCircuit.quarter)
            }

            setOnClickListener { actions.quarter(fitnessCircuit) }

            // Load the thumbnail with Glide only while the hosting activity is alive
            val imageView: ImageView = iv_fitness_circuit
            val source: Any? = fitnessCircuit.thumbnailUrl
            val activity = getActivity(imageView.context)
            // Glide refuses to start a load for a destroyed activity, so the whole load is skipped
            // when the activity is missing, finishing or destroyed.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // Any scale type other than CENTER_CROP is replaced with CENTER_INSIDE.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val requestManager = Glide.with(imageView)
                    // Glide's load is overloaded per source type, so each branch smart-casts to
                    // pick the matching overload. A null or unsupported source gives no request.
                    val requestBuilder = when (source) {
                        is Uri -> requestManager.load(source)
                        is File -> requestManager.load(source)
                        is Bitmap -> requestManager.load(source)
                        is String -> requestManager.load(source)
                        is Int -> requestManager.load(source)
                        is Drawable -> requestManager.load(source)
                        else -> null
                    }
                    if (requestBuilder != null) {
                        // Posting defers attaching the request until the view's already queued
                        // work, such as layout, has run.
                        imageView.post { requestBuilder.into(imageView) }
                    }
                }
            }

            tv_fitness_circuit_name.text = fitnessCircuit.name
            tv_fitness_circuit_duration.text = res.getString(
                R.string.im_fitness_about_duration,
                fitnessCircuit.durationMins
            )
            tv_fitness_circuit_exercises.text = res.getString(
                R.string.im_fitness_exercises,
                fitnessCircuit.exercises.count { it.type == ExerciseType.Exercise })

            tv_fitness_circuit_quarter.setText(fitnessResourcesData.textRes)

            // The tint colour is resolved without a theme and applied as the label's background
            // tint.
            tv_fitness_circuit_quarter.backgroundTintList = ColorStateList.valueOf(
                res.getColor(fitnessResourcesData.colorRes, null)
            )
        }
    }
}
