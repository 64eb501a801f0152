/*
 * Builds an 8-bit-per-channel GL 3.0 configuration, records the matching OpenGL version in
 * Nhg.glVersion, turns on Main.test, and creates an O3DFragment for Fetus_Week_18.json with a
 * callback whose hooks do nothing. The fragment takes its settings from the factory arguments, not
 * from this configuration.
 */
package com.norleria.im3d;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import io.github.movementspeed.nhglib.Nhg;
import io.github.movementspeed.nhglib.enums.OpenGLVersion;

public class O3DActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useGL30 = true;

        // Pixel Format
        config.r = 8;
        config.g = 8;
        config.b = 8;
        config.a = 8;

        // useGL30 is set to true just above, so Nhg.glVersion always becomes VERSION_3 here.
        if (config.useGL30) {
            Nhg.glVersion = OpenGLVersion.VERSION_3;
        } else {
            Nhg.glVersion = OpenGLVersion.VERSION_2;
        }

        Main.test = true;

        ObCallback obCallback = new ObCallback() {
            @Override
            public void onRender() {

            }

            @Override
            public void onScreenshotTaken() {

            }
        };

        getSupportFragmentManager().popBackStack();
        O3DFragment fragment = O3DFragment.newInstance("Fetus_Week_18.json", true, false, true, true, obCallback);
        putFragment(fragment);
    }

    private void putFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction();
    }
}
