/*
 * Builds a single shadow node from the names leaf_shadow and leaf_shadow_blend, adds it to the
 * world and drives it with a DualPathAnimation over two paths. setOpacity forwards an int to that
 * node, and detach removes the animation from the caller's list, passes the node to world.a and
 * clears the scene.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.al;
import com.a.a.an;
import com.a.a.av;
import com.a.a.aw;
import com.a.a.ba;
import com.a.a.bb;
import com.a.a.bi;
import com.valdenor.tapleavesfree.animation.DualPathAnimation;

import java.util.Vector;

import geometry.curve.Path;
import geometry.vector.Vector3;

public class LeafShadowScene 
extends Scene
{
	protected Vector effects 	= new Vector();
	protected Vector shadows	= new Vector();

	public LeafShadowScene() 
	{
		super.setName("leaf_shadow_scene");
	}

	public Vector getEffects()
	{
		return this.effects;
	}

	/**
	 * Works only after populate, since only then does shadows hold its single node; with shadows
	 * empty, firstElement throws NoSuchElementException.
	 */
	public void setOpacity( int opacity )
	{
		an shadow = ((an)this.shadows.firstElement());
		shadow.a(opacity);
	}

	public void populate(bi world) 
	{
		// Path A keeps z between -45 and -45.5 and moves x and y within 0 to 0.8; path B adds
		// offsets of at most 0.1 with z fixed at 0.
		Path leafShadowPathA = new Path();

		leafShadowPathA.addCurve( 
				new Vector3(0, 0, -45), 
				new Vector3(.65f, .65f, -45), 
				new Vector3(.80f, .50f, -45.5), 
				new Vector3(.28f, 0, -45.5) );

		Path leafShadowPathB = new Path();

		leafShadowPathB.addCurve(
				new Vector3(0, 0, 0), 
				new Vector3(.05f, .05f, 0), 
				new Vector3(.05f, .10f, 0), 
				new Vector3(0, .02f, 0) );

		ba texture = new ba( 
				bb.a().d("leaf_shadow") ); 
		
		texture.a( bb.a().d("leaf_shadow_blend") , 4 );
		
		an leafShadow = av.a(1, 17.0f);
		
		leafShadow.a( texture );
		
		leafShadow.b( 
				new al() );
		
		leafShadow.a(60);

		leafShadow.a(aw.b);

		leafShadow.c(1);

		leafShadow.j();
		
		DualPathAnimation shadowAnimation = new DualPathAnimation(leafShadow, leafShadowPathA, leafShadowPathB );

		this.shadows.add(leafShadow);
		
		this.effects.add(shadowAnimation);

		world.b(leafShadow);
	}

	@Override
	public void detach(Vector effects, bi world, ObjectPool lightPool) 
	{
		effects.removeAll(this.effects);
		
		an shadow;

		for (int i = 0; i < this.shadows.size(); ++i) 
		{
			shadow = ((an)this.shadows.get(i));
			
			world.a(shadow);
		}

		clearScene();
	}

	@Override
	public void clearScene() 
	{
		this.effects.clear();

		this.shadows.clear();
	}
}
