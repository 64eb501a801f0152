/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.screenswitchers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import me.aartikov.alligator.DestinationType;
import me.aartikov.alligator.Screen;
import me.aartikov.alligator.animations.TransitionAnimation;
import me.aartikov.alligator.animations.providers.ScreenSwitchingAnimationProvider;
import me.aartikov.alligator.exceptions.NavigationException;
import me.aartikov.alligator.navigationfactories.NavigationFactory;

/**
 * Keeps one fragment per screen in a container: switching detaches the shown one and attaches (or first
 * adds) the one of the target screen, so each keeps its state and its own child back stack. Equal screens
 * share a fragment. A fragment stack shown in the same container before the switch is cleared.
 */
public class FragmentScreenSwitcher implements ScreenSwitcher {
    private static final String TAG_PREFIX = "me.aartikov.alligator.SWITCHER:";

    private final NavigationFactory navigationFactory;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final ScreenSwitchingAnimationProvider animationProvider;
    private final Map<String, Screen> screens = new HashMap<>();

    public FragmentScreenSwitcher(NavigationFactory navigationFactory, FragmentManager fragmentManager, int containerId,
                                  ScreenSwitchingAnimationProvider animationProvider) {
        this.navigationFactory = navigationFactory;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.animationProvider = animationProvider;
    }

    /** The switcher's fragment shown in the container, or null. */
    public Fragment getCurrentFragment() {
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        return fragment != null && fragment.getTag() != null && fragment.getTag().startsWith(TAG_PREFIX) ? fragment : null;
    }

    @Override
    public Screen getCurrentScreen() {
        Fragment fragment = getCurrentFragment();
        return fragment == null ? null : screens.get(fragment.getTag());
    }

    @Override
    public void switchTo(Screen screen) throws NavigationException {
        if (navigationFactory.getDestinationType(screen.getClass()) != DestinationType.FRAGMENT) {
            throw new NavigationException("Screen " + screen.getClass().getName() + " is not registered as a fragment");
        }
        String tag = TAG_PREFIX + screen.getClass().getName() + ":" + screen.hashCode();
        Fragment current = getCurrentFragment();
        Fragment target = fragmentManager.findFragmentByTag(tag);
        screens.put(tag, screen);
        if (current != null && current == target) return;

        Screen currentScreen = getCurrentScreen();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        TransitionAnimation animation = animationProvider.getAnimation(
                currentScreen == null ? null : currentScreen.getClass(), screen.getClass(), null);
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(animation.getEnterAnimation(), animation.getExitAnimation());
        if (current != null) transaction.detach(current);
        if (target == null) {
            transaction.add(containerId, navigationFactory.createFragment(screen), tag);
        } else {
            transaction.attach(target);
        }
        transaction.commitNow();
    }
}
