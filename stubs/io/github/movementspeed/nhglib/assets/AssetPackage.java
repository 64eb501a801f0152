/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.assets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Assets that load together; the package counts as loaded when all of them are. */
public class AssetPackage {
    public final String name;
    public final List<Asset> assets = new ArrayList<>();

    public AssetPackage(String name) {
        this.name = name;
    }

    public void addAssets(Asset... assets) {
        this.assets.addAll(Arrays.asList(assets));
    }

    public boolean is(String name) {
        return this.name.equals(name);
    }
}
