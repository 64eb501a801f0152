/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * item_fitness_circuit_small layout: each id this layout's users read, looked up on the item view.
 */
package kotlinx.android.synthetic.main.item_fitness_circuit_small.view

import android.view.View
import com.norleria.ui.R

val View.iv_fitness_circuit_small get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_fitness_circuit_small)
val View.tv_fitness_circuit_duration get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_fitness_circuit_duration)
val View.tv_fitness_circuit_exercises get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_fitness_circuit_exercises)
val View.tv_fitness_circuit_quarter get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_fitness_circuit_quarter)
val View.tv_fitness_circuit_small_name get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_fitness_circuit_small_name)
