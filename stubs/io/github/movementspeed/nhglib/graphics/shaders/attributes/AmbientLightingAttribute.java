/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.shaders.attributes;

import com.badlogic.gdx.graphics.g3d.Attribute;

public class AmbientLightingAttribute extends Attribute {
    public static final long Type = register("ambientLighting");
    public final float ambient;

    public AmbientLightingAttribute(float ambient) {
        super(Type);
        this.ambient = ambient;
    }

    @Override
    public Attribute copy() {
        return new AmbientLightingAttribute(ambient);
    }

    @Override
    public int compareTo(Attribute o) {
        return type != o.type ? Long.compare(type, o.type) : Float.compare(ambient, ((AmbientLightingAttribute) o).ambient);
    }
}
