/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.core.entry;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

import io.github.movementspeed.nhglib.Nhg;

/** The application entry: create builds the engine and calls onStart then onInitialized; each frame calls onUpdate. */
public abstract class NhgEntry implements ApplicationListener {
    protected Nhg nhg;

    public void onStart() {
    }

    public void onInitialized() {
    }

    /** Moves asset loading on; subclasses call super. */
    public void onUpdate(float delta) {
        nhg.assets.update();
    }

    @Override
    public void create() {
        nhg = new Nhg();
        onStart();
        onInitialized();
    }

    @Override
    public void render() {
        onUpdate(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        if (nhg != null) nhg.assets.dispose();
    }
}
