/*
 * Stand-in for libGDX's AndroidXFragmentApplication (an androidx Fragment host for a libGDX application, in no
 * served gdx-backend-android), written from the app's calls. A plain stand-in: initializeForView gives an empty
 * SurfaceView and starts no renderer, so graphics stays null and the listener is never run.
 */
package com.badlogic.gdx.backends.android;

import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.badlogic.gdx.ApplicationListener;

public class AndroidXFragmentApplication extends Fragment {
    protected AndroidGraphics graphics;
    protected ApplicationListener listener;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        return new SurfaceView(requireContext());
    }
}
