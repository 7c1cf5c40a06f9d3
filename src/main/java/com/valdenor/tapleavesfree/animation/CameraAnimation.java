package com.valdenor.tapleavesfree.animation;

import com.a.a.an;
import com.valdenor.tapleavesfree.util.MathUtils;

public class CameraAnimation extends Animation {

	protected long   lastShake;
	protected int     interval;
	protected short   threshold;
	private float     sway;
	private volatile  boolean  reverse;
	private final int initialInterval = 500;

	public CameraAnimation( an object3d ) {
		super( object3d );
		// The first shake waits a random time of up to 30 seconds; later waits are up to
		// initialInterval milliseconds.
		setInterval( MathUtils.randomInt( 30000 ) );
		int x	= MathUtils.randomInt( 50 ) - 25;
		int y	= MathUtils.randomInt( 60 ) - 30;

		/* Create a semi-random flake translation */
		object3d.b();
		object3d.a( x, y, -60f );

		lastShake	= System.currentTimeMillis();
		threshold	= -10;
		sway		= 0.3f;
		setReverse( false );
	}

	public void setInterval( int interval ) {
		this.interval = interval;
	}

	public void setReverse( boolean yes ) {
		reverse = yes;
	}

	@Override
		protected void advance( float speed ) {
			// Nothing moves until interval ms have passed since the last shake.
			if ( System.currentTimeMillis() >= lastShake + interval ) {
				if ( reverse ) { object3d.a( 0f, (float) ( 0.5 * Math.sin( elapsed ) ), sway );
				} else { object3d.a( (float) ( 0.5f * Math.sin( elapsed ) ), 0f, sway ); }
				object3d.c( (float) ( 0.02 * Math.sin( elapsed ) ) );
				float depth = object3d.t().d;

				if ( depth > threshold ) {
					// For depth between threshold (-10) and 0 this maps to 100 down to 0;
					// positive values map below 0 and are clamped to 0.
					int opacity	= (int) MathUtils.map( depth, 0f, threshold, 0f, 100 );
					opacity		= opacity < 0 ? 0 : opacity;

					object3d.a( opacity );
				}

				// Above 5 the flake jumps to a new random position and angle, resets elapsed to 0
				// and starts a shorter wait.
				if ( depth > 5f ) {
					object3d.a( 100 );

					int x = MathUtils.randomInt( 50 ) - 25;
					int y = MathUtils.randomInt( 60 ) - 30;
					object3d.b();
					object3d.a( x, y, -60f );

					/* Create a semi-random flake rotation */
					object3d.c( (float) Math.toRadians( MathUtils.randomInt( 20 ) ) );

					setInterval( MathUtils.randomInt( initialInterval ) );
					lastShake = System.currentTimeMillis();
					elapsed = 0f;
				}
			}
		}
	
	public void setSway(float sway) {
		// For example, a value of 30 gives a sway of 0.3, the same as the default.
		this.sway = sway / 100f;
	}
}
