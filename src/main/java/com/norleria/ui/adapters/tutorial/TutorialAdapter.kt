/*
 * Pages through a fixed five-step tutorial. Each bind loads and starts the page's Lottie animation
 * and sets its argument, title and description texts. It also labels the action button according
 * to the current locale's language. The button is visible and wired to tutorialActions.surprise
 * only on the final page; on every other page it is hidden and its click does nothing.
 */
package com.norleria.ui.adapters.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.norleria.business.actions.tutorial.TutorialActions
import com.norleria.models.config.LocaleConfig
import com.norleria.ui.R
import com.norleria.ui.models.tutorial.TutorialPage
import com.norleria.ui.views.common.ImButton
import java.util.Locale

class TutorialAdapter(
    val tutorialActions: TutorialActions
) : RecyclerView.Adapter<TutorialAdapter.TutorialPageViewHolder>() {

    /**
     * List order is page order, and the last entry is the only page whose button is shown.
     */
    private val items = listOf(
        TutorialPage.Icon,
        TutorialPage.Interface,
        TutorialPage.Navigation,
        TutorialPage.Cards,
        TutorialPage.Other
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialPageViewHolder {
        return TutorialPageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_tutorial_page, parent, false)
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TutorialPageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class TutorialPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(page: TutorialPage) {
            // The animation is set and restarted on every bind, so a recycled page view plays the
            // new page's animation from its start.
            itemView.findViewById<LottieAnimationView>(R.id.lav_tutorial_page_image).setAnimation(page.rawAnimRes)
            itemView.findViewById<LottieAnimationView>(R.id.lav_tutorial_page_image).playAnimation()
            itemView.findViewById<AppCompatTextView>(R.id.tv_tutorial_page_argument).setText(page.argumentTextRes)
            itemView.findViewById<AppCompatTextView>(R.id.tv_tutorial_page_title).setText(page.titleTextRes)
            itemView.findViewById<AppCompatTextView>(R.id.tv_tutorial_page_description).setText(page.descriptionTextRes)

            // Only the language codes are compared, so Italian in any region gets
            // im_tutorial_surprise. Every other language gets im_wizard_welcome_new.
            itemView.findViewById<ImButton>(R.id.bt_tutorial_page_surprise).text = when(LocaleConfig.getCurrentLocale().language) {
                Locale.ITALIAN.language -> itemView.context.getString(R.string.im_tutorial_surprise)
                else -> itemView.context.getString(R.string.im_wizard_welcome_new)
            }

            // The button is shown and active only on the last page
            when (adapterPosition) {
                // With five pages, itemCount - 1 is 4, so only the page bound at position 4 takes
                // this branch.
                itemCount - 1 -> {
                    itemView.findViewById<ImButton>(R.id.bt_tutorial_page_surprise).visibility = View.VISIBLE

                    itemView.findViewById<ImButton>(R.id.bt_tutorial_page_surprise).setOnClickListener {
                        tutorialActions.surprise()
                    }
                }
                else -> {
                    itemView.findViewById<ImButton>(R.id.bt_tutorial_page_surprise).visibility = View.GONE

                    // An empty listener replaces any click handler left from an earlier bind as
                    // the last page. A recycled view therefore cannot trigger surprise.
                    itemView.findViewById<ImButton>(R.id.bt_tutorial_page_surprise).setOnClickListener {}
                }
            }
        }
    }
}
