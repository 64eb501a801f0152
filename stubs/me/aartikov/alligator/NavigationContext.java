/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import me.aartikov.alligator.animations.TransitionAnimation;
import me.aartikov.alligator.animations.providers.TransitionAnimationProvider;
import me.aartikov.alligator.listeners.NavigationErrorListener;
import me.aartikov.alligator.listeners.ScreenResultListener;
import me.aartikov.alligator.listeners.ScreenSwitchingListener;
import me.aartikov.alligator.listeners.TransitionListener;
import me.aartikov.alligator.navigationfactories.NavigationFactory;
import me.aartikov.alligator.screenswitchers.ScreenSwitcher;

/** What the navigator works on while it is bound: the activity, its fragment container, the screen switcher and the listeners. */
public class NavigationContext {
    private final Builder b;

    private NavigationContext(Builder builder) {
        this.b = builder;
    }

    public AppCompatActivity getActivity() {
        return b.activity;
    }

    public NavigationFactory getNavigationFactory() {
        return b.navigationFactory;
    }

    /** Null when this context has no fragment navigation. */
    public FragmentManager getFragmentManager() {
        return b.fragmentManager;
    }

    public int getContainerId() {
        return b.containerId;
    }

    public ScreenSwitcher getScreenSwitcher() {
        return b.screenSwitcher;
    }

    public TransitionAnimationProvider getTransitionAnimationProvider() {
        return b.transitionAnimationProvider;
    }

    public ScreenResultListener getScreenResultListener() {
        return b.screenResultListener;
    }

    public NavigationErrorListener getNavigationErrorListener() {
        return b.navigationErrorListener;
    }

    public TransitionListener getTransitionListener() {
        return b.transitionListener;
    }

    public ScreenSwitchingListener getScreenSwitchingListener() {
        return b.screenSwitchingListener;
    }

    public static class Builder {
        private final AppCompatActivity activity;
        private final NavigationFactory navigationFactory;
        private FragmentManager fragmentManager;
        private int containerId;
        private ScreenSwitcher screenSwitcher;
        private TransitionAnimationProvider transitionAnimationProvider =
                (transitionType, destinationType, from, to, data) -> TransitionAnimation.DEFAULT;
        private ScreenResultListener screenResultListener = (screenClass, result) -> { };
        private NavigationErrorListener navigationErrorListener = e -> {
            throw new RuntimeException(e);
        };
        private TransitionListener transitionListener = (transitionType, destinationType, from, to) -> { };
        private ScreenSwitchingListener screenSwitchingListener = (from, to) -> { };

        public Builder(AppCompatActivity activity, NavigationFactory navigationFactory) {
            this.activity = activity;
            this.navigationFactory = navigationFactory;
        }

        /** Fragment screens are shown in containerId of this fragment manager, as a back stack. */
        public Builder fragmentNavigation(FragmentManager fragmentManager, int containerId) {
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
            return this;
        }

        public Builder screenSwitcher(ScreenSwitcher screenSwitcher) {
            this.screenSwitcher = screenSwitcher;
            return this;
        }

        public Builder transitionAnimationProvider(TransitionAnimationProvider provider) {
            this.transitionAnimationProvider = provider;
            return this;
        }

        public Builder screenResultListener(ScreenResultListener listener) {
            this.screenResultListener = listener;
            return this;
        }

        public Builder navigationErrorListener(NavigationErrorListener listener) {
            this.navigationErrorListener = listener;
            return this;
        }

        public Builder transitionListener(TransitionListener listener) {
            this.transitionListener = listener;
            return this;
        }

        public Builder screenSwitchingListener(ScreenSwitchingListener listener) {
            this.screenSwitchingListener = listener;
            return this;
        }

        public NavigationContext build() {
            return new NavigationContext(this);
        }
    }
}
