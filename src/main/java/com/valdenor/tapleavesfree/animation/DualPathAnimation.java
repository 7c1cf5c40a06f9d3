/*
 * Each frame this animation derives two ease values from elapsed. A cosine ease goes to
 * positionPath.a, and object3d.a gets the returned point's a, b, c after object3d.b(). A sine ease
 * goes to targetPath.a, and its point goes the same way to the al returned by object3d.w(). Both
 * paths must be non-null.
 */
package com.valdenor.tapleavesfree.animation;

import b.a.a_2;
import com.a.a.al;
import com.a.a.an;

public class DualPathAnimation extends Animation {

	protected a_2 positionPath;
	protected a_2 targetPath;
	
	
	public DualPathAnimation( an object3d, a_2 positionPath, a_2 targetPath ) {
		super( object3d );
		reset();
		setPaths( positionPath, targetPath );
	}

	
	public void setPaths( a_2 positionPath, a_2 targetPath ) {
		if(positionPath == null || targetPath == null) throw new NullPointerException("Path cannot be null in animation");
		this.positionPath = positionPath;
		this.targetPath = targetPath;
	}
	
	
	public void reset() {
		
	}
	
	
	@Override
	protected void advance( float speed ) {
		// The cosine ease starts near 1 (0.998 at elapsed 0.1), falls to 0 and returns, with a
		// period of about 7.85 time units.
		float easing	= computeEase( elapsed );
		b.b.a_2 path_point	= positionPath.a( easing );
		object3d.b();
		object3d.a( path_point.a, path_point.b, path_point.c );
		
		easing	= computeSway( elapsed );
		path_point	= targetPath.a( easing );
		al target	= object3d.w();
		target.b();
		target.a( path_point.a, path_point.b, path_point.c );
	}
	
	protected float computeEase( float time ) {
		return (float)( Math.cos( 0.8 * time ) * 0.5 + 0.5 );
	}

	/**
	 * The ease is 0.55 at elapsed 0.1 and keeps to the 0–1 range with period 2π.
	 */
	protected float computeSway( float time ) {
		return (float)( Math.sin(time) * 0.5 + 0.5 );
	}
	
}
