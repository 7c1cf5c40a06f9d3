/*
 * Creates six butterfly models, passes each to a leaf that root.a finds by name when one is found,
 * and gives each a flight animation with two Quad paths, a tilt, a landing height and, for five of
 * them, durations. build fills wings and butterflies in step, one entry per butterfly, and ends by
 * passing each model a name picked by color. detach takes those animations out of a caller's
 * effect list, hands each model's parts to world.a and empties both lists through clearScene.
 * Nothing clears the lists at the start of build, so a second call without detach appends six more
 * of each.
 */
package com.valdenor.tapleavesfree.scene;

import android.content.Context;

import com.a.a.an;
import com.a.a.bi;
import com.valdenor.tapleavesfree.LeafColor;
import com.valdenor.tapleavesfree.animation.LeafFlyAnimation;
import com.valdenor.tapleavesfree.util.MatrixUtils;

import math.curve.Quad;
import geometry.vector.Vector3;

import java.util.Objects;
import java.util.Vector;

/**
 * Builds six butterflies on leaf models and keeps two parallel lists: wings holds their animations
 * and butterflies their models, added in the same order so index i of each belongs to the same
 * butterfly.
 */
public class ButterflyScene extends Scene {
    /**
     * Returns the live list, not a copy, so changes a caller makes through it also change what
     * detach later removes from the effect list.
     */
    public Vector getWings() {
        return wings;
    }

    /**
     * Elements are LeafFlyAnimation or its subclasses; detach passes this whole list to removeAll
     * on the caller's effects.
     */
    protected Vector wings = new Vector();
    /**
     * detach and the MIX case cast every element to ButtScene, so anything else placed here throws
     * ClassCastException there.
     */
    protected Vector butterflies = new Vector();

    /**
     * The name is the only thing set here; both lists stay empty until build runs.
     */
    public ButterflyScene() {
        this.setName("butterfly_scene");
    }

    /**
     * Every butterfly is placed, attached to a leaf, given a flight path and tilt, then textured
     * by color; reverse switches the bank angles and the first set of path points.
     */
    public void build(Context context, bi root, LeafColor color, boolean reverse)
    {

        // Degrees: the model's c call gets this value in radians and setTilt gets it unchanged, so
        // 120 becomes about 2.094 for c and stays 120 for setTilt.
        float bankAngleDeg = reverse ? 120.0f : 30.0f;
        ButtScene butterfly0 = new ButtScene(context);
        butterfly0.c((float)Math.toRadians(bankAngleDeg));
        // These x and y match the last point of the second Quad below, (-2, 5, 2), in both
        // branches; butterflies 1 to 3 match theirs only without reverse, while 4 and 5 always
        // match.
        butterfly0.a(-2.0f, 5.0f, -3.0f);
        // Only butterfly0 and butterfly4 call d, and each passes the same number as its second
        // setTilt argument (0.9 and 0.8); the other four pass 1.0 to setTilt.
        butterfly0.d(0.9f);
        butterfly0.j();
        // Both part arrays are passed to root.a here; detach later hands side parts 0 and 1 and
        // flap part 0 to world.a one by one.
        root.a(butterfly0.getFlapButts());
        root.a(butterfly0.getSideButts());
        butterflies.add(butterfly0);

        // The lookups use leaf1 for butterflies 0 to 2, leaf4 for 3 and 4, and leaf3 for 5, so the
        // variable numbers do not follow the looked-up names.
        an leaf0 = root.a("leaf1");
        // With no such leaf the c and attachTo calls are skipped, but the animation below is still
        // built with the null leaf and started.
        if (leaf0 != null) {
            leaf0.c(butterfly0);
            MatrixUtils.attachTo(leaf0, butterfly0);
        }

        // leaf0 may be null from the lookup; the landing height below is then left at its default.
        LeafFlyAnimation wing0 = new LeafFlyAnimation(butterfly0, leaf0);
        // With reverse, each first-Quad point (x, y) becomes (y, -x), so (-30, -60, -50) turns
        // into (-60, 30, -50); the second Quad takes the same turn except its last point, which
        // stays at (-2, 5, 2).
        if (reverse){
            // Each Quad is given the same getFlyAwayPath result, and requireNonNull throws
            // NullPointerException before setQuad runs if that result is null.
            wing0.setQuad(new Quad(Objects.requireNonNull(wing0.getFlyAwayPath()),
                    new Vector3(0.0f, 0.0f, 0.0f),
                    new Vector3(-10.0f, 10.0f, -10.0f),
                    new Vector3(-30.0f, 15.0f, -20.0f),
                    new Vector3(-60.0f, 30.0f, -50.0f)),
                    new Quad(Objects.requireNonNull(wing0.getFlyAwayPath()), new Vector3(20.0f, -20.0f, -50.0f),
                            new Vector3(10.0f, -10.0f, -30.0f),
                            new Vector3(0.0f, 0.0f, -5.0f),
                            new Vector3(-2.0f, 5.0f, 2.0f))
            );

        }
        else
        {
            wing0.setQuad(new Quad(Objects.requireNonNull(wing0.getFlyAwayPath()),
                            new Vector3(0.0f, 0.0f, 0.0f),
                            new Vector3(-10.0f, -10.0f, -10.0f),
                            new Vector3(-15.0f, -30.0f, -20.0f),
                            new Vector3(-30.0f, -60.0f, -50.0f)),
                    new Quad(Objects.requireNonNull(wing0.getFlyAwayPath()), new Vector3(20.0f, 20.0f, -50.0f),
                            new Vector3(10.0f, 10.0f, -30.0f),
                            new Vector3(0.0f, 0.0f, -5.0f),
                            new Vector3(-2.0f, 5.0f, 2.0f))
            );
        }
        // wing0 is the only animation given no setDurations call; the other five set theirs
        // between setTilt and the landing height.
        wing0.setTilt(bankAngleDeg, 0.9f);
        if (leaf0 != null) {
            // The landing height is 5 below the leaf's t().d, so a value of 12 gives 7;
            // butterflies 3 to 5 subtract 3 instead.
            wing0.setLandingHeight(leaf0.t().d - 5.0f);
        }
        wing0.startStay();
        wings.add(wing0);


        // Angles for the next four swap with reverse as 60/-30, 100/10, 110/-20 and 90/-45
        // degrees.
        bankAngleDeg = reverse ? 60.0f : -30.0f;
        // The later models are built from butterfly0, so butterfly0 has to be set up first.
        ButtScene butterfly1 = new ButtScene(butterfly0);
        butterfly1.c((float)Math.toRadians(bankAngleDeg));
        butterfly1.a(-8.0f, 20f, -3.0f);
        butterfly1.j();
        root.a(butterfly1.getFlapButts());
        root.a(butterfly1.getSideButts());
        butterflies.add(butterfly1);


        an leaf1 = root.a("leaf1");
        if (leaf1 != null) {
            leaf1.c(butterfly1);
            MatrixUtils.attachTo(leaf1, butterfly1);
        }



        // butterfly0 alone uses the base LeafFlyAnimation; butterflies 1 to 5 each use their own
        // subclass, A to E, which override the wobble and ease curves.
        WingFlapA wing1 = new WingFlapA(this, butterfly1, leaf1);

        if (reverse){
            // Reverse again maps each first-Quad (x, y) to (y, -x), so (96, -96, -50) becomes
            // (-96, -96, -50).
            wing1.setQuad(new Quad(Objects.requireNonNull(wing1.getFlyAwayPath()),
                            new Vector3(0.0f, 0.0f, 0.0f),
                            new Vector3(-8.0f, -8.0f, -10.0f),
                            new Vector3(-56.0f, -56.0f, -20.0f),
                            new Vector3(-96.0f, -96.0f, -50.0f)),
                    new Quad(Objects.requireNonNull(wing1.getFlyAwayPath()), new Vector3(40.0f, 100.0f, -50.0f),
                            new Vector3(24.0f, 60.0f, -30.0f),
                            new Vector3(10.0f, 25.0f, -5.0f),
                            new Vector3(-15.0f, 12.0f, 2.0f))
            );

        }
        else
        {
            wing1.setQuad(new Quad(Objects.requireNonNull(wing1.getFlyAwayPath()),
                            new Vector3(0.0f, 0.0f, 0.0f),
                            new Vector3(8.0f, -8.0f, -10.0f),
                            new Vector3(56.0f, -56.0f, -20.0f),
                            new Vector3(96.0f, -96.0f, -50.0f)),
                    new Quad(Objects.requireNonNull(wing1.getFlyAwayPath()), new Vector3(-40.0f, 100.0f, -50.0f),
                            new Vector3(-24.0f, 60.0f, -30.0f),
                            new Vector3(-10.0f, 25.0f, -5.0f),
                            new Vector3(-8.0f, 20.0f, 2.0f))
            );
        }
        wing1.setTilt(bankAngleDeg, 1.0f);
        // Duration pairs differ per butterfly: (1.0, 16) here, (1.6, 15) for butterflies 2 and 3,
        // (1.5, 15) for 4 and (1.5, 18) for 5.
        wing1.setDurations(1.0f, 16.0f);
        if (leaf1 != null) {
            wing1.setLandingHeight(leaf1.t().d - 5.0f);
        }
        wing1.startStay();
        wings.add(wing1);



        bankAngleDeg = reverse ? 100.0f : 10.0f;
        ButtScene butterfly2 = new ButtScene(butterfly0);
        butterfly2.c((float)Math.toRadians(bankAngleDeg));
        butterfly2.a(-12.0f, 5.0f, -3.0f);
        butterfly2.j();
        root.a(butterfly2.getFlapButts());
        root.a(butterfly2.getSideButts());
        butterflies.add(butterfly2);


        an leaf2 = root.a("leaf1");
        if (leaf2 != null) {
            leaf2.c(butterfly2);
            MatrixUtils.attachTo(leaf2, butterfly2);
        }



        WingFlapB wing2 = new WingFlapB(this, butterfly2, leaf2);

        if (reverse){
            // The reverse first Quad once more turns each (x, y) into (y, -x), for example (5,
            // -60) into (-60, -5).
            wing2.setQuad(new Quad(Objects.requireNonNull(wing2.getFlyAwayPath()),
                            new Vector3(0.0f, 0.0f, 0.0f),
                            new Vector3(-8.0f, 0.0f, -10.0f),
                            new Vector3(-30.0f, -2.0f, -20.0f),
                            new Vector3(-60.0f, -5.0f, -50.0f)),
                    new Quad(Objects.requireNonNull(wing2.getFlyAwayPath()), new Vector3(80.0f, -18.0f, -50.0f),
                            new Vector3(70.0f, -16.0f, -30.0f),
                            new Vector3(0.0f, 0.0f, -20.0f),
                            new Vector3(-18.0f, 8.0f, 2.0f))
            );

        }
        else
        {
            wing2.setQuad(new Quad(Objects.requireNonNull(wing2.getFlyAwayPath()),
                            new Vector3(0.0f, 0.0f, 0.0f),
                            new Vector3(0.0f, -8.0f, -10.0f),
                            new Vector3(2.0f, -30.0f, -20.0f),
                            new Vector3(5.0f, -60.0f, -50.0f)),
                    new Quad(Objects.requireNonNull(wing2.getFlyAwayPath()), new Vector3(-18.0f, 80.0f, -50.0f),
                            new Vector3(-16.0f, 70.0f, -30.0f),
                            new Vector3(-15.0f, 10.0f, -5.0f),
                            new Vector3(-12.0f, 5.0f, 2.0f))
            );
        }
        wing2.setTilt(bankAngleDeg, 1.0f);
        wing2.setDurations(1.6f, 15.0f);
        if (leaf2 != null) {
            wing2.setLandingHeight(leaf2.t().d - 5.0f);
        }
        wing2.startStay();
        wings.add(wing2);

        bankAngleDeg = reverse ? 110.0f: -20.0f ;
        ButtScene butterfly3 = new ButtScene(butterfly0);
        butterfly3.c((float)Math.toRadians(bankAngleDeg));
        butterfly3.a(-3.0f, -28.0f, -3.0f);
        butterfly3.j();
        root.a(butterfly3.getFlapButts());
        root.a(butterfly3.getSideButts());
        butterflies.add(butterfly3);


        an leaf3 = root.a("leaf4");
        if (leaf3 != null) {
            leaf3.c(butterfly3);
            MatrixUtils.attachTo(leaf3, butterfly3);
        }



        WingFlapC wing3 = new WingFlapC(this, butterfly3, leaf3);

        if (reverse){
            wing3.setQuad(new Quad(Objects.requireNonNull(wing3.getFlyAwayPath()),
                            new Vector3(0.0f, 0.0f, 0.0f),
                            new Vector3(-40.0f, 20.0f, -10.0f),
                            new Vector3(-80.0f, 40.0f, -20.0f),
                            new Vector3(-90.0f, 45.0f, -50.0f)),
                    new Quad(Objects.requireNonNull(wing3.getFlyAwayPath()), new Vector3(80.0f, -40.0f, -50.0f),
                            new Vector3(60.0f, -30.0f, -30.0f),
                            new Vector3(40.0f, -20.0f, -20.0f),
                            new Vector3(-10.0f, -32.0f, 1.0f))
            );

        }
        else
        {
            wing3.setQuad(new Quad(Objects.requireNonNull(wing3.getFlyAwayPath()),
                            new Vector3(0.0f, 0.0f, 0.0f),
                            new Vector3(0.0f, -8.0f, -10.0f),
                            new Vector3(5.0f, -30.0f, -20.0f),
                            new Vector3(10.0f, -60.0f, -50.0f)),
                    new Quad(Objects.requireNonNull(wing3.getFlyAwayPath()), new Vector3(-10.0f, 50.0f, -50.0f),
                            new Vector3(-5.0f, 30.0f, -30.0f),
                            new Vector3(0.0f, -20.0f, -20.0f),
                            new Vector3(-3.0f, -28.0f, 1.0f))
            );
        }
        wing3.setTilt(bankAngleDeg, 1.0f);
        wing3.setDurations(1.6f, 15.0f);
        if (leaf3 != null) {
            // From here on the landing offset is 3 rather than 5, so a d of 12 now gives 9.
            wing3.setLandingHeight(leaf3.t().d - 3.0f);
        }
        wing3.startStay();
        wings.add(wing3);

        bankAngleDeg = reverse ? 90.0f : -45.0f ;
        ButtScene butterfly4 = new ButtScene(butterfly0);
        butterfly4.c((float)Math.toRadians(bankAngleDeg));
        butterfly4.a(10.0f, -28.0f, -3.0f);
        butterfly4.d(0.8f);
        butterfly4.j();
        root.a(butterfly4.getFlapButts());
        root.a(butterfly4.getSideButts());
        butterflies.add(butterfly4);


        an leaf4 = root.a("leaf4");
        if (leaf4 != null) {
            leaf4.c(butterfly4);
            MatrixUtils.attachTo(leaf4, butterfly4);
        }



        WingFlapD wing4 = new WingFlapD(this, butterfly4, leaf4);

        if (reverse){
            wing4.setQuad(new Quad(Objects.requireNonNull(wing4.getFlyAwayPath()),
                            new Vector3(0.0f, 0.0f, 0.0f),
                            new Vector3(-90.0f, 0.0f, -5.0f),
                            new Vector3(-100.0f, 0.0f, -20.0f),
                            new Vector3(-120.0f, 0.0f, -50.0f)),
                    new Quad(Objects.requireNonNull(wing4.getFlyAwayPath()), new Vector3(80.0f, -28.0f, -50.0f),
                            new Vector3(50.0f, -28.0f, -30.0f),
                            new Vector3(12.0f, -28.0f, -20.0f),
                            new Vector3(10.0f, -28.0f, 1.0f))
            );

        }
        else
        {
            wing4.setQuad(new Quad(Objects.requireNonNull(wing4.getFlyAwayPath()),
                            new Vector3(0.0f, 0.0f, 0.0f),
                            new Vector3(10.0f, -10.0f, -5.0f),
                            new Vector3(30.0f, -30.0f, -20.0f),
                            new Vector3(50.0f, -50.0f, -50.0f)),
                    new Quad(Objects.requireNonNull(wing4.getFlyAwayPath()), new Vector3(-50.0f, 50.0f, -50.0f),
                            new Vector3(-30.0f, 28.0f, -30.0f),
                            new Vector3(0.0f, -18.0f, -20.0f),
                            new Vector3(10.0f, -28.0f, 1.0f))
            );
        }
        wing4.setTilt(bankAngleDeg, 0.8f);
        wing4.setDurations(1.5f, 15.0f);
        if (leaf4 != null) {
            wing4.setLandingHeight(leaf4.t().d - 3.0f);
        }
        wing4.startStay();
        wings.add(wing4);

        // Both branches give 45, and this butterfly's path below does not depend on reverse.
        bankAngleDeg = reverse ? 45.0f : 45.0f ;
        ButtScene butterfly5 = new ButtScene(butterfly0);
        butterfly5.c((float)Math.toRadians(bankAngleDeg));
        // Only this model uses z = 12 instead of -3; its second Quad ends at z = 19, 7 above,
        // where the others end 4 or 5 above their z.
        butterfly5.a(30.0f, 0.0f, 12.0f);
        butterfly5.j();
        root.a(butterfly5.getFlapButts());
        root.a(butterfly5.getSideButts());
        butterflies.add(butterfly5);


        an leaf5 = root.a("leaf3");
        if (leaf5 != null) {
            leaf5.c(butterfly5);
            MatrixUtils.attachTo(leaf5, butterfly5);
        }



        WingFlapE wing5 = new WingFlapE(this, butterfly5, leaf5);

        wing5.setQuad(new Quad(Objects.requireNonNull(wing5.getFlyAwayPath()),
                        new Vector3(0.0f, 0.0f, 0.0f),
                        new Vector3(-10.0f, -10.0f, -5.0f),
                        new Vector3(-30.0f, -30.0f, -20.0f),
                        new Vector3(-50.0f, -50.0f, -50.0f)),
                new Quad(Objects.requireNonNull(wing5.getFlyAwayPath()), new Vector3(60.0f, 50.0f, -50.0f),
                        new Vector3(45.0f, 25.0f, -30.0f),
                        new Vector3(25.0f, 5.0f, -3.0f),
                        new Vector3(30.0f, 0.0f, 19.0f))
        );


        wing5.setTilt(bankAngleDeg, 1.0f);
        wing5.setDurations(1.5f, 18.0f);
        if (leaf5 != null) {
            wing5.setLandingHeight(leaf5.t().d - 3.0f);
        }
        wing5.startStay();
        wings.add(wing5);


        String textureFile = "";
        // A null color throws NullPointerException at this switch, after all six models and
        // animations have already been built and added.
        switch (color) {
            case ORANGE:
                textureFile = "butt.png";
                break;
            case BLUE:
                textureFile = "blue_butt";
                break;
            case GREEN:
                textureFile = "green_butt";
                break;
            case WHITE:
                textureFile = "white_butt";
                break;
            case PINK:
                textureFile = "pink_butt";
                break;
            // The MIX case names butterflies indices 0 to 5 directly and returns early, so it
            // relies on exactly six models added in the order above.
            case MIX:
                // every butterfly gets its own texture
                ((ButtScene) butterflies.get(0)).a("butt.png");
                ((ButtScene) butterflies.get(1)).a("blue_butt");
                ((ButtScene) butterflies.get(2)).a("green_butt");
                ((ButtScene) butterflies.get(3)).a("pink_butt");
                ((ButtScene) butterflies.get(4)).a("white_butt");
                ((ButtScene) butterflies.get(5)).a("butt.png");
                // Returning here skips the shared loop, so each model keeps the name it was just
                // given.
                return;
            // A LeafColor not listed keeps textureFile unchanged, and the loop below still runs
            // with it.
            default:
                break;
        }
        // Every entry in butterflies receives textureFile, including any left from an earlier
        // build, since nothing clears the lists at the start.
        for (Object arg : butterflies) {
            ((ButtScene) arg).a(textureFile);
        }
    }

    /**
     * effects.removeAll drops every entry equal to any animation in wings, duplicates included,
     * and runs before the models' parts are handed to world.
     */
    @Override
    public void detach(Vector effects, bi world, ObjectPool pool)
    {
        effects.removeAll(this.wings);

        for(ButtScene t:(Vector<ButtScene>)this.butterflies)
        {
            // getSideButts must return at least two entries and getFlapButts at least one, or this
            // loop throws ArrayIndexOutOfBoundsException partway, after effects are already
            // trimmed.
            an[] sides = t.getSideButts();
            world.a(sides[0]);
            world.a(sides[1]);

            an[] flaps = t.getFlapButts();
            world.a(flaps[0]);
        }
        // Clearing last matters because the loop above walks butterflies.
        this.clearScene();
    }


    /**
     * Drops only the references kept here; called on its own it leaves parts in any world and
     * animations in any effect list.
     */
    @Override
    public void clearScene(){
        wings.clear();
        butterflies.clear();
    }

}
