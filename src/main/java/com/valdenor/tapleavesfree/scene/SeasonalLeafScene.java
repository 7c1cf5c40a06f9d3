/*
 * Loads two leaf models through AssetLoader.decrypt and ModelLoader, derives two more by copying,
 * places each of the four and gives it a WobbleAnimation subclass. It then builds five background
 * nodes from av.a, places them, and passes season-dependent name strings to every node through a.
 * The four sway animations go into the effects vector inherited from BaseLeafScene and all nine
 * nodes into leaves, so BaseLeafScene.detach can later undo the setup.
 */
package com.valdenor.tapleavesfree.scene;

import android.content.Context;
import android.content.res.AssetManager;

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

public class SeasonalLeafScene extends BaseLeafScene
{
  public SeasonalLeafScene()
  {
    super();
  }

  /**
   * Any of the four declared exceptions from opening or decrypting the assets escapes before the
   * first world.b call, so a failed load adds nothing to world, effects or leaves.
   */
  public void populate(Context context, bi world, Season season)
  throws IOException, InvalidKeyException, NoSuchAlgorithmException, 
      NoSuchPaddingException
  {
    AssetManager assets = context.getAssets();
    
    // Loads the two decrypted models, scaled by 45 for leafA and by 50 for leafC.
    an leafA = ModelLoader.loadScene( AssetLoader.decrypt(assets.open("3")), 45f);
  	
    an leafC = ModelLoader.loadScene(AssetLoader.decrypt(assets.open("2")), 50f);
    
    // leafB copies leafC and leafD copies leafA. They are made before the originals are
    // transformed, so each copy gets its own placement.
    an leafB = new an(leafC, true);
    an leafD = new an(leafA, true);

    /* Leaf A*/
    leafA.b(1);

    leafA.b(true);
    leafA.a(-12f, 40f, 2f);
    leafA.a((float)Math.toRadians(-1.0f));
    leafA.c((float)Math.toRadians(30));
    leafA.a( 100 );

    leafA.j();
    
    // The second coordinate passed to c below is the midpoint of bounds[2] and bounds[3]: for
    // bounds[2] = -4 and bounds[3] = 10, height is 14 and that coordinate is -4 + 7 = 3; each leaf
    // repeats these steps.
    float[] bounds = leafA.y().c();
    
    float height = bounds[3] - bounds[2];
    
    leafA.c( new ay( bounds[0], bounds[2] + height/2f, 0 ) );
    
    leafA.b("leaf1");
    world.b(leafA);

    LeafSwayA2 leafSwayA = new LeafSwayA2(this, leafA);
    
    effects.add(leafSwayA);

    /* Leaf B*/
    leafB.b( 1 );
    
    // leafB and leafC are scaled by 0.95 and 1.1 in x and y with z left at 1; leafA and leafD get
    // no scaling here.
    MatrixUtils.scaleNode( leafB, 0.95f, 0.95f, 1 );
    
    leafB.a(-15f, 25.0f, 15f);
    
    leafB.c((float)Math.toRadians(-30));
    leafB.a( 100 );

    leafB.j();
    
    bounds = leafB.y().c();
    
    height = bounds[3] - bounds[2];
    
    leafB.c( new ay( bounds[0], bounds[2] + height/2f, 0 ) );
    
    leafB.b("leaf2");
    world.b(leafB);

    LeafSwayB2 leafSwayB = new LeafSwayB2(this, leafB);
    
    effects.add(leafSwayB);

    /* Leaf C*/
    leafC.b( 1 );
    
    MatrixUtils.scaleNode( leafC, 1.1f, 1.1f, 1 );
    
    leafC.a(110f, 43f, 15f);
    
    leafC.c((float)Math.toRadians(130));
    
    leafC.a(100);
    
    leafC.j();
    
    bounds = leafC.y().c();
    
    height = bounds[3] - bounds[2];
    
    leafC.c( new ay( bounds[0], bounds[2] + height/2f, 0 ) );
    
    leafC.b("leaf3");
    world.b(leafC);

    LeafSwayC leafSwayC = new LeafSwayC(this, leafC);
    
    // leafSwayC is the only one of the four sways set to loop here.
    leafSwayC.setLooping( true );
    
    effects.add(leafSwayC);

    /* Leaf D */
    leafD.b( 1 );
    
    leafD.a(-10f, -65f, 0f);
    
    leafD.c((float)Math.toRadians(-30));
    
    leafD.a( 100 );
    
    leafD.j();
    
    bounds = leafD.y().c();
    
    height = bounds[3] - bounds[2];
    
    leafD.c( new ay( bounds[0], bounds[2] + height/2f, 0 ) );
    
    leafD.b("leaf4");
    world.b(leafD);

    LeafSwayD leafSwayD = new LeafSwayD(this, leafD);
    
    effects.add(leafSwayD);

    /*backgrounds*/
    
    an grove1 = av.a( 5, 4.0f );
    // The copies are made before grove1 is changed, so grove2 to grove5 receive only their own
    // transforms below.
    an grove2 = new an(grove1, true);
    an grove3 = new an(grove1, true);
    an grove4 = new an(grove1, true);
    an grove5 = new an(grove1, true);
    
    // grove1 and grove4 are scaled by 5.3, the other three by 4.7; the turns are 90, 0, 0, 30 and
    // 30 degrees for grove1 to grove5.
    MatrixUtils.scaleNode(grove1, 5.3f, 5.3f, 1);
    
    grove1.a(30f, 60f, 70f);
    
    grove1.c((float)Math.toRadians( 90 ));
    
    grove1.a( 100 );
    
    grove1.j();
    
    grove1.b("leavesGroup1");
    world.b(grove1);
    
    MatrixUtils.scaleNode(grove2, 4.7f, 4.7f, 1);
    
    grove2.a(30f, 90f, 50f);
    
    grove2.c((float)Math.toRadians( 0 ));
    
    grove2.a( 100 );
    
    grove2.j();
    
    grove2.b("leavesGroup2");
    world.b(grove2);
    
    MatrixUtils.scaleNode(grove3, 4.7f, 4.7f, 1);
    
    grove3.a(-60f, -25f, 50f);
    
    grove3.c((float)Math.toRadians( 0 ));
    
    grove3.a( 100 );
    
    grove3.j();
    
    grove3.b("leavesGroup3");
    world.b(grove3);
    
    MatrixUtils.scaleNode(grove4, 5.3f, 5.3f, 1);
    
    grove4.a(-15f, -30f, 70f);
    
    grove4.c((float)Math.toRadians( 30 ));
    
    grove4.a( 100 );
    
    grove4.j();
    
    grove4.b("leavesGroup4");
    world.b(grove4);
    
    MatrixUtils.scaleNode(grove5, 4.7f, 4.7f, 1);
    
    grove5.a(50f, -60f, 50f);
    
    grove5.c((float)Math.toRadians( 30 ));
    
    grove5.a( 100 );
    
    grove5.j();
    
    grove5.b("leavesGroup5");
    world.b(grove5);
    
    /*store*/
    leaves.add(leafA);
    // Together with leafA above, all nine nodes are stored in leaves, which is what lets
    // BaseLeafScene.detach pass each to world.a; a node left out would never reach that call.
    leaves.add(leafB);
    leaves.add(leafC);
    leaves.add(leafD);
    
    leaves.add(grove1);
    leaves.add(grove2);
    leaves.add(grove3);
    leaves.add(grove4);
    leaves.add(grove5);
    
    String leaf = "leaf_02";
    String grove = "green_bg";
    
    // SPRING repeats the starting names, and any season without a case keeps them as well; a null
    // season throws NullPointerException at the switch.
    switch( season )
    {
    case SPRING:
  	  leaf = "leaf_02";
  	  grove = "green_bg";
  	  break;
    case AUTUMN:
  	  leaf = "autumn_green_leaf_02";
  	  grove = "autumn_green_bg";
  	  break;
    case WINTER:
  	  leaf = "winter_green_leaf_02";
  	  grove = "winter_green_bg";
  	  break;
    }
    
    // The names are applied last, after every node is in world and leaves; the four leaves share
    // one name and the five groves another.
    leafA.a(leaf);
    leafB.a(leaf);
    leafC.a(leaf);
    leafD.a(leaf);
    
    grove1.a(grove);
    grove2.a(grove);
    grove3.a(grove);
    grove4.a(grove);
    grove5.a(grove);
  }
}
