/*
 * Builds four foreground leaves from assets "5" and "4" and five background groups from av.a. Each
 * one is positioned, passed to scene.b and appended to leaves. Each foreground leaf gets its own
 * WobbleAnimation subclass added to effects. The season then picks one texture name for the
 * foreground leaves and one image name for the background groups.
 */
package com.valdenor.tapleavesfree.scene;

import android.content.Context;

import com.a.a.an;
import com.a.a.av;
import com.a.a.ay;
import com.a.a.bi;
import com.valdenor.tapleavesfree.Season;
import com.valdenor.tapleavesfree.util.AssetLoader;
import com.valdenor.tapleavesfree.util.MatrixUtils;
import com.valdenor.tapleavesfree.util.ModelLoader;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class LeafScene extends BaseLeafScene {
	
	public LeafScene() {
		super();
	}
	
	/**
	 * 
	 * Loads the foreground leaves and the background leaf groups, attaches the
	 * sway animations and applies the textures of the given season.
	 * 
	 */
	public void buildLeaves(Context context, bi scene, Season season) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		// IOException and the crypto exceptions from opening the asset or from AssetLoader.decrypt
		// are not caught here, so they reach the caller.
		an leafOne = ModelLoader.loadScene(AssetLoader.decrypt( context.getAssets().open("5")), 45f);
		// This is built from leafOne before leafOne receives any of the settings below.
		an leafOneDup = new an(leafOne, true);
		
		an leafFour = ModelLoader.loadScene(AssetLoader.decrypt( context.getAssets().open("4")), 50f);
		an leafFourDup = new an(leafOne, true);
		
		float[] coords;
		
		//First leaf
		leafOne.b(1);
		leafOne.a(-12f, 40f, 2f);
		leafOne.a((float)Math.toRadians(-1));
		leafOne.c((float)Math.toRadians(30));
		leafOne.a(100);
		leafOne.j();
		coords = leafOne.y().c();
		// x comes from coords[0] and y is the midpoint of coords[2] and coords[3]. For example,
		// coords[2] = 10 and coords[3] = 30 give 10 + 20 / 2 = 20. Each leaf reads coords only
		// after its transform calls and j(), and then places itself.
		leafOne.c(new ay(coords[0], coords[2] + ((coords[3] - coords[2]) / 2), 0f));
		leafOne.b("leaf1");
		scene.b(leafOne);
		LeafSwayA leafSwayA = new LeafSwayA(this, leafOne);
		effects.add(leafSwayA);
		
		// Second leaf
		leafOneDup.b(1);
		MatrixUtils.scaleNode(leafOneDup, 1.05f, 1.05f, 1f);
		leafOneDup.a(-25f, 25f, 15f);
		leafOneDup.c((float)Math.toRadians(-30));
		leafOneDup.a(100);
		leafOneDup.j();
		coords = leafOneDup.y().c();
		leafOneDup.c(new ay(coords[0], coords[2] + ((coords[3] - coords[2]) / 2), 0));
		leafOneDup.b("leaf2");
		scene.b(leafOneDup);
		LeafSwayB leafSwayB = new LeafSwayB(this, leafOneDup);
		effects.add(leafSwayB);
		
		// Third leaf
		leafFour.b(1);
		MatrixUtils.scaleNode(leafFour, 1.1f, 1.1f, 1f);
		leafFour.a(115f, 43f, 15f);
		leafFour.c((float)Math.toRadians(130));
		leafFour.a(100);
		leafFour.j();
		coords = leafFour.y().c();
		leafFour.c(new ay(coords[0], coords[2] + ((coords[3] - coords[2]) / 2), 0));
		leafFour.b("leaf3");
		scene.b(leafFour);
		LeafTwitch leafTwitch = new LeafTwitch(this, leafFour);
		// setMirrored is called only for this leaf's effect.
		leafTwitch.setMirrored(true);
		effects.add(leafTwitch);
		
		// fourth leaf
		leafFourDup.b(1);
		leafFourDup.a(-15f, -70f, 0f);
		leafFourDup.c((float)Math.toRadians(-30));
		leafFourDup.a(100);
		leafFourDup.j();
		coords = leafFourDup.y().c();
		leafFourDup.c(new ay(coords[0], coords[2] + ((coords[3] - coords[2]) / 2), 0));
		leafFourDup.b("leaf4");
		scene.b(leafFourDup);
		LeafSlowSway leafSlowSway = new LeafSlowSway(this, leafFourDup);
		effects.add(leafSlowSway);

		
		// Background leafs
		float backScale = 4f;
		int backLeaf = 5;
		// Group 1 comes from av.a with 5 and 4f, and groups 2 to 5 are built from it before it is
		// scaled or positioned.
		an leavesGroup1 = av.a(backLeaf, backScale);
		an leavesGroup2 = new an(leavesGroup1, true);
		an leavesGroup3 = new an(leavesGroup1, true);
		an leavesGroup4 = new an(leavesGroup1, true);
		an leavesGroup5 = new an(leavesGroup1, true);
        
        // Groups 1 and 4 use the factor 5.3 on x and y and the others use 4.7, with z kept at 1.0
        // in each.
        MatrixUtils.scaleNode(leavesGroup1, 5.3f, 5.3f, 1.0f);
        leavesGroup1.a(30f, 60f, 70f);
        leavesGroup1.c((float)Math.toRadians(0));
        leavesGroup1.a(100);     
        leavesGroup1.j();
        leavesGroup1.b("leavesGroup1");
        scene.b(leavesGroup1);

        MatrixUtils.scaleNode(leavesGroup2, 4.7f, 4.7f, 1.0f);
        leavesGroup2.a(40f, 90f, 50f);
        leavesGroup2.c((float)Math.toRadians(0));
        leavesGroup2.a(100);     
        leavesGroup2.j();
        leavesGroup2.b("leavesGroup2");
        scene.b(leavesGroup2);
        
        MatrixUtils.scaleNode(leavesGroup3, 4.7f, 4.7f, 1.0f);
        leavesGroup3.a(-60f, -25f, 50f);
        leavesGroup3.c((float)Math.toRadians(0));
        leavesGroup3.a(100);     
        leavesGroup3.j();
        leavesGroup3.b("leavesGroup3");
        scene.b(leavesGroup3);
        
        MatrixUtils.scaleNode(leavesGroup4, 5.3f, 5.3f, 1.0f);
        leavesGroup4.a(-15f, -30f, 70f);
        leavesGroup4.c((float)Math.toRadians(30));
        leavesGroup4.a(100);     
        leavesGroup4.j();
        leavesGroup4.b("leavesGroup4");
        scene.b(leavesGroup4);
        
        MatrixUtils.scaleNode(leavesGroup5, 4.7f, 4.7f, 1.0f);
        leavesGroup5.a(50f, -60f, 50f);
        leavesGroup5.c((float)Math.toRadians(30));
        leavesGroup5.a(100);     
        leavesGroup5.j();
        leavesGroup5.b("leavesGroup5");
        scene.b(leavesGroup5);
        
        // The foreground leaves are appended first and then groups 1 to 5, nine nodes in this
        // order.
        leaves.add(leafOne);
        leaves.add(leafOneDup);
        leaves.add(leafFour);
        leaves.add(leafFourDup);
        
        leaves.add(leavesGroup1);
        leaves.add(leavesGroup2);
        leaves.add(leavesGroup3);
        leaves.add(leavesGroup4);
        leaves.add(leavesGroup5);
        
        String textureName = "redleaf_02";
        String backgroundImageName = "red_bg";
        
        // SPRING repeats the initial values, so a season not listed here also ends with redleaf_02
        // and red_bg.
        switch (season) {
	    	case SPRING:
	        	textureName = "redleaf_02";
	        	backgroundImageName = "red_bg";
	        	break;
	        	
	    	case AUTUMN:
	        	textureName = "autumn_red_leaf_02";
	        	backgroundImageName = "autumn_red_bg";
	        	break;
	        	
	    	case WINTER:
	        	textureName = "winter_red_leaf_02";
	        	backgroundImageName = "winter_red_bg";
	        	break;
	    }

        // All four foreground leaves share textureName, and all five groups share
        // backgroundImageName.
        leafOne.a(textureName);
        leafOneDup.a(textureName);
        leafFour.a(textureName);
        leafFourDup.a(textureName);
		
        leavesGroup1.a(backgroundImageName);
        leavesGroup2.a(backgroundImageName);
        leavesGroup3.a(backgroundImageName);
        leavesGroup4.a(backgroundImageName);
        leavesGroup5.a(backgroundImageName);
	}
}
