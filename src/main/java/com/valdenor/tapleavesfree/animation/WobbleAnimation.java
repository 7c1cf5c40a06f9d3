/*
 * Each frame phase grows by 0.6 × speed, and a decaying angle of −15·sin²(phase)/phase degrees is
 * computed. The previous angle is passed negated to object3d.b, then the new one. object3d.c gets
 * the weight at frameStart, negated, and then the weight at elapsed.
 */
package com.valdenor.tapleavesfree.animation;

import com.a.a.an;

public class WobbleAnimation extends Animation {

	protected float phase;
	protected float lastPhase;

	protected boolean mirrored;
	
	
	public WobbleAnimation( an object3d ) {
		super( object3d );
		reset();
	}

	public void setMirrored( boolean mirrored ) {
		this.mirrored = mirrored;
	}
	
	public void reset() {
		setMirrored( false );
		// Phase starts at 0.1 and wraps back to 0.1, never 0, because the angle formula divides by
		// it.
		phase		= 0.1f;
		lastPhase	= phase;
	}
	
	
	@Override
	protected void advance( float speed ) {
		float previous, current;
		
		phase += 0.6f * speed;
		if(this.phase >= Float.MAX_VALUE) this.phase = 0.1f;
		
		// At phase 0.1 the angle is about −1.5°; at 0.7, sin ≈ 0.644 gives about −8.9°. Dividing
		// by the growing phase shrinks later swings.
		previous	= (float) Math.toRadians( -15 * Math.pow( Math.sin( lastPhase ), 2 ) / lastPhase );
		current	= (float) Math.toRadians( -15 * Math.pow( Math.sin( phase ), 2 ) / phase );
		
		if(mirrored) {
			previous *= -1;
			current *= -1;
		}
		
		object3d.b( -previous );
		object3d.b( current );
		
		lastPhase = phase;
		
		previous	= computeWeight( frameStart );
		current	= computeWeight( elapsed );

		object3d.c( -previous );
		object3d.c( current );
	}

	/**
	 * This is called from outside; it restarts the decaying swing once phase reaches 3.
	 */
	public void wrapPhase() {
		if(this.phase >= 3) this.phase = 0.1f;
	}

	protected float computeWeight( float time ) {
		return 1f;
	}
}
