/*
 * Each frame the cosine ease of elapsed goes to path.a, and object3d.a gets the returned point's
 * coordinates after object3d.b(). The path must be non-null.
 */
package com.valdenor.tapleavesfree.animation;

import b.a.a_2;
import com.a.a.an;

public class PathAnimation extends Animation {

	protected a_2 path;
	
	public PathAnimation( an object3d, a_2 path ) {
		super( object3d );
		reset();
		setPath( path );
	}

	
	public void setPath( a_2 path ) {
		if(path == null) throw new NullPointerException("Path cannot be null in animation");
		this.path = path;
	}
	
	
	public void reset() {
		
	}
	
	
	@Override
	protected void advance( float speed ) {
		float easing	= computeEase( elapsed );
		b.b.a_2 path_point	= path.a( easing );
		object3d.b();
		object3d.a( path_point.a, path_point.b, path_point.c );
	}
	
	/**
	 * At time 0.1 this gives about 0.998; it falls to 0 near 3.93 and returns to 1 near 7.85.
	 */
	protected float computeEase( float time ) {
		return (float)( Math.cos( 0.8 * time ) * 0.5 + 0.5 );
	}
	
}
