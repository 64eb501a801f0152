/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.lights;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;

public class NhgLight {
    public final Vector3 direction = new Vector3();
    public final Color color = new Color();
    public float intensity;

    public static NhgLight directional(float intensity, Color color) {
        NhgLight light = new NhgLight();
        light.intensity = intensity;
        light.color.set(color);
        return light;
    }
}
