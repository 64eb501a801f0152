/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.animations;

import android.app.Activity;

/** No animation at all. */
public class DummyTransitionAnimation implements TransitionAnimation {
    @Override
    public void applyToActivity(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }
}
