/*
 * Loads the pieces in asset "1" and picks out three of them by the tags BUTT08, BUTT07 and BUTT09
 * in their n() names. It places the two side pieces and passes all three to c. While animating is
 * true, the a(float, float, float) override derives the flap piece's a value from the d field of
 * t(). a(String) reaches only the two side pieces.
 */
package com.valdenor.tapleavesfree.scene;

import android.content.Context;
import android.content.res.AssetManager;

import com.a.a.ai;
import com.a.a.al;
import com.a.a.an;
import com.a.a.ay;
import com.valdenor.tapleavesfree.util.AssetLoader;

import java.io.InputStream;

/**
 * Butt Scene that loads the pieces of the butt and places it around the center
 * 
 */
public class ButtScene extends an {

	protected boolean animating;
	protected an leftButt;
	protected an rightButt;
	protected an flapButt;

	public ButtScene(Context context) {
		super(0);
		setAnimating(true);

		an[] skeleton;
		try {
			// Load butt 3DS.
			AssetManager manager = context.getAssets();
			InputStream in = manager.open("1");
			in = AssetLoader.decrypt(in);
			skeleton = ai.a(in, 2.0f);
			in.close();
		} catch (Exception e) {
			throw new NullPointerException("Cannot load 3DS file. IOException is thrown.");
		}

		for (int i = 0; i < skeleton.length; i++) {
			an piece = skeleton[i];
			piece.a(100);

			piece.b(ay.a);
			piece.a((float) -(Math.PI / 2));
			piece.x();
			piece.e(false);
			piece.a(new al());

			piece.j();

			// A piece whose name holds none of the three tags is kept in no field and is not
			// passed to c. If two pieces share a tag, the later one wins.
			if (piece.n().contains("BUTT08")) {
				leftButt = piece;
				placeLeftButt();
			}

			if (piece.n().contains("BUTT07")) {
				rightButt = piece;
				placeRightButt();
			}

			if (piece.n().contains("BUTT09")) {
				flapButt = piece;

				flapButt.e(true);
				flapButt.b(2);
			}

		}

		c(leftButt);
		c(rightButt);
		c(flapButt);
	}

	public ButtScene(ButtScene copyMe) {
		super(copyMe, true);
		setAnimating(true);

		v();
		b();
		j();

		// getSideButts returns leftButt at 0 and rightButt at 1, which matches these reads.
		an[] copySides = copyMe.getSideButts();
		leftButt = new an(copySides[0], true);
		rightButt = new an(copySides[1], true);
		flapButt = new an(copyMe.getFlapButts()[0], true);

		flapButt.v();
		flapButt.b(2);
		flapButt.b();

		leftButt.v();
		rightButt.v();

		leftButt.j();
		rightButt.j();
		flapButt.j();

		placeLeftButt();
		placeRightButt();

		c(leftButt);
		c(rightButt);
		c(flapButt);
	}

	private void placeLeftButt() {
		if (leftButt != null) {
			// x is coord[1] and y is the midpoint of coord[2] and coord[3]. For example, coord[2]
			// = -4 and coord[3] = 6 give -4 + 10 / 2 = 1.
			float[] coord = leftButt.y().c();
			leftButt.c(new ay(coord[1], coord[2] + ((coord[3] - coord[2]) / 2), 0));
			leftButt.b((float) Math.toRadians(-10));
			leftButt.a("butt.png");
		}
	}

	private void placeRightButt() {
		if (rightButt != null) {
			float[] coord = rightButt.y().c();
			// This mirrors placeLeftButt, but uses coord[0] for x and +10 degrees in place of -10.
			rightButt.c(new ay(coord[0], coord[2] + ((coord[3] - coord[2]) / 2), 0));
			rightButt.b((float) Math.toRadians(10));
			rightButt.a("butt.png");
		}
	}

	@Override
	public void a(float adjustX, float adjustY, float adjustZ) {
		super.a(adjustX, adjustY, adjustZ);

		if (animating) {
			// Flap fades from opaque at d >= -5 to transparent at d <= -45.
			ay myTranslate = t();
			if (myTranslate.d >= -5) {
				flapButt.a(100);
			} else if (myTranslate.d <= -45) {
				flapButt.a(0);
			} else {
				// The value is linear between the two cut-offs. d = -25 gives 100 * 20 / 40 = 50,
				// and d = -44 gives 2.5, which truncates to 2.
				int alpha = (int) ((100 * (myTranslate.d - (-45))) / 40);
				flapButt.a(alpha);
			}
		}
	}

	@Override
	public void a(String str) {
		// The flap piece is left out, so its texture stays as loaded.
		leftButt.a(str);
		rightButt.a(str);
	}

	public void setAnimating(boolean val) {
		animating = val;
	}

	public an[] getSideButts() {
		an[] sides = new an[2];

		sides[0] = leftButt;
		sides[1] = rightButt;

		return sides;
	}

	public an[] getFlapButts() {
		an[] flap = new an[1];

		flap[0] = flapButt;

		return flap;
	}

}
