/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.core.ecs;

import java.util.HashMap;
import java.util.Map;

/** Entity systems, one of each class, and the components of each entity, made on first request. */
public class Entities {
    private final Map<Class<?>, Object> systems = new HashMap<>();
    private final Map<Integer, Map<Class<?>, Object>> components = new HashMap<>();

    public synchronized <T> T getEntitySystem(Class<T> systemClass) {
        Object system = systems.get(systemClass);
        if (system == null) {
            system = create(systemClass);
            systems.put(systemClass, system);
        }
        return systemClass.cast(system);
    }

    public synchronized <T> T getComponent(int entity, Class<T> componentClass) {
        Object component = componentsOf(entity).get(componentClass);
        return component != null ? componentClass.cast(component) : createComponent(entity, componentClass);
    }

    public synchronized <T> T createComponent(int entity, Class<T> componentClass) {
        T component = create(componentClass);
        componentsOf(entity).put(componentClass, component);
        return component;
    }

    private Map<Class<?>, Object> componentsOf(int entity) {
        Map<Class<?>, Object> map = components.get(entity);
        if (map == null) {
            map = new HashMap<>();
            components.put(entity, map);
        }
        return map;
    }

    private static <T> T create(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
