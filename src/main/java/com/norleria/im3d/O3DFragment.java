/*
 * Hosts a libGDX scene inside an AndroidX fragment. A static factory stores the scene path and
 * rendering flags in fields and in the arguments, from which onCreate reads them back when the
 * system recreates the fragment. onCreateView turns those fields into a GL configuration and a Main
 * application instance, and the public sound and screenshot methods forward to that Main. When no
 * path is given, the fragment shows an empty View and Main is never created, so those forwarding
 * methods do nothing. Embedded mode forces the heartbeat off and makes the GL surface transparent
 * and drawn on top.
 */
package com.norleria.im3d;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidXFragmentApplication;

import io.github.movementspeed.nhglib.Nhg;
import io.github.movementspeed.nhglib.enums.OpenGLVersion;

public class O3DFragment extends AndroidXFragmentApplication {
    private String jsonPath;
    private boolean useGL3;
    private boolean playHeartbeat;
    private boolean renderMultipleLights;
    private boolean embedded;

    private Benchmark benchmark;

    private Main main;
    private ObCallback obCallback;

    public static O3DFragment newInstance(String jsonPath,
                                          boolean useGL3,
                                          boolean playHeartbeat,
                                          boolean renderMultipleLights,
                                          boolean embedded,
                                          ObCallback obcallback) {
        O3DFragment o3DFragment = new O3DFragment();
        o3DFragment.jsonPath = jsonPath;
        o3DFragment.useGL3 = useGL3;
        o3DFragment.playHeartbeat = playHeartbeat;
        o3DFragment.renderMultipleLights = renderMultipleLights;
        o3DFragment.obCallback = obcallback;

        o3DFragment.embedded = embedded;

        if (embedded) {
            // Embedded mode never plays the heartbeat.
            o3DFragment.playHeartbeat = false;
        }

        o3DFragment.setArguments(o3DFragment.settings());
        return o3DFragment;
    }

    /**
     * Same as the other factory, but it always uses GL 3.0 and also passes a Benchmark to Main;
     * the first factory leaves benchmark null.
     */
    public static O3DFragment newInstance(String jsonPath,
                                          boolean playHeartbeat,
                                          boolean renderMultipleLights,
                                          boolean embedded,
                                          Benchmark benchmark,
                                          ObCallback obcallback) {
        O3DFragment o3DFragment = new O3DFragment();
        o3DFragment.jsonPath = jsonPath;
        o3DFragment.useGL3 = true;
        o3DFragment.playHeartbeat = playHeartbeat;
        o3DFragment.renderMultipleLights = renderMultipleLights;
        o3DFragment.obCallback = obcallback;
        o3DFragment.benchmark = benchmark;

        o3DFragment.embedded = embedded;

        if (embedded) {
            // Embedded mode never plays the heartbeat.
            o3DFragment.playHeartbeat = false;
        }

        o3DFragment.setArguments(o3DFragment.settings());
        return o3DFragment;
    }

    /** The factory's settings as arguments, which the system keeps when it recreates this fragment. */
    private Bundle settings() {
        Bundle settings = new Bundle();
        settings.putString("jsonPath", jsonPath);
        settings.putBoolean("useGL3", useGL3);
        settings.putBoolean("playHeartbeat", playHeartbeat);
        settings.putBoolean("renderMultipleLights", renderMultipleLights);
        settings.putBoolean("embedded", embedded);
        settings.putBoolean("benchmark", benchmark != null);
        return settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a rotation or a process death the system recreates this fragment through the default constructor: the
        // settings come back from the arguments, and the callbacks from the parent fragment or activity that gives them.
        Bundle settings = getArguments();
        if (settings == null) return;
        jsonPath = settings.getString("jsonPath");
        useGL3 = settings.getBoolean("useGL3");
        playHeartbeat = settings.getBoolean("playHeartbeat");
        renderMultipleLights = settings.getBoolean("renderMultipleLights");
        embedded = settings.getBoolean("embedded");
        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
        if (obCallback == null && host instanceof ObCallback) obCallback = (ObCallback) host;
        if (benchmark == null && settings.getBoolean("benchmark") && host instanceof Benchmark) benchmark = (Benchmark) host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        // Pixel Format
        config.a = 8;
        config.b = 8;
        config.g = 8;
        config.r = 8;

        config.useGL30 = useGL3;

        // Only the GL 2 case writes Nhg.glVersion; with GL 3 the static value set elsewhere, such
        // as VERSION_3 from O3DActivity, is left as is.
        if (!config.useGL30) {
            Nhg.glVersion = OpenGLVersion.VERSION_2;
        }

        View gameView;

        // A null or empty path skips both Main and initializeForView, leaving main null.
        if (jsonPath != null && !jsonPath.isEmpty()) {
            main = new Main(jsonPath, playHeartbeat, renderMultipleLights, embedded, obCallback, benchmark);
            gameView = initializeForView(main, config);
        } else {
            gameView = new View(getContext());
        }

        if (embedded) {
            // The null check covers the empty-View branch, where initializeForView was not called;
            // the type check guards the cast.
            if (graphics != null && graphics.getView() instanceof SurfaceView) {
                SurfaceView gameSurfaceView = (SurfaceView) graphics.getView();
                // Transparent surface drawn above the window.
                gameSurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                gameSurfaceView.setZOrderOnTop(true);
            }
        }

        return gameView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void takeScreenshot(String path) {
        // main stays null until onCreateView has run with a non-empty path, and until then this
        // call is ignored.
        if (main != null) {
            main.takeScreenshot(path);
        }
    }

    public void pauseSounds() {
        if (main != null) {
            main.pauseSounds();
        }
    }

    public void playSounds() {
        if (main != null) {
            main.playSounds();
        }
    }
}
