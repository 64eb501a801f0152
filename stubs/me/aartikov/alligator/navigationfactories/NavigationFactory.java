/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.navigationfactories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.aartikov.alligator.DestinationType;
import me.aartikov.alligator.Screen;
import me.aartikov.alligator.converters.IntentConverter;

/**
 * The registry of which screen opens which fragment or activity. The app registers each screen once:
 * registerFragment(SplashScreen::class.java, SplashFragment::class.java),
 * registerActivity(YouTubeScreen::class.java, YouTubeActivity::class.java),
 * registerActivity(MainScreen::class.java, MainConverter()).
 * A screen class that is not registered is looked up through its superclasses.
 */
public class NavigationFactory {
    public static final String KEY_SCREEN = "me.aartikov.alligator.KEY_SCREEN";
    public static final String KEY_SCREEN_CLASS = "me.aartikov.alligator.KEY_SCREEN_CLASS";

    private final Map<Class<?>, Class<? extends Fragment>> fragments = new HashMap<>();
    private final Map<Class<?>, Class<? extends Activity>> activities = new HashMap<>();
    private final Map<Class<?>, IntentConverter<?>> converters = new HashMap<>();

    public <S extends Screen> void registerFragment(Class<S> screenClass, Class<? extends Fragment> fragmentClass) {
        fragments.put(screenClass, fragmentClass);
    }

    public <S extends Screen> void registerActivity(Class<S> screenClass, Class<? extends Activity> activityClass) {
        activities.put(screenClass, activityClass);
    }

    public <S extends Screen> void registerActivity(Class<S> screenClass, IntentConverter<S> converter) {
        converters.put(screenClass, converter);
    }

    /** FRAGMENT or ACTIVITY, or null when the screen class is not registered. */
    public DestinationType getDestinationType(Class<? extends Screen> screenClass) {
        for (Class<?> c = screenClass; c != null; c = c.getSuperclass()) {
            if (fragments.containsKey(c)) return DestinationType.FRAGMENT;
            if (activities.containsKey(c) || converters.containsKey(c)) return DestinationType.ACTIVITY;
        }
        return null;
    }

    /** A new fragment of the registered class, with the screen in its arguments. */
    public Fragment createFragment(Screen screen) {
        Class<? extends Fragment> fragmentClass = find(fragments, screen.getClass());
        try {
            Fragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
            Bundle arguments = new Bundle();
            putScreen(arguments, screen);
            fragment.setArguments(arguments);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
        }
    }

    /** The intent that opens the screen's activity; it also carries the screen class name. */
    @SuppressWarnings("unchecked")
    public Intent createIntent(Context context, Screen screen) {
        IntentConverter<Screen> converter = (IntentConverter<Screen>) find(converters, screen.getClass());
        Intent intent;
        if (converter != null) {
            intent = converter.createIntent(context, screen);
        } else {
            intent = new Intent(context, find(activities, screen.getClass()));
            Bundle extras = new Bundle();
            putScreen(extras, screen);
            intent.putExtras(extras);
        }
        intent.putExtra(KEY_SCREEN_CLASS, screen.getClass().getName());
        return intent;
    }

    /** The screen a fragment was created for, or null. */
    public Screen getScreen(Fragment fragment) {
        return readScreen(fragment.getArguments());
    }

    /** The screen an activity was opened for, or null. */
    @SuppressWarnings("unchecked")
    public Screen getScreen(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) return null;
        Class<? extends Screen> screenClass = getScreenClass(activity);
        IntentConverter<Screen> converter = screenClass == null ? null : (IntentConverter<Screen>) find(converters, screenClass);
        if (converter != null) return converter.getScreen(intent);
        return readScreen(intent.getExtras());
    }

    /** The class of the screen an activity was opened for, or null. */
    @SuppressWarnings("unchecked")
    public Class<? extends Screen> getScreenClass(Activity activity) {
        Intent intent = activity.getIntent();
        String name = intent == null ? null : intent.getStringExtra(KEY_SCREEN_CLASS);
        if (name == null) return null;
        try {
            return (Class<? extends Screen>) Class.forName(name, false, activity.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static <V> V find(Map<Class<?>, V> map, Class<?> screenClass) {
        for (Class<?> c = screenClass; c != null; c = c.getSuperclass()) {
            V value = map.get(c);
            if (value != null) return value;
        }
        return null;
    }

    private static void putScreen(Bundle bundle, Screen screen) {
        if (screen instanceof Parcelable) {
            bundle.putParcelable(KEY_SCREEN, (Parcelable) screen);
        } else if (screen instanceof Serializable) {
            bundle.putSerializable(KEY_SCREEN, (Serializable) screen);
        } else {
            throw new IllegalArgumentException(screen.getClass().getName() + " is neither Parcelable nor Serializable");
        }
    }

    @SuppressWarnings("deprecation")
    private static Screen readScreen(Bundle bundle) {
        if (bundle == null) return null;
        bundle.setClassLoader(NavigationFactory.class.getClassLoader());
        Object value = bundle.get(KEY_SCREEN);
        return value instanceof Screen ? (Screen) value : null;
    }
}
