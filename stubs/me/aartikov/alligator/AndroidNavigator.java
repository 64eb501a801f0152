/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayDeque;
import java.util.Deque;

import me.aartikov.alligator.animations.TransitionAnimation;
import me.aartikov.alligator.exceptions.NavigationException;
import me.aartikov.alligator.navigationfactories.NavigationFactory;
import me.aartikov.alligator.screenswitchers.ScreenSwitcher;

/**
 * The navigator. Commands are queued and run on the main thread while a NavigationContext is bound;
 * without one (between an activity's pause and the next bind) they wait. Fragment screens go to the
 * bound container's back stack, activity screens are started for a result; after a command that starts
 * or finishes an activity the rest wait for the next bind.
 */
public class AndroidNavigator implements Navigator, NavigationContextBinder {
    private interface Command {
        /** Returns true when it started or finished an activity. */
        boolean execute(NavigationContext context) throws NavigationException;
    }

    private final NavigationFactory navigationFactory;
    private final ScreenResolver screenResolver;
    private final ActivityResultHandler activityResultHandler = new ActivityResultHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Deque<Command> commands = new ArrayDeque<>();
    private NavigationContext context;
    private boolean waitingForBind;

    public AndroidNavigator(NavigationFactory navigationFactory) {
        this.navigationFactory = navigationFactory;
        this.screenResolver = new ScreenResolver(navigationFactory);
    }

    public ScreenResolver getScreenResolver() {
        return screenResolver;
    }

    public ActivityResultHandler getActivityResultHandler() {
        return activityResultHandler;
    }

    @Override
    public void bind(NavigationContext navigationContext) {
        runOnMain(() -> {
            context = navigationContext;
            waitingForBind = false;
            activityResultHandler.setScreenResultListener(navigationContext.getScreenResultListener());
            handler.post(this::drain);
        });
    }

    @Override
    public void unbind(Activity activity) {
        runOnMain(() -> {
            if (context != null && context.getActivity() == activity) {
                context = null;
                activityResultHandler.setScreenResultListener(null);
            }
        });
    }

    @Override
    public void goForward(Screen screen) {
        enqueue(c -> {
            Class<? extends Screen> from = currentScreenClass(c);
            if (destinationOf(screen) == DestinationType.FRAGMENT) {
                FragmentStack stack = stackOf(c, screen);
                stack.push(navigationFactory.createFragment(screen), screen.getClass(),
                        animation(c, TransitionType.FORWARD, DestinationType.FRAGMENT, from, screen.getClass()),
                        animation(c, TransitionType.BACK, DestinationType.FRAGMENT, screen.getClass(), from));
                notifyTransition(c, TransitionType.FORWARD, DestinationType.FRAGMENT, from, screen.getClass());
                return false;
            }
            AppCompatActivity activity = c.getActivity();
            // Every activity screen is started for a result under one fixed request code; in
            // alligator, an activity is started for a result only when its screen class is
            // registered for one, and each such screen has its own request code.
            activity.startActivityForResult(navigationFactory.createIntent(activity, screen), ActivityResultHandler.REQUEST_CODE);
            animation(c, TransitionType.FORWARD, DestinationType.ACTIVITY, from, screen.getClass()).applyToActivity(activity);
            notifyTransition(c, TransitionType.FORWARD, DestinationType.ACTIVITY, from, screen.getClass());
            return true;
        });
    }

    @Override
    public void goBack() {
        enqueue(c -> back(c, null));
    }

    @Override
    public void goBackWithResult(ScreenResult result) {
        enqueue(c -> back(c, result));
    }

    @Override
    public void goBackTo(Class<? extends Screen> screenClass) {
        enqueue(c -> backTo(c, screenClass, null));
    }

    @Override
    public void goBackToWithResult(Class<? extends Screen> screenClass, ScreenResult result) {
        enqueue(c -> backTo(c, screenClass, result));
    }

    @Override
    public void replace(Screen screen) {
        enqueue(c -> {
            Class<? extends Screen> from = currentScreenClass(c);
            if (destinationOf(screen) == DestinationType.FRAGMENT) {
                FragmentStack stack = stackOf(c, screen);
                if (stack.size() > 0) stack.popTo(stack.size() - 1, true);
                stack.push(navigationFactory.createFragment(screen), screen.getClass(),
                        animation(c, TransitionType.REPLACE, DestinationType.FRAGMENT, from, screen.getClass()),
                        animation(c, TransitionType.BACK, DestinationType.FRAGMENT, screen.getClass(), from));
                notifyTransition(c, TransitionType.REPLACE, DestinationType.FRAGMENT, from, screen.getClass());
                return false;
            }
            AppCompatActivity activity = c.getActivity();
            activity.startActivity(navigationFactory.createIntent(activity, screen));
            activity.finish();
            animation(c, TransitionType.REPLACE, DestinationType.ACTIVITY, from, screen.getClass()).applyToActivity(activity);
            notifyTransition(c, TransitionType.REPLACE, DestinationType.ACTIVITY, from, screen.getClass());
            return true;
        });
    }

    @Override
    public void reset(Screen screen) {
        enqueue(c -> {
            Class<? extends Screen> from = currentScreenClass(c);
            if (destinationOf(screen) == DestinationType.FRAGMENT) {
                FragmentStack stack = stackOf(c, screen);
                if (stack.size() > 0) stack.popTo(0, true);
                stack.push(navigationFactory.createFragment(screen), screen.getClass(),
                        animation(c, TransitionType.RESET, DestinationType.FRAGMENT, from, screen.getClass()),
                        TransitionAnimation.DEFAULT);
                notifyTransition(c, TransitionType.RESET, DestinationType.FRAGMENT, from, screen.getClass());
                return false;
            }
            AppCompatActivity activity = c.getActivity();
            Intent intent = navigationFactory.createIntent(activity, screen)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            animation(c, TransitionType.RESET, DestinationType.ACTIVITY, from, screen.getClass()).applyToActivity(activity);
            notifyTransition(c, TransitionType.RESET, DestinationType.ACTIVITY, from, screen.getClass());
            return true;
        });
    }

    @Override
    public void switchTo(Screen screen) {
        enqueue(c -> {
            ScreenSwitcher switcher = c.getScreenSwitcher();
            if (switcher == null) {
                throw new NavigationException("No screen switcher to switch to " + screen.getClass().getName());
            }
            Screen from = switcher.getCurrentScreen();
            switcher.switchTo(screen);
            c.getScreenSwitchingListener().onScreenSwitched(from, screen);
            return false;
        });
    }

    @Override
    public void finish() {
        enqueue(c -> finishActivity(c, null));
    }

    @Override
    public void finishWithResult(ScreenResult result) {
        enqueue(c -> finishActivity(c, result));
    }

    private boolean back(NavigationContext c, ScreenResult result) {
        FragmentStack stack = c.getFragmentManager() == null ? null : new FragmentStack(c.getFragmentManager(), c.getContainerId());
        if (stack == null || stack.size() <= 1) {
            return finishActivity(c, result);
        }
        Class<? extends Screen> from = stack.top();
        stack.popTo(stack.size() - 1, true);
        stack.execute();
        Class<? extends Screen> to = stack.top();
        notifyTransition(c, TransitionType.BACK, DestinationType.FRAGMENT, from, to);
        deliver(c, from, result);
        return false;
    }

    private boolean backTo(NavigationContext c, Class<? extends Screen> screenClass, ScreenResult result)
            throws NavigationException {
        FragmentStack stack = c.getFragmentManager() == null ? null : new FragmentStack(c.getFragmentManager(), c.getContainerId());
        for (int i = stack == null ? -1 : stack.size() - 1; i >= 0; i--) {
            if (screenClass.equals(stack.screenClassAt(i))) {
                Class<? extends Screen> from = stack.top();
                if (i < stack.size() - 1) {
                    stack.popTo(i + 1, true);
                    stack.execute();
                }
                notifyTransition(c, TransitionType.BACK, DestinationType.FRAGMENT, from, screenClass);
                deliver(c, from, result);
                return false;
            }
        }
        throw new NavigationException("Screen " + screenClass.getName() + " is not in the back stack");
    }

    private boolean finishActivity(NavigationContext c, ScreenResult result) {
        AppCompatActivity activity = c.getActivity();
        Class<? extends Screen> from = currentScreenClass(c);
        if (result != null) {
            Class<? extends Screen> activityScreen = navigationFactory.getScreenClass(activity);
            activity.setResult(Activity.RESULT_OK,
                    ActivityResultHandler.resultIntent(activityScreen != null ? activityScreen : from, result));
        }
        activity.finish();
        animation(c, TransitionType.BACK, DestinationType.ACTIVITY, from, null).applyToActivity(activity);
        notifyTransition(c, TransitionType.BACK, DestinationType.ACTIVITY, from, null);
        return true;
    }

    /** Hands a result to the listener of the context bound now (the screen below may have rebound it while it resumed). */
    private void deliver(NavigationContext c, Class<? extends Screen> screenClass, ScreenResult result) {
        if (result != null) {
            (context != null ? context : c).getScreenResultListener().onScreenResult(screenClass, result);
        }
    }

    private DestinationType destinationOf(Screen screen) throws NavigationException {
        DestinationType type = navigationFactory.getDestinationType(screen.getClass());
        if (type == null) {
            throw new NavigationException("Screen " + screen.getClass().getName() + " is not registered");
        }
        return type;
    }

    private static FragmentStack stackOf(NavigationContext c, Screen screen) throws NavigationException {
        if (c.getFragmentManager() == null) {
            throw new NavigationException("No fragment navigation to show " + screen.getClass().getName());
        }
        return new FragmentStack(c.getFragmentManager(), c.getContainerId());
    }

    /** The screen on top of the bound container's stack, or else the screen of the bound activity. */
    private Class<? extends Screen> currentScreenClass(NavigationContext c) {
        if (c.getFragmentManager() != null) {
            Class<? extends Screen> top = new FragmentStack(c.getFragmentManager(), c.getContainerId()).top();
            if (top != null) return top;
        }
        return navigationFactory.getScreenClass(c.getActivity());
    }

    /** The provider is asked only when both screens are known. */
    private static TransitionAnimation animation(NavigationContext c, TransitionType type, DestinationType destination,
                                                 Class<? extends Screen> from, Class<? extends Screen> to) {
        if (from == null || to == null) return TransitionAnimation.DEFAULT;
        // The animation data given to the provider is always null in this stub, since its
        // Navigator has no command overloads that take it; in alligator, commands can carry
        // AnimationData through to the provider.
        TransitionAnimation animation = c.getTransitionAnimationProvider().getAnimation(type, destination, from, to, null);
        return animation != null ? animation : TransitionAnimation.DEFAULT;
    }

    private static void notifyTransition(NavigationContext c, TransitionType type, DestinationType destination,
                                         Class<? extends Screen> from, Class<? extends Screen> to) {
        c.getTransitionListener().onScreenTransition(type, destination, from, to);
    }

    private void enqueue(Command command) {
        runOnMain(() -> {
            commands.add(command);
            handler.post(this::drain);
        });
    }

    private void drain() {
        while (context != null && !waitingForBind && !commands.isEmpty()) {
            NavigationContext c = context;
            Command command = commands.poll();
            try {
                if (command.execute(c)) waitingForBind = true;
            } catch (NavigationException e) {
                c.getNavigationErrorListener().onNavigationError(e);
            }
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
