/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * item_fitness_exercise_other layout: each id this layout's users read, looked up on the item view.
 */
package kotlinx.android.synthetic.main.item_fitness_exercise_other.view

import android.view.View
import com.norleria.ui.R

val View.iv_fitness_exercise_other get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_fitness_exercise_other)
val View.tv_fitness_exercise_other_name get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_fitness_exercise_other_name)
