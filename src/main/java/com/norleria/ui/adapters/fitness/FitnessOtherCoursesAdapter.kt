/*
 * Shows a list of Quarter courses as small cards in a RecyclerView and sends taps back through
 * FitnessActions. onCreateViewHolder inflates the card, and onBindViewHolder hands the item at
 * that position to the holder's bind, which fills in the thumbnail, name, duration, exercise count
 * and a badge. The badge's text and tint come from FitnessQuarterResources, picked by the
 * adapter-wide fitnessType. Thumbnails go through the file-private loadImage, which only starts a
 * Glide request while the hosting activity is still running.
 */
package com.norleria.ui.adapters.fitness

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.norleria.business.actions.fitness.FitnessActions
import com.norleria.commons.getActivity
import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.enums.ExerciseType
import com.norleria.models.enums.FitnessType
import com.norleria.ui.R
import com.norleria.ui.resources.fitness.FitnessQuarterResources
import java.io.File
import android.content.res.ColorStateList
import kotlinx.android.synthetic.main.item_fitness_circuit_small.view.*

class FitnessOtherCoursesAdapter(
    private val items: List<Quarter>,
    private val actions: FitnessActions,
    private val fitnessType: FitnessType
) : RecyclerView.Adapter<FitnessOtherCoursesAdapter.FitnessCourseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FitnessCourseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fitness_circuit_small, parent, false)
        return FitnessCourseViewHolder(view)
    }

    // The adapter never changes items, so the count stays fixed and no notify calls are made.
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FitnessCourseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class FitnessCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(quarter: Quarter) {
            val resources = itemView.resources
            // The when is used as a value, so it must cover every FitnessType and will not compile
            // until a new constant is mapped. Unknown and Pregnancy look up by quarter number,
            // while PostPartum looks up by getStepNumberFromName.
            val quarterResources = when (fitnessType) {
                FitnessType.Unknown, FitnessType.Pregnancy -> FitnessQuarterResources.ofQuarter(quarter.quarter)
                FitnessType.PostPartum -> FitnessQuarterResources.ofLevel(quarter.getStepNumberFromName())
            }

            // The listener is set again on every bind, so a recycled holder always reports the
            // quarter it currently shows.
            itemView.setOnClickListener {
                actions.quarter(quarter)
            }

            itemView.iv_fitness_circuit_small.loadImage(quarter.thumbnailUrl)

            itemView.tv_fitness_circuit_small_name.text = quarter.name

            itemView.tv_fitness_circuit_duration.text = resources.getString(R.string.im_fitness_about_duration, quarter.durationMins)

            // Only entries whose type is ExerciseType.Exercise are counted. For example, a quarter
            // with five entries, three of them Exercise, shows 3.
            itemView.tv_fitness_circuit_exercises.text = resources.getString(R.string.im_fitness_exercises, quarter.exercises.count { it.type == ExerciseType.Exercise })

            itemView.tv_fitness_circuit_quarter.setText(quarterResources.textRes)
            // getColor is called with a null theme, so the raw resource color is used, and the
            // badge background is tinted with that single color in every state.
            itemView.tv_fitness_circuit_quarter.backgroundTintList = ColorStateList.valueOf(resources.getColor(quarterResources.colorRes, null))
        }
    }
}

// Loads the image with Glide on the UI thread, only while the hosting activity is alive.
private fun ImageView.loadImage(src: Any?) {
    val activity = getActivity(context)
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread {
            // CENTER_CROP is kept as it is, and any other scale type, such as FIT_XY, is switched
            // to CENTER_INSIDE before loading.
            if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            val manager: RequestManager = Glide.with(this)
            // Only these six source types start a request. Null or any other type gives null, so
            // Glide is never called and the view keeps whatever image it already had.
            val reqBuilder: RequestBuilder<*>? = when (src) {
                is Uri -> manager.load(src)
                is File -> manager.load(src)
                is Bitmap -> manager.load(src)
                is String -> manager.load(src)
                is Int -> manager.load(src)
                is Drawable -> manager.load(src)
                else -> null
            }
            if (reqBuilder != null) {
                // into() is posted to the view's message queue, so it runs after the current
                // UI-thread work rather than inside it.
                post { reqBuilder.into(this) }
            }
        }
    }
}
