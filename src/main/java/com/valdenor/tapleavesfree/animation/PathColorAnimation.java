/*
 * Each frame this animation passes a pulsing shade to object3d.a. When a path is set, it also
 * moves the object along that path with a slow cosine ease. Unlike PathAnimation, a null path is
 * accepted and skips the movement.
 */
package com.valdenor.tapleavesfree.animation;

import b.a.a_2;
import com.a.a.an;

public class PathColorAnimation extends Animation {

	protected a_2 path;

	public PathColorAnimation( an object3d, a_2 path ) {
		super( object3d );
		reset();
		setPath( path );
	}


	public void setPath( a_2 path ) {
		this.path = path;
	}


	public void reset() {

	}


	@Override
	protected void advance( float speed ) {
		float shade		= computeShade( elapsed );
		object3d.a( (int) shade );

		if ( path != null ) {
			float easing		= computeEase( elapsed );
			b.b.a_2 path_point	= path.a( easing );
			object3d.b();
			object3d.a( path_point.a, path_point.b, path_point.c );
		}
	}

	protected float computeShade( float time ) {
		// The shade ranges from 0 to 70 and is truncated to int; at time 0.1, cos(3.29) ≈ −0.988
		// gives about 0.4, so 0.
		return (float) ( Math.cos( 1.4 * time + 3.15 ) * 35 + 35 );
	}

	protected float computeEase( float time ) {
		// The period is about 62.8 time units, eight times slower than PathAnimation's ease.
		return (float) ( Math.cos( 0.1 * time ) * 0.5 + 0.5 );
	}

}
