/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.lights;

import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.utils.Array;

public class NhgLightsAttribute extends Attribute {
    public static final long Type = register("nhgLights");
    public final Array<NhgLight> lights = new Array<>();

    public NhgLightsAttribute() {
        super(Type);
    }

    @Override
    public Attribute copy() {
        NhgLightsAttribute copy = new NhgLightsAttribute();
        copy.lights.addAll(lights);
        return copy;
    }

    @Override
    public int compareTo(Attribute o) {
        return type != o.type ? Long.compare(type, o.type) : 0;
    }
}
