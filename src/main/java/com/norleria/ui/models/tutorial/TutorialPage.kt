/*
 * Fixed, ordered set of tutorial pages, each linking one raw animation resource with its argument,
 * title and description strings.
 */
package com.norleria.ui.models.tutorial

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.norleria.ui.R

/**
 * Every constructor argument is a resource ID; the RawRes and StringRes annotations let lint flag
 * IDs of the wrong kind.
 */
enum class TutorialPage(
    @RawRes val rawAnimRes: Int,
    @StringRes val argumentTextRes: Int,
    @StringRes val titleTextRes: Int,
    @StringRes val descriptionTextRes: Int
) {
    /**
     * Entries are declared in the order of their numbered animations, so ordinal and values()
     * follow that sequence.
     */
    Icon(
        R.raw.anim_tutorial_1,
        R.string.im_tutorial_icon,
        R.string.im_tutorial_icon_title,
        R.string.im_tutorial_icon_description
    ),
    Interface(
        R.raw.anim_tutorial_2,
        R.string.im_tutorial_interface,
        R.string.im_tutorial_interface_title,
        R.string.im_tutorial_interface_description
    ),
    Navigation(
        R.raw.anim_tutorial_3,
        R.string.im_tutorial_navigation,
        R.string.im_tutorial_navigation_title,
        R.string.im_tutorial_navigation_description
    ),
    Cards(
        R.raw.anim_tutorial_4,
        R.string.im_tutorial_cards,
        R.string.im_tutorial_cards_title,
        R.string.im_tutorial_cards_description
    ),
    /**
     * Other uses the fifth and highest-numbered animation and closes the entry list.
     */
    Other(
        R.raw.anim_tutorial_5,
        R.string.im_tutorial_other,
        R.string.im_tutorial_other_title,
        R.string.im_tutorial_other_description
    );
}
