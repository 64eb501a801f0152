/*
 * Asset loader that turns a scene JSON file into an ObScene. All parsing happens in loadSync,
 * which AssetManager runs on the rendering thread, and loadAsync is left empty.
 */
package com.norleria.im3d;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class ObSceneLoader extends AsynchronousAssetLoader<ObScene, ObSceneLoader.ObSceneParameters> {
    public ObSceneLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, ObSceneParameters parameter) {
    }

    @Override
    public ObScene loadSync(AssetManager manager, String fileName, FileHandle file, ObSceneParameters parameter) {
        // The scene's folder is the text before the last slash, so "scenes/week18.json" gives
        // "scenes"; a name with no slash makes substring throw.
        String parentPath = fileName.substring(0, fileName.lastIndexOf('/'));

        JsonReader reader = new JsonReader();
        JsonValue value = reader.parse(file);

        return new ObScene(parentPath, value);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, ObSceneParameters parameter) {
        return null;
    }

    static public class ObSceneParameters extends AssetLoaderParameters<ObScene> {
    }
}
