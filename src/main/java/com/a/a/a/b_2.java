package com.a.a.a;

/**
 * Compacts memory after layers are built or released.
 */
public class b_2 {

    // Same collection that a_2 runs after every tenth decode.
    public static void a() {
        // Finalizers run between the two passes, so the second pass can reclaim what they
        // released.
        System.gc();
        System.runFinalization();
        System.gc();
    }
}
