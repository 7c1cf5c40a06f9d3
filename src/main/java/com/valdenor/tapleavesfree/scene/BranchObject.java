/*
 * Reads the model in asset "26" and splits its pieces into two halves, branchOne and branchTwo,
 * and passes both to c. The copy constructor rebuilds both halves from another BranchObject
 * through getBranches.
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
 * Creates a branch object that after being duplicated has two pieces that allow
 * partial interaction.
 * 
 */
public class BranchObject extends an {

	private an branchOne;
	private an branchTwo;

	public BranchObject(Context context) {
		super(0);

		an[] skeleton;
		try {
			// Load branch 3DS.
			AssetManager manager = context.getAssets();
			InputStream in = manager.open("26");
			in = AssetLoader.decrypt(in);
			skeleton = ai.a(in, 65f);
			in.close();
		} catch (Exception e) {
			// Any exception from opening the asset, AssetLoader.decrypt or ai.a is rethrown as
			// this NullPointerException, and the original cause is dropped.
			throw new NullPointerException("Cannot load 3DS file. IOException is thrown.");
		}

		for (int i = 0; i < skeleton.length; i++) {
			an piece = skeleton[i];

			piece.b(ay.a);
			piece.a((float) -(Math.PI / 2));
			piece.x();
			piece.a(new al());

			piece.j();

			// Index 0 becomes branchOne and every later index overwrites branchTwo, so with three
			// pieces branchTwo ends as index 2.
			if (i == 0) {
				branchOne = piece;
			} else {
				branchTwo = piece;
			}
		}

		c(branchTwo);
		c(branchOne);

		setBranchEnabled(false);
	}

	public BranchObject(BranchObject copyMe) {
		super(copyMe, true);

		v();
		b();
		j();

		// getBranches puts branchTwo at 0 and branchOne at 1, so each new half is built from the
		// matching half of copyMe.
		an[] copySides = copyMe.getBranches();
		branchTwo = new an(copySides[0], true);
		branchOne = new an(copySides[1], true);

		branchTwo.v();
		branchTwo.b();

		branchOne.v();
		branchOne.b();

		branchTwo.j();
		branchOne.j();

		c(branchTwo);
		c(branchOne);

		setBranchEnabled(false);
	}

	public void setBranchEnabled(boolean status) {
		// Only branchOne receives the status.
		branchOne.c(status);
	}

	public an[] getBranches() {
		an[] sides = new an[2];

		sides[0] = branchTwo;
		sides[1] = branchOne;

		return sides;
	}
}
