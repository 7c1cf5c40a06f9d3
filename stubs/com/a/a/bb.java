package com.a.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the 3D engine's texture store, one for the process: textures by name, each with a
 * numeric id that stays the same.
 */
public class bb {
    private static final bb store = new bb();

    private final Map<String, az> textures = new HashMap<>();
    private final List<String> ids = new ArrayList<>();
    private final Set<String> released = new HashSet<>();

    public static bb a() {
        return store;
    }

    /** Adds the texture under the name. */
    public synchronized void a(String name, az texture) {
        if (!ids.contains(name)) {
            ids.add(name);
        }
        textures.put(name, texture);
        released.remove(name);
    }

    /** Releases the texture from the frame buffer; b() then drops it from the store. */
    public synchronized void a(String name, n fb) {
        fb.textures.remove(name);
        released.add(name);
    }

    /** The texture of that id. */
    public synchronized az a(int id) {
        return textures.get(ids.get(id));
    }

    /** Drops the released textures from the store. */
    public synchronized void b() {
        textures.keySet().removeAll(released);
        released.clear();
    }

    /** The names of the stored textures. */
    public synchronized HashSet<String> c() {
        return new HashSet<>(textures.keySet());
    }

    /** Whether a texture of that name is stored. */
    public synchronized boolean c(String name) {
        return textures.containsKey(name);
    }

    /** The id of the name, or -1. */
    public synchronized int d(String name) {
        return ids.indexOf(name);
    }
}
