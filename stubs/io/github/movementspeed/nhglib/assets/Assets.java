/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.github.movementspeed.nhglib.core.messaging.Message;
import io.github.movementspeed.nhglib.core.messaging.Messaging;
import io.github.movementspeed.nhglib.graphics.scenes.Scene;
import io.github.movementspeed.nhglib.utils.data.Bundle;

/**
 * Loads assets through libGDX asset managers ("default", plus the ones added by name). Each update moves
 * loading on, then sends "nhg_event_asset_loaded" (data "nhg_asset") for every asset that finished and
 * "nhg_event_asset_package_loaded" (data "nhg_asset_package") for every package whose assets all did.
 */
public class Assets {
    public interface AssetListener {
        void onAssetLoaded(Asset asset);
    }

    public final AssetManager assetManager;
    private final Messaging messaging;
    private final Map<String, AssetManager> managers = new HashMap<>();
    private final Map<String, Object[]> loaded = new HashMap<>();
    private final List<Object[]> pendingAssets = new ArrayList<>();
    private final List<Object[]> pendingPackages = new ArrayList<>();

    public Assets(Messaging messaging) {
        this.messaging = messaging;
        assetManager = addAssetManager("default", new InternalFileHandleResolver());
    }

    public AssetManager addAssetManager(String name, FileHandleResolver resolver) {
        AssetManager manager = new AssetManager(resolver);
        manager.setLoader(Scene.class, new SynchronousAssetLoader<Scene, AssetLoaderParameters<Scene>>(resolver) {
            @Override
            public Scene load(AssetManager assetManager, String fileName, FileHandle file, AssetLoaderParameters<Scene> parameter) {
                // This stub opens no file and builds the scene from its file name alone, so its
                // graph starts empty and hands out a new entity id for each node name asked for,
                // unlike nhglib, whose scene loader reads the scene's entities from the file.
                return new Scene(fileName);
            }

            @Override
            @SuppressWarnings("rawtypes")
            public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<Scene> parameter) {
                return null;
            }
        });
        managers.put(name, manager);
        return manager;
    }

    public void queueAsset(Asset asset) {
        queue(assetManager, asset, null);
    }

    public void loadAsset(Asset asset, AssetListener listener) {
        queue(assetManager, asset, listener);
    }

    public void loadAsset(String managerName, Asset asset, AssetListener listener) {
        queue(managers.get(managerName), asset, listener);
    }

    public void queueAssetPackage(AssetPackage assetPackage) {
        queueAssetPackage("default", assetPackage);
    }

    public void queueAssetPackage(String managerName, AssetPackage assetPackage) {
        AssetManager manager = managers.get(managerName);
        for (Asset asset : assetPackage.assets) queue(manager, asset, null);
        pendingPackages.add(new Object[]{manager, assetPackage});
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void queue(AssetManager manager, Asset asset, AssetListener listener) {
        manager.load(asset.source, (Class) asset.assetClass);
        pendingAssets.add(new Object[]{manager, asset, listener});
    }

    public void update() {
        for (AssetManager manager : managers.values()) manager.update();
        for (Object[] pending : new ArrayList<>(pendingAssets)) {
            AssetManager manager = (AssetManager) pending[0];
            Asset asset = (Asset) pending[1];
            if (!manager.isLoaded(asset.source)) continue;
            pendingAssets.remove(pending);
            loaded.put(asset.alias, new Object[]{manager, asset});
            Bundle data = new Bundle();
            data.put("nhg_asset", asset);
            messaging.send(new Message("nhg_event_asset_loaded", data));
            if (pending[2] != null) ((AssetListener) pending[2]).onAssetLoaded(asset);
        }
        for (Object[] pending : new ArrayList<>(pendingPackages)) {
            AssetManager manager = (AssetManager) pending[0];
            AssetPackage assetPackage = (AssetPackage) pending[1];
            boolean all = true;
            for (Asset asset : assetPackage.assets) all &= manager.isLoaded(asset.source);
            if (!all) continue;
            pendingPackages.remove(pending);
            Bundle data = new Bundle();
            data.put("nhg_asset_package", assetPackage);
            messaging.send(new Message("nhg_event_asset_package_loaded", data));
        }
    }

    public <T> T get(Asset asset) {
        return get(asset.alias);
    }

    /** The loaded asset with this alias, or null. */
    @SuppressWarnings("unchecked")
    public <T> T get(String alias) {
        Object[] entry = loaded.get(alias);
        return entry == null ? null : (T) ((AssetManager) entry[0]).get(((Asset) entry[1]).source);
    }

    public void dispose() {
        for (AssetManager manager : managers.values()) manager.dispose();
    }
}
