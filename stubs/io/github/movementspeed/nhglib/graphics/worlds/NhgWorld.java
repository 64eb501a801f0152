/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.worlds;

import io.github.movementspeed.nhglib.assets.Assets;
import io.github.movementspeed.nhglib.core.ecs.Entities;
import io.github.movementspeed.nhglib.core.messaging.Message;
import io.github.movementspeed.nhglib.core.messaging.Messaging;
import io.github.movementspeed.nhglib.graphics.scenes.Scene;
import io.github.movementspeed.nhglib.graphics.worlds.strategies.impl.DefaultWorldStrategy;
import io.github.movementspeed.nhglib.utils.data.Bounds;

/** Holds the current scene; loading one sends "nhg_event_scene_loaded". */
public class NhgWorld {
    private final Messaging messaging;
    private Scene scene;

    public NhgWorld(Messaging messaging, Entities entities, Assets assets, DefaultWorldStrategy strategy, Bounds bounds) {
        this.messaging = messaging;
    }

    public void loadScene(Scene scene) {
        this.scene = scene;
        messaging.send(new Message("nhg_event_scene_loaded"));
    }

    public void update() {
    }
}
