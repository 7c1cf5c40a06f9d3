/*
 * Base for frame-driven animations of a non-null an object. update adds 0.1 × speed to elapsed,
 * runs the subclass advance hook, then copies elapsed into frameStart, so during advance
 * frameStart still holds the previous frame's time.
 */
package com.valdenor.tapleavesfree.animation;

import com.a.a.an;

public abstract class Animation extends AnimatorBase {

	protected float elapsed		= 0.1f;
	protected float frameStart	= elapsed;

	protected an object3d;

	protected boolean looping;
	
	public Animation( an object3d ) {
		setObject3D( object3d );
	}

	public an getObject3D() { return object3d; }

	
	/* Public API */
	public void update( float speed ) {
		advanceTime(speed);
		advance(speed);
		resetFrame();
	}
	
	public void setLooping( boolean looping ) {
		this.looping = looping;
	}

	public void setObject3D( an object3d ) {
		if (object3d == null) throw new NullPointerException("Object3D cannot be null in animation");
		setName( object3d.n() );
		this.object3d = object3d;
	}

	// Remembers the time of the frame that was just animated
	protected void resetFrame() {
		frameStart = elapsed;
	}
	
	protected void advanceTime(float speed) {
		// At speed 1 elapsed grows by 0.1 per update; at speed 2 it grows by 0.2.
		this.elapsed += 0.1f * speed;
		if(this.elapsed >= Float.MAX_VALUE) this.elapsed = 0;
	}
}
