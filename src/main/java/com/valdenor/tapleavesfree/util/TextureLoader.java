/*
 * Each private load method opens assets with bare numeric names through ctx.getAssets().open,
 * AssetLoader.prepare and a_2.a, wraps the Bitmap in an az, stores it with bb.a().a(key, t) and
 * recycles the Bitmap. An ensure method calls its loader only when bb.a().c(key) is false for one
 * key of the group. A release method, given a non-null n, calls its unload method only when that
 * key tests true. Leaf and background keys depend on ColorTint and Season, and every other group
 * uses fixed keys.
 */
package com.valdenor.tapleavesfree.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.a.a.a.a_2;
import com.a.a.az;
import com.a.a.bb;
import com.a.a.n;
import com.valdenor.tapleavesfree.ColorTint;
import com.valdenor.tapleavesfree.Season;

import java.util.HashSet;

/**
 * Loads bitmaps from assets into textures in the shared bb cache and releases cached textures
 * from the frame buffer by key. Keys checked in ensure* must match the keys stored by load* and
 * used by unload*.
 */
public class TextureLoader {
    /**
     * Loads the green leaf and its background. Each switch case sets an asset name and a key
     * together, so a change to one must also reach the matching key in ensureLeafTexture and
     * unloadGreenLeaf. A null season throws NullPointerException at the first switch.
     */
    private static void loadGreenLeaf(Context ctx, Season season) {
        // Load leaf asset
        String leafFileName = "13";
        String leafDictKey = "leaf_02";

        switch (season) {
            case SPRING:
                leafFileName = "13";
                leafDictKey = "leaf_02";
                break;

            case AUTUMN:
                leafFileName = "29";
                leafDictKey = "autumn_green_leaf_02";
                break;

            case WINTER:
                leafFileName = "31";
                leafDictKey = "winter_green_leaf_02";
                break;
        }

        Bitmap b;
        try {
            // Any failure while opening or decoding, including the IOException for a missing
            // asset, is rethrown as RuntimeException without the caught exception as its cause.
            b = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(leafFileName)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        // The az is built from b before b.recycle() runs, because a recycled Bitmap can no longer
        // be read. Moving recycle above this line would hand az an unusable bitmap.
        az t = new az(b, true);
        t.a(true);
        // Save to bb
        bb dict = bb.a();
        // The leaf is stored before the background is read, so if the background asset then fails,
        // the leaf key is already cached. ensureLeafTexture tests only that key, so it will not
        // retry the background.
        dict.a(leafDictKey, t);
        b.recycle();


        // Load background asset
        String bgFileName = "14";
        String bgDictKey = "green_bg";

        switch (season) {
            case SPRING:
                bgFileName = "14";
                bgDictKey = "green_bg";
                break;

            case AUTUMN:
                bgFileName = "30";
                bgDictKey = "autumn_green_bg";
                break;

            case WINTER:
                bgFileName = "32";
                bgDictKey = "winter_green_bg";
                break;
        }

        Bitmap b2;
        try {
            b2 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(bgFileName)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        az t2 = new az(b2, true);
        t2.a(true);
        // Save to bb
        bb dict2 = bb.a();
        dict2.a(bgDictKey, t2);
        b2.recycle();
    }

    /**
     * Red counterpart of loadGreenLeaf with its own asset names and keys. The same name-key
     * pairing, spring default and failure rules apply, and the keys must stay in step with
     * ensureLeafTexture and unloadRedLeaf.
     */
    private static void loadRedLeaf(Context ctx, Season season) {
        // Load leaf asset
        String leafFileName = "18";
        String leafDictKey = "redleaf_02";

        switch (season) {
            case SPRING:
                leafFileName = "18";
                leafDictKey = "redleaf_02";
                break;

            case AUTUMN:
                leafFileName = "33";
                leafDictKey = "autumn_red_leaf_02";
                break;

            case WINTER:
                leafFileName = "35";
                leafDictKey = "winter_red_leaf_02";
                break;
        }

        Bitmap b;
        try {
            b = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(leafFileName)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        az t = new az(b, true);
        t.a(true);
        // Save to bb
        bb dict = bb.a();
        dict.a(leafDictKey, t);
        b.recycle();


        // Load background asset
        String bgFileName = "19";
        String bgDictKey = "red_bg";

        switch (season) {
            case SPRING:
                bgFileName = "19";
                bgDictKey = "red_bg";
                break;

            case AUTUMN:
                bgFileName = "34";
                bgDictKey = "autumn_red_bg";
                break;

            case WINTER:
                bgFileName = "36";
                bgDictKey = "winter_red_bg";
                break;
        }

        Bitmap b2;
        try {
            b2 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(bgFileName)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        az t2 = new az(b2, true);
        t2.a(true);
        // Save to bb
        bb dict2 = bb.a();
        dict2.a(bgDictKey, t2);
        b2.recycle();
    }

    /**
     * Loads six butterfly textures. ensureButt checks only "butt.png", so the other five are taken
     * to be present whenever that key is.
     */
    private static void loadButt(Context ctx) {
        // Load buttshad.png asset
        String name1 = "10";
        // buttshad.png is stored first and butt.png second, and ensureButt tests butt.png. If
        // butt.png fails, the next ensureButt reloads all six and overwrites buttshad.png. If one
        // of the four later assets fails, butt.png is already cached, so they are not retried.
        String key1 = "buttshad.png";

        az t1;
        Bitmap b1;
        try {
            b1 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name1)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t1 = new az(b1, true);
        t1.a(true);
        // Save to bb
        bb dict1 = bb.a();
        dict1.a(key1, t1);
        b1.recycle();


        // Load butt.png asset
        String name = "9";
        String key = "butt.png";

        az t;
        Bitmap b;
        try {
            b = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t = new az(b, true);
        t.a(true);
        // Save to bb
        bb dict = bb.a();
        dict.a(key, t);
        b.recycle();


        // Load blue_butt asset
        String name4 = "22";
        // The remaining four blocks differ only in asset name and key, and each key must also
        // appear in unloadButt.
        String key4 = "blue_butt";

        az t4;
        Bitmap b4;
        try {
            b4 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name4)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t4 = new az(b4, true);
        t4.a(true);
        // Save to bb
        bb dict4 = bb.a();
        dict4.a(key4, t4);
        b4.recycle();


        // Load green_butt asset
        String name5 = "23";
        String key5 = "green_butt";

        az t5;
        Bitmap b5;
        try {
            b5 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name5)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t5 = new az(b5, true);
        t5.a(true);
        // Save to bb
        bb dict5 = bb.a();
        dict5.a(key5, t5);
        b5.recycle();


        // Load white_butt asset
        String name6 = "24";
        String key6 = "white_butt";

        az t6;
        Bitmap b6;
        try {
            b6 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name6)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t6 = new az(b6, true);
        t6.a(true);
        // Save to bb
        bb dict6 = bb.a();
        dict6.a(key6, t6);
        b6.recycle();


        // Load pink_butt asset
        String name7 = "25";
        String key7 = "pink_butt";

        az t7;
        Bitmap b7;
        try {
            b7 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name7)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t7 = new az(b7, true);
        t7.a(true);
        // Save to bb
        bb dict7 = bb.a();
        dict7.a(key7, t7);
        b7.recycle();
    }

    /**
     * Stores leaf_shadow, then leaf_shadow_blend. ensureLeafShadow tests only leaf_shadow, so a
     * failure on the second asset leaves it unloaded with no retry.
     */
    private static void loadLeafShadow(Context ctx) {
        // Load leaf_shadow asset
        String name = "37";
        String key = "leaf_shadow";

        az t;
        Bitmap b;
        try {
            b = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t = new az(b, true);
        t.a(true);
        // Save to bb
        bb dict = bb.a();
        dict.a(key, t);
        b.recycle();

        // Load leaf_shadow_blend asset
        String name2 = "38";
        String key2 = "leaf_shadow_blend";

        az t2;
        Bitmap b2;
        try {
            b2 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name2)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t2 = new az(b2, true);
        t2.a(true);
        // Save to bb
        bb dict2 = bb.a();
        dict2.a(key2, t2);
        b2.recycle();
    }

    /**
     * Single-texture loader whose key must match the one tested in ensureRay and releaseRay and
     * passed in unloadRay.
     */
    private static void loadRay(Context ctx) {
        // Load ray asset
        String rayFileName = "16";
        String rayDictKey = "ray";

        az t;
        Bitmap b;
        try {
            b = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(rayFileName)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t = new az(b, true);
        t.a(true);
        // Save to bb
        bb dict = bb.a();
        dict.a(rayDictKey, t);
        b.recycle();
    }

    /**
     * Stores one texture under firefly_1, the key that ensureFirefly and releaseFirefly test and
     * unloadFirefly passes.
     */
    private static void loadFirefly(Context ctx) {
        // Load firefly asset
        String name = "11";
        String key = "firefly_1";

        az t;
        Bitmap b;
        try {
            b = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t = new az(b, true);
        t.a(true);
        // Save to bb
        bb dict = bb.a();
        dict.a(key, t);
        b.recycle();
    }

    /**
     * Stores the border texture tested by ensureBorder. No release method here passes this key, so
     * only releaseAll reaches it.
     */
    private static void loadBorder(Context ctx) {
        // Load border asset
        String borderFileName = "8";
        String borderDictKey = "border";

        az t;
        Bitmap b;
        try {
            b = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(borderFileName)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t = new az(b, true);
        t.a(true);
        // Save to bb
        bb dict = bb.a();
        dict.a(borderDictKey, t);
        b.recycle();
    }

    /**
     * Loads bark.png, then snow.jpg. Unlike most loaders here, neither az gets an a(true) call.
     * ensureBark tests only bark.png, so a failure on snow.jpg leaves it missing with no retry.
     */
    private static void loadBark(Context ctx) {
        // Load bark.png asset
        String name1 = "7";
        String key1 = "bark.png";

        az t1;
        Bitmap b1;
        try {
            b1 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name1)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t1 = new az(b1, true);
        // Save to bb
        bb dict1 = bb.a();
        dict1.a(key1, t1);
        b1.recycle();


        // Load snow.jpg asset
        String name2 = "27";
        String key2 = "snow.jpg";

        az t2;
        Bitmap b2;
        try {
            b2 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name2)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t2 = new az(b2, true);
        // Save to bb
        bb dict2 = bb.a();
        dict2.a(key2, t2);
        b2.recycle();
    }

    /**
     * Like loadBark, this skips the a(true) call that the other loaders make after building the
     * az.
     */
    private static void loadSnowflake(Context ctx) {
        // Load snowflake asset
        String name1 = "28";
        String key1 = "snowflake";

        az t1;
        Bitmap b1;
        try {
            b1 = a_2.a(
                    AssetLoader.prepare(
                            ctx.getAssets().open(name1)));
        } catch (Exception e) {
            throw new RuntimeException("Bitmap cannot be loaded from asset");
        }
        t1 = new az(b1, true);
        // Save to bb
        bb dict1;
        dict1 = bb.a();
        dict1.a(key1, t1);
        b1.recycle();
    }

    /**
     * Releases the leaf and background pair for the season; an unlisted season releases nothing.
     */
    private static void unloadGreenLeaf(n node, Season season) {
        bb dict = bb.a();
        switch (season) {
            case SPRING:
                dict.a("leaf_02", node);
                dict.a("green_bg", node);
                break;

            case AUTUMN:
                dict.a("autumn_green_leaf_02", node);
                dict.a("autumn_green_bg", node);
                break;

            case WINTER:
                dict.a("winter_green_leaf_02", node);
                dict.a("winter_green_bg", node);
                break;
        }
    }

    /**
     * Red counterpart of unloadGreenLeaf; an unlisted season releases nothing.
     */
    private static void unloadRedLeaf(n node, Season season) {
        bb dict = bb.a();
        switch (season) {
            case SPRING:
                dict.a("redleaf_02", node);
                dict.a("red_bg", node);
                break;
            case AUTUMN:
                dict.a("autumn_red_leaf_02", node);
                dict.a("autumn_red_bg", node);
                break;
            case WINTER:
                dict.a("winter_red_leaf_02", node);
                dict.a("winter_red_bg", node);
                break;
        }
    }

    /**
     * Releases all six butterfly keys; each must already be in the cache from loadButt.
     */
    private static void unloadButt(n node) {
        bb dict = bb.a();

        String key1 = "buttshad.png";
        dict.a(key1, node);

        String key = "butt.png";
        dict.a(key, node);


        String key4 = "blue_butt";
        dict.a(key4, node);


        String key5 = "green_butt";
        dict.a(key5, node);


        String key6 = "white_butt";
        dict.a(key6, node);


        String key7 = "pink_butt";
        dict.a(key7, node);
    }

    /**
     * Reached only from releaseRay, which has already checked for a non-null node and the ray key.
     */
    private static void unloadRay(n node) {
        bb dict = bb.a();
        dict.a("ray", node);
    }

    private static void unloadFirefly(n node) {
        String key = "firefly_1";
        bb dict = bb.a();
        dict.a(key, node);
    }

    /**
     * Passes snow.jpg along with bark.png, although releaseBark checks only bark.png before
     * calling here.
     */
    private static void unloadBark(n node) {
        bb dict = bb.a();
        dict.a("bark.png", node);
        dict.a("snow.jpg", node);
    }

    private static void unloadSnowflake(n node) {
        String key = "snowflake";
        bb dict = bb.a();
        dict.a(key, node);
    }

    // Load assets to singleton texture cache
    public static void ensureLeafTexture(Context ctx, ColorTint color, Season season) {
        // Only the leaf key is tested, not the background key, so a cached leaf counts for both. A
        // season with no case skips the test and reloads the spring pair on every call. A colour
        // with no case loads nothing, a null colour throws NullPointerException, and so does a
        // null season for GREEN or RED.
        switch(color) {
            case GREEN:
                switch (season) {
                    case SPRING:
                        if(bb.a().c("leaf_02")) return;
                        break;

                    case AUTUMN:
                        if(bb.a().c("autumn_green_leaf_02")) return;
                        break;

                    case WINTER:
                        if(bb.a().c("winter_green_leaf_02")) return;
                        break;
                }
                // Reached when the key test fails or the season has no case. The same season goes
                // to the loader, whose switch picks the same key that was tested.
                loadGreenLeaf(ctx, season);
            break;

            case RED:
                switch (season) {
                case SPRING:
                    if(bb.a().c("redleaf_02")) return;
                    break;

                case AUTUMN:
                    if(bb.a().c("autumn_red_leaf_02")) return;
                    break;

                case WINTER:
                    if(bb.a().c("winter_red_leaf_02")) return;
                    break;
                }
                // Same path as green, through loadRedLeaf and the red keys.
                loadRedLeaf(ctx, season);
            break;
        }
    }

    /**
     * Each single-group ensure method does nothing once its key is cached, so repeated calls cost
     * one lookup each.
     */
    public static void ensureBorder(Context ctx) {
        if(!bb.a().c("border"))
            loadBorder(ctx);
    }

    public static void ensureSnowflake(Context ctx) {
        if(!bb.a().c("snowflake"))
            loadSnowflake(ctx);
    }

    public static void ensureLeafShadow(Context ctx) {
        if(!bb.a().c("leaf_shadow"))
            loadLeafShadow(ctx);
    }

    public static void ensureButt(Context ctx) {
        if(!bb.a().c("butt.png"))
            loadButt(ctx);
    }

    public static void ensureRay(Context ctx) {
        if(!bb.a().c("ray"))
            loadRay(ctx);
    }

    /**
     * Tests bark.png only, since snow.jpg is loaded together with it.
     */
    public static void ensureBark(Context ctx) {
        if(!bb.a().c("bark.png"))
            loadBark(ctx);
    }

    public static void ensureFirefly(Context ctx) {
        if(!bb.a().c("firefly_1"))
            loadFirefly(ctx);
    }

    /**
     * Does nothing for a null node or an uncached texture.
     */
    public static void releaseLeaf(n node, ColorTint color, Season season) {
        if(node == null) return;

        // A colour with no case does nothing, and a null colour throws NullPointerException once
        // the node check has passed.
        switch(color) {
            case GREEN:
                switch (season) {
                    case SPRING:
                        if(!bb.a().c("leaf_02")) return;
                        break;

                    case AUTUMN:
                        if(!bb.a().c("autumn_green_leaf_02")) return;
                        break;

                    case WINTER:
                        if(!bb.a().c("winter_green_leaf_02")) return;
                        break;
                }
                // An unlisted season skips the cache check and reaches unloadGreenLeaf,
                // which releases nothing for it.
                unloadGreenLeaf(node, season);
                break;

            case RED:
                switch (season) {
                    case SPRING:
                        if(!bb.a().c("redleaf_02")) return;
                        break;

                    case AUTUMN:
                        if(!bb.a().c("autumn_red_leaf_02")) return;
                        break;

                    case WINTER:
                        if(!bb.a().c("winter_red_leaf_02")) return;
                        break;
                }
                // As with green, a season with no case skips the check and reaches unloadRedLeaf,
                // which releases nothing for it.
                unloadRedLeaf(node, season);
                break;
        }
    }

    public static void releaseBark(n node) {
        // Guards on bark.png alone, and unloadBark then also passes snow.jpg.
        if((node == null) || !bb.a().c("bark.png")) return;
        unloadBark(node);
    }

    public static void releaseFirefly(n node) {
        if((node == null) || !bb.a().c("firefly_1")) return;
        unloadFirefly(node);
    }

    public static void releaseButt(n node) {
        // Tests butt.png only before unloadButt passes all six butterfly keys.
        if((node == null) || !bb.a().c("butt.png")) return;
        unloadButt(node);
    }

    public static void releaseRay(n node) {
        if((node == null) || !bb.a().c("ray")) return;
        unloadRay(node);
    }

    public static void releaseSnowflake(n node) {
        if((node == null) || !bb.a().c("snowflake")) return;
        unloadSnowflake(node);
    }

    public static void releaseAll(n node) {
        // Releases every cached texture from the frame buffer, then calls dict.b() to drop them.
        if(node == null) return;

        bb dict = bb.a();
        // Iterates the cache's key set while releasing; the cast assumes c() returns a HashSet of
        // String.
        for(String name: (HashSet<String>) dict.c()) {
            dict.a(name, node);
        }
        // b() runs only after every key from c() has been passed to a(name, node), and a null node
        // returns before either step.
        dict.b();
    }
}
