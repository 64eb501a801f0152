/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.shaders.attributes;

import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.g3d.Attribute;

/** One image-based lighting map: irradiance, prefilter or BRDF. */
public class IBLAttribute extends Attribute {
    public static final long Irradiance = register("iblIrradiance");
    public static final long Prefilter = register("iblPrefilter");
    public static final long Brdf = register("iblBrdf");
    public final GLTexture texture;

    public IBLAttribute(long type, GLTexture texture) {
        super(type);
        this.texture = texture;
    }

    public static IBLAttribute createIrradiance(GLTexture texture) {
        return new IBLAttribute(Irradiance, texture);
    }

    public static IBLAttribute createPrefilter(GLTexture texture) {
        return new IBLAttribute(Prefilter, texture);
    }

    public static IBLAttribute createBrdf(GLTexture texture) {
        return new IBLAttribute(Brdf, texture);
    }

    @Override
    public Attribute copy() {
        return new IBLAttribute(type, texture);
    }

    @Override
    public int compareTo(Attribute o) {
        return Long.compare(type, o.type);
    }
}
