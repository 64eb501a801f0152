/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.scenes;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** A loaded scene; its graph gives each named node an entity id. */
public class Scene {
    public static class SceneGraph {
        private static final AtomicInteger nextEntity = new AtomicInteger();
        private final Map<String, Integer> entities = new HashMap<>();

        public synchronized int getSceneEntity(String name) {
            Integer entity = entities.get(name);
            if (entity == null) {
                entity = nextEntity.incrementAndGet();
                entities.put(name, entity);
            }
            return entity;
        }
    }

    public final String name;
    public final SceneGraph sceneGraph = new SceneGraph();

    public Scene(String name) {
        this.name = name;
    }
}
