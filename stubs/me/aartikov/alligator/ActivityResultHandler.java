/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Deque;

import me.aartikov.alligator.listeners.ScreenResultListener;

/**
 * Turns the results of activity screens back into screen results. They arrive before the receiving
 * activity resumes, so each is kept until a navigation context is bound and then handed to its listener.
 */
public class ActivityResultHandler {
    static final int REQUEST_CODE = 0x4a11;
    private static final String KEY_RESULT = "me.aartikov.alligator.KEY_SCREEN_RESULT";
    private static final String KEY_RESULT_SCREEN_CLASS = "me.aartikov.alligator.KEY_RESULT_SCREEN_CLASS";

    private final Deque<Object[]> pending = new ArrayDeque<>();
    private ScreenResultListener listener;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            take(data);
        }
    }

    /** A result can also come with an intent to an activity that was already open. */
    public void onNewIntent(Intent intent) {
        take(intent);
    }

    void setScreenResultListener(ScreenResultListener listener) {
        this.listener = listener;
        while (listener != null && !pending.isEmpty()) {
            Object[] item = pending.poll();
            listener.onScreenResult(screenClass((String) item[0]), (ScreenResult) item[1]);
        }
    }

    @SuppressWarnings("deprecation")
    private void take(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        extras.setClassLoader(ActivityResultHandler.class.getClassLoader());
        Object result = extras.get(KEY_RESULT);
        String name = extras.getString(KEY_RESULT_SCREEN_CLASS);
        if (result instanceof ScreenResult && name != null) {
            pending.add(new Object[]{name, result});
            setScreenResultListener(listener);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Screen> screenClass(String name) {
        try {
            return (Class<? extends Screen>) Class.forName(name, false, ActivityResultHandler.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return Screen.class;
        }
    }

    static Intent resultIntent(Class<? extends Screen> screenClass, ScreenResult result) {
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT_SCREEN_CLASS, (screenClass == null ? Screen.class : screenClass).getName());
        if (result instanceof Parcelable) {
            intent.putExtra(KEY_RESULT, (Parcelable) result);
        } else if (result instanceof Serializable) {
            intent.putExtra(KEY_RESULT, (Serializable) result);
        } else {
            throw new IllegalArgumentException(result.getClass().getName() + " is neither Parcelable nor Serializable");
        }
        return intent;
    }
}
