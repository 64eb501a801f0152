/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.aartikov.alligator.animations.TransitionAnimation;

/** The fragment screens of one container, kept as the fragment manager's back stack; each entry is named after its screen class. */
final class FragmentStack {
    private final FragmentManager fragmentManager;
    private final int containerId;

    FragmentStack(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        fragmentManager.executePendingTransactions();
    }

    int size() {
        return fragmentManager.getBackStackEntryCount();
    }

    @SuppressWarnings("unchecked")
    Class<? extends Screen> screenClassAt(int index) {
        try {
            return (Class<? extends Screen>) Class.forName(fragmentManager.getBackStackEntryAt(index).getName(), false,
                    FragmentStack.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    Class<? extends Screen> top() {
        return size() == 0 ? null : screenClassAt(size() - 1);
    }

    void push(Fragment fragment, Class<? extends Screen> screenClass, TransitionAnimation animation,
              TransitionAnimation backAnimation) {
        fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(animation.getEnterAnimation(), animation.getExitAnimation(),
                        backAnimation.getEnterAnimation(), backAnimation.getExitAnimation())
                .replace(containerId, fragment)
                .addToBackStack(screenClass.getName())
                .commit();
        fragmentManager.executePendingTransactions();
    }

    /** Pops the entries above index, and the one at index too when inclusive; runs with the next push or execute. */
    void popTo(int index, boolean inclusive) {
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(index).getId(),
                inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    void execute() {
        fragmentManager.executePendingTransactions();
    }
}
