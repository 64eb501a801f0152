/*
 * Lists a course's exercises as rows with a preview image, title and repetition count. Tapping a
 * row opens the fitness info dialog for that exercise. The preview is loaded through Glide only
 * when the activity behind the view is alive. The scale type is forced to CENTER_INSIDE unless it
 * is CENTER_CROP, and only sources of a type Glide can load produce a request.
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
import com.norleria.business.actions.fitness.FitnessCourseActions
import com.norleria.commons.getActivity
import com.norleria.models.domain.fitness.Exercise
import com.norleria.ui.R
import com.norleria.ui.utils.ImDialogs
import kotlinx.android.synthetic.main.item_fitness_exercise.view.*
import java.io.File

class FitnessExercisesAdapter(
    private val items: List<Exercise>,
    private val actions: FitnessCourseActions,
) : RecyclerView.Adapter<FitnessExercisesAdapter.ExerciseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder =
        ExerciseViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_fitness_exercise,
                parent,
                false
            )
        )

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ExerciseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(exercise: Exercise) = with(itemView) {
            val res = resources

            // Load the preview with Glide only while the hosting activity is alive
            val imageView: ImageView = iv_fitness_exercise_preview
            val source: Any? = exercise.thumbnailUrl
            val activity = getActivity(imageView.context)
            // Glide will not start a load for a destroyed activity, which is why a missing,
            // finishing or destroyed activity skips the load entirely.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val requestManager = Glide.with(imageView)
                    // Each branch smart-casts so that the matching typed load overload is chosen.
                    // A null or other type yields no request.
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
                        // Posting makes into run on a later pass of the message loop, after work
                        // already queued for the view.
                        imageView.post { requestBuilder.into(imageView) }
                    }
                }
            }

            tv_fitness_exercise_name.text = exercise.title
            // The repeats value fills the format placeholder of the repetitions string.
            tv_fitness_exercise_repetitions.text =
                res.getString(R.string.im_fitness_repetitions_value, exercise.repeats)

            setOnClickListener {
                // The dialog receives the row's context and the exercise captured by this bind.
                ImDialogs.fitnessInfo(context, exercise)
            }
        }
    }
}
