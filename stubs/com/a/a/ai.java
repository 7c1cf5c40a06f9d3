package com.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 3D engine's 3DS reader: one object per named mesh, its name and triangles
 * read from the chunks main 0x4D4D, editor 0x3D3D, named object 0x4000, mesh 0x4100, vertices
 * 0x4110 and faces 0x4120; other chunks are skipped.
 */
public class ai {

    public static an[] a(InputStream in, float scale) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        List<an> pieces = new ArrayList<>();
        read(b, b.limit(), scale, null, pieces);
        return pieces.toArray(new an[0]);
    }

    private static void read(ByteBuffer b, int end, float scale, String name, List<an> pieces)
            throws IOException {
        float[] vertices = new float[0];
        while (b.position() + 6 <= end) {
            int start = b.position();
            int id = b.getShort() & 0xFFFF;
            int next = start + b.getInt();
            if (next > end || next < start + 6) {
                throw new IOException("Broken 3DS chunk " + Integer.toHexString(id));
            }
            if (id == 0x4D4D || id == 0x3D3D || id == 0x4100) {
                read(b, next, scale, name, pieces);
            } else if (id == 0x4000) {
                StringBuilder s = new StringBuilder();
                for (byte c = b.get(); c != 0; c = b.get()) {
                    s.append((char) c);
                }
                read(b, next, scale, s.toString(), pieces);
            } else if (id == 0x4110) {
                vertices = new float[3 * (b.getShort() & 0xFFFF)];
                for (int i = 0; i < vertices.length; i++) {
                    vertices[i] = b.getFloat() * scale;
                }
            } else if (id == 0x4120) {
                float[] triangles = new float[9 * (b.getShort() & 0xFFFF)];
                for (int i = 0; i < triangles.length; i += 9) {
                    for (int k = 0; k < 3; k++) {
                        System.arraycopy(vertices, 3 * (b.getShort() & 0xFFFF), triangles, i + 3 * k, 3);
                    }
                    b.getShort(); // face flags
                }
                an piece = new an(triangles);
                piece.b(name);
                pieces.add(piece);
            }
            b.position(next);
        }
    }
}
