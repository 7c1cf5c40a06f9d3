/*
 * Shares one Random across all randomInt calls, and map rescales a value linearly from one
 * interval to another.
 */
package com.valdenor.tapleavesfree.util;

import java.util.Random;

public class MathUtils {
    public static Random random;

    static {
        random = new Random();
    }

    public static float map(float value, float fromLow, float fromHigh,
                            float toLow, float toHigh) {

        // Example: map(5, 0, 10, 100, 200) = 100 / 10 * 5 + 100 = 150. Equal fromLow and fromHigh
        // divide by zero and yield infinity or NaN.
        return (toHigh - toLow) / (fromHigh - fromLow) * (value - fromLow)
                + toLow;
    }

    public static int randomInt(int upper) {
        return random.nextInt(upper);
    }
}
