/*
 * Builds the list of offered postcards each time the screen resumes and opens the right screen
 * when one is tapped. The list depends on the repository's twins flag. Twins get progress,
 * countdown and twins cards; others get progress, bigas, countdown, poll and name. Rows of type -1
 * with zero resources are not postcards and carry only an ad space name. One follows the first
 * card and one ends the list. ad opens a link, and postcard picks a destination by type.
 */
package com.norleria.business.logic.pregnancy.tools.postcards

import android.content.Intent
import android.net.Uri
import com.norleria.business.R
import com.norleria.business.actions.pregnancy.tools.postcards.PostcardsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.postcards.NamePostcardScreen
import com.norleria.business.screens.pregnancy.tools.postcards.PollPostcardScreen
import com.norleria.business.screens.pregnancy.tools.postcards.PostcardScreen
import com.norleria.business.screens.pregnancy.tools.postcards.PostcardsScreen
import com.norleria.data.PregnancyRepository
import com.norleria.models.PostcardType
import com.norleria.models.domain.pregnancy.PostcardModel
import org.koin.core.component.inject

class PostcardsViewModel : AbsViewModel<PostcardsScreen>(), PostcardsActions {

    private val pregnancyRepository by inject<PregnancyRepository>()

    var postcardsChanged: (List<PostcardModel>) -> Unit = { }

    private val spaceNameTop = "cartolina"
    private val spaceNameBottom = "cartolina_bottom"

    /**
     * The list is rebuilt on every resume, so a twins setting changed elsewhere shows when the
     * user comes back.
     */
    override fun resumed() {
        super.resumed()

        val twins = pregnancyRepository.twins
        val models = ArrayList<PostcardModel>()

        // Types match PostcardViewModel.requestPostcard: TYPE_PROGRESS gets progress data and
        // TYPE_COUNTDOWN gets countdown data. TYPE_TWINS has no branch there, so it opens with an
        // empty data map.
        if (twins) {
            models.add(
                PostcardModel(
                    PostcardType.TYPE_PROGRESS,
                    R.drawable.ic_postcard_progress_twins_preview,
                    R.string.im_postcards_progress_title,
                    R.string.im_postcards_progress_description
                )
            )
            // This row has type -1 and zero ids. It carries only the top space name and is always
            // the second row.
            models.add(PostcardModel(-1, 0, 0, 0, spaceNameTop))
            models.add(
                PostcardModel(
                    PostcardType.TYPE_COUNTDOWN,
                    R.drawable.ic_postcard_countdown_twins_preview,
                    R.string.im_postcards_countdown_title,
                    R.string.im_postcards_countdown_description
                )
            )
            models.add(
                PostcardModel(
                    PostcardType.TYPE_TWINS,
                    R.drawable.ic_postcard_twins_preview,
                    R.string.im_postcards_twins_title,
                    R.string.im_postcards_twins_description
                )
            )
        } else {
            models.add(
                PostcardModel(
                    PostcardType.TYPE_PROGRESS,
                    R.drawable.ic_postcard_progress_preview,
                    R.string.im_postcards_progress_title,
                    R.string.im_postcards_progress_description
                )
            )
            // This is the same top placeholder as in the twins list, so both lists put it second.
            models.add(PostcardModel(-1, 0, 0, 0, spaceNameTop))
            models.add(
                PostcardModel(
                    PostcardType.TYPE_BIG_AS,
                    R.drawable.ic_postcard_bigas_preview,
                    R.string.im_postcards_bigas_title,
                    R.string.im_postcards_bigas_description
                )
            )
            models.add(
                PostcardModel(
                    PostcardType.TYPE_COUNTDOWN,
                    R.drawable.ic_postcard_countdown_preview,
                    R.string.im_postcards_countdown_title,
                    R.string.im_postcards_countdown_description
                )
            )
            models.add(
                PostcardModel(
                    PostcardType.TYPE_POLL,
                    R.drawable.ic_postcard_poll_preview,
                    R.string.im_postcards_poll_title,
                    R.string.im_postcards_poll_description
                )
            )
            models.add(
                PostcardModel(
                    PostcardType.TYPE_NAME,
                    R.drawable.ic_postcard_name_preview,
                    R.string.im_postcards_name_title,
                    R.string.im_postcards_name_description
                )
            )
        }

        // Both branches add this row, so the bottom placeholder is always last.
        models.add(PostcardModel(-1, 0, 0, 0, spaceNameBottom))

        // The list is new on each call; until the screen assigns postcardsChanged, the default
        // discards it.
        postcardsChanged(models)
    }

    override fun ad(url: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Types 3 and 4 first open input screens, whose generate replaces them with the postcard.
     * Every other type opens the postcard directly with an empty map that requestPostcard fills.
     */
    override fun postcard(type: Int) {
        when (type) {
            PostcardType.TYPE_POLL -> navigate(PollPostcardScreen())
            PostcardType.TYPE_NAME -> navigate(NamePostcardScreen())
            else -> navigate(PostcardScreen(type, mutableMapOf()))
        }
    }
}
