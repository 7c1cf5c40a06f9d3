/*
 * Gets an array of an from ai.a at the given scale and runs each node through the same b, a, x and
 * a calls. It then folds each node in turn into a scene, starting from new an(0) and merging
 * through an.a and j(), and closes the stream once the loop ends.
 */
package com.valdenor.tapleavesfree.util;

import com.a.a.ai;
import com.a.a.al;
import com.a.a.an;
import com.a.a.ay;

import java.io.IOException;
import java.io.InputStream;

public class ModelLoader {
    public static an loadScene(InputStream stream, float scale) throws IOException {
    
        an[] nodes = ai.a(stream, scale);
        an scene = new an(0);

        // With an empty array the loop is skipped, and the stream is closed before the bare an(0)
        // is returned.
        for (int i=0; i<nodes.length; ++i) {
            an node = nodes[i];

            node.b(ay.a);
            node.a(-0.5f * (float)Math.PI);
            node.x();

            node.a(new al());
            
            scene = an.a(scene, node);
            scene.j();
        }

        stream.close();

        return scene;
    }
}
