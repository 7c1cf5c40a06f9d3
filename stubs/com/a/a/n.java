package com.a.a;

import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the 3D engine's frame buffer. No pixels exist: it keeps its size, the textures
 * taken from the store, how many objects the last frame drew and how many frames it showed.
 */
public class n {
    final int width;
    final int height;
    final Set<String> textures = new HashSet<>();
    int drawn;
    int frames;
    private aw background;

    public n(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Clears the frame with the colour. */
    public void a(aw color) {
        background = color;
        drawn = 0;
    }

    /** Disposes of it: its textures go back. */
    public void c() {
        textures.clear();
    }

    /** Shows the frame. */
    public void f() {
        frames++;
    }
}
