/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.assets;

/** A file to load, known by its alias. */
public class Asset {
    public final String alias;
    public final String source;
    public final Class<?> assetClass;

    public Asset(String alias, String source, Class<?> assetClass) {
        this.alias = alias;
        this.source = source;
        this.assetClass = assetClass;
    }

    public boolean is(String alias) {
        return this.alias.equals(alias);
    }
}
