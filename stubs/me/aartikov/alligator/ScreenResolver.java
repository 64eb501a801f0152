/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import me.aartikov.alligator.navigationfactories.NavigationFactory;

/** Reads back the screen a fragment or an activity was opened for. */
public class ScreenResolver {
    private final NavigationFactory navigationFactory;

    public ScreenResolver(NavigationFactory navigationFactory) {
        this.navigationFactory = navigationFactory;
    }

    @SuppressWarnings("unchecked")
    public <T extends Screen> T getScreen(Fragment fragment) {
        Screen screen = navigationFactory.getScreen(fragment);
        if (screen == null) {
            throw new IllegalArgumentException("No screen in the arguments of " + fragment.getClass().getName());
        }
        return (T) screen;
    }

    @SuppressWarnings("unchecked")
    public <T extends Screen> T getScreenOrNull(Fragment fragment) {
        return (T) navigationFactory.getScreen(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T extends Screen> T getScreen(Activity activity) {
        Screen screen = navigationFactory.getScreen(activity);
        if (screen == null) {
            throw new IllegalArgumentException("No screen in the intent of " + activity.getClass().getName());
        }
        return (T) screen;
    }

    @SuppressWarnings("unchecked")
    public <T extends Screen> T getScreenOrNull(Activity activity) {
        return (T) navigationFactory.getScreen(activity);
    }
}
