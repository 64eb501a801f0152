/*
 * Maps each mood value to a fixed set of Android resource identifiers: a full-size icon, a tiny
 * icon and a display name string. Each enum constant bundles the three identifiers. The
 * companion's fromType is the single entry point that turns a domain MoodType into its constant,
 * so callers read iconRes, tinyIconRes or nameRes from the result instead of switching on the mood
 * themselves.
 */
package com.norleria.ui.resources.moods

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.MoodType
import com.norleria.ui.R

//region + Enumerators +
enum class MoodsResources(@DrawableRes val iconRes: Int,
                          @DrawableRes val tinyIconRes: Int,
                          @StringRes val nameRes: Int){
    //region + Static resources +
    HappyResources(R.drawable.ic_mood_happy,
        R.drawable.ic_mood_happy_tiny,
        R.string.im_mood_happy),
    HungryResources(R.drawable.ic_mood_hungry,
        R.drawable.ic_mood_hungry_tiny,
        R.string.im_mood_hungry),
    SickResources(R.drawable.ic_mood_sick,
        R.drawable.ic_mood_sick_tiny,
        R.string.im_mood_sick),
    AngryResources(R.drawable.ic_mood_angry,
        R.drawable.ic_mood_angry_tiny,
        R.string.im_mood_angry),
    SleepyResources(R.drawable.ic_mood_sleepy,
        R.drawable.ic_mood_sleepy_tiny,
        R.string.im_mood_sleepy),
    CalmResources(R.drawable.ic_mood_calm,
        R.drawable.ic_mood_calm_tiny,
        R.string.im_mood_calm),
    FocusedResources(R.drawable.ic_mood_focused,
        R.drawable.ic_mood_focused_tiny,
        R.string.im_mood_focused),
    ConfusedResources(R.drawable.ic_mood_confused,
        R.drawable.ic_mood_confused_tiny,
        R.string.im_mood_confused),
    AmusedResources(R.drawable.ic_mood_amused,
        R.drawable.ic_mood_amused_tiny,
        R.string.im_mood_amused),
    PainResources(R.drawable.ic_mood_pain,
        R.drawable.ic_mood_pain_tiny,
        R.string.im_mood_pain),
    LoveResources(R.drawable.ic_mood_love,
        R.drawable.ic_mood_love_tiny,
        R.string.im_mood_love),
    SurprisedResources(R.drawable.ic_mood_surprised,
        R.drawable.ic_mood_surprised_tiny,
        R.string.im_mood_surprised),
    SadResources(R.drawable.ic_mood_sad,
        R.drawable.ic_mood_sad_tiny,
        R.string.im_mood_sad),
    BoredResources(R.drawable.ic_mood_bored,
        R.drawable.ic_mood_bored_tiny,
        R.string.im_mood_bored)
    //endregion
    ;
    //region +Companion+
    companion object{
        /**
         * Returns the resource bundle for a MoodType through a when expression with no else
         * branch, so the compiler requires every MoodType constant to be listed, and adding a new
         * mood fails the build until a line is added here. Each known mood maps to its same-named
         * constant; for example, MoodType.Sad gives SadResources.
         */
        fun fromType(type: MoodType): MoodsResources {
            return when(type){
                MoodType.Happy -> HappyResources
                MoodType.Hungry -> HungryResources
                MoodType.Sick -> SickResources
                MoodType.Angry -> AngryResources
                MoodType.Sleepy -> SleepyResources
                MoodType.Calm -> CalmResources
                MoodType.Focused -> FocusedResources
                MoodType.Confused -> ConfusedResources
                MoodType.Amused -> AmusedResources
                MoodType.Pain -> PainResources
                MoodType.Love -> LoveResources
                MoodType.Surprised -> SurprisedResources
                MoodType.Sad -> SadResources
                MoodType.Bored -> BoredResources
                // Unknown has no resources of its own and falls back to HappyResources, so an
                // unrecognised mood still shows the happy icon and name rather than failing.
                MoodType.Unknown -> HappyResources
            }
        }
    }
    //endregion
}
//endregion
