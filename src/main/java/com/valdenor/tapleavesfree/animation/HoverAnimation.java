/*
 * Each frame this animation places a Firefly with setPosition and passes a pulsing value to its e
 * method. The base point comes from path or from offset. A fast sine bob is added on one axis.
 */
package com.valdenor.tapleavesfree.animation;

import b.a.a_2;
import com.a.a.ay;
import com.valdenor.tapleavesfree.scene.Firefly;

public class HoverAnimation extends Animation {

	protected Firefly	target;
	protected ay			offset;
	protected a_2		path;

	protected volatile boolean reversed;

	protected boolean paused;

	public HoverAnimation( Firefly target, a_2 path ) {
		super( target );
		this.target = target;

		reset();
		setPath( path );
	}

	public void setPath( a_2 path ) {
		if ( path == null ) throw new NullPointerException( "Path cannot be null in animation" );
		this.path = path;
	}

	/**
	 * offset is created by reset, so this works only after reset has run; the constructor calls
	 * reset before it returns.
	 */
	public void setPosition( ay offset ) {
		this.offset.a( offset );
	}

	public void setPaused( boolean paused ) {
		this.paused = paused;
	}

	public void setReversed( boolean reversed ) {
		this.reversed = reversed;
	}

	public void reset() {
		reversed	= false;
		paused		= false;
		offset		= new ay();
	}

	@Override
	protected void advance( float speed ) {
		float easing;
		b.b.a_2 path_point;

		// When paused is set, the point comes from path through computeSway. Otherwise a new point
		// is built from offset's b, c and d fields.
		if ( isPaused() ) {
			easing		= computeSway( elapsed );
			path_point	= path.a( easing );
		} else {
			path_point = new b.b.a_2( offset.b, offset.c, offset.d );
		}

		// The bob goes on the point's b field normally and on its a field when reversed.
		if ( !reversed ) path_point.b += computeBob( elapsed );
		else path_point.a += computeBob( elapsed );

		target.setPosition( path_point.a, path_point.b, path_point.c );
		target.e( computeScale( elapsed ) );
	}

	/**
	 * The value ranges from 0 to 10 with period about 0.785; at time 0.1, cos(0.8) ≈ 0.697 gives
	 * about 8.48.
	 */
	protected float computeScale( float time ) {
		return (float) ( Math.cos( 8 * time ) * 5 + 5 ); // Will scale down to zero..more or less
	}

	public boolean isPaused() {
		return paused;
	}

	protected float computeSway( float time ) {
		return (float) ( Math.sin( 0.5f * time ) * 0.5 + 0.5 );

	}

	/**
	 * The bob stays within ±0.4.
	 */
	protected float computeBob( float time ) {
		return (float) ( Math.sin( 20.0f * time ) * 0.4 );
	}
}
