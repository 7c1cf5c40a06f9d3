/*
 * This state machine flies a butterfly away from its leaf and back. STAY lasts until startFlyAway
 * builds flyAwayPath from the quad plus an offset. FLYING_AWAY ends in REST once the ease reaches
 * 0.9. REST switches to FLYING_BACK after 5000 ms. FLYING_BACK returns to STAY on landing and
 * attaches the butterfly to the leaf. Every frame both side butts are swung in opposite
 * directions. The start methods and advance share the instance monitor, so a state switch from
 * another thread does not interleave with a frame.
 */
package com.valdenor.tapleavesfree.animation;

import b.a.a_2;
import b.a.b_2;
import com.a.a.an;
import com.a.a.ay;
import com.valdenor.tapleavesfree.scene.ButtScene;
import com.valdenor.tapleavesfree.util.MatrixUtils;

public class LeafFlyAnimation extends Animation {

	protected ButtScene butterfly;
	protected an leaf;

	protected a_2 flyAwayPath	= new a_2();
	protected a_2 flyBackPath	= new a_2();
	protected b_2 quad, target;

	protected volatile float flightTime;
	protected volatile float restDuration;
	protected volatile float flyDuration;

	protected float tilt;
	protected float scale;

	protected volatile float landingHeight;

	/**
	 * This field shadows the update parameter: computeWobble reads it. The start methods set it to
	 * restDuration or flyDuration, so the butterfly wobbles slower at rest (1.3) than in flight
	 * (15).
	 */
	protected volatile float speed;
	protected long restStart;

	protected ay axis	= new ay( 0, 0, 1 );

	protected volatile LeafState state;

	protected Object lock = new Object();

	/**
	 * The butterfly starts in STAY with rest speed, so it wobbles in place until startFlyAway is
	 * called.
	 */
	public LeafFlyAnimation( ButtScene butterfly, an leaf ) {
		super(butterfly);
		this.butterfly = butterfly;
		this.leaf = leaf;

		flightTime		= 0.0f;
		restDuration	= 1.3f;
		flyDuration		= 15.0f;

		tilt			= 0.0f;
		scale			= 1.0f;

		landingHeight	= 0.0f;
		speed			= restDuration;

		state			= LeafState.STAY;
	}

	/**
	 * This must be called before startFlyAway, which reads quad's four corners; target is passed
	 * to flyBackPath.a.
	 */
	public void setQuad(b_2 quad, b_2 target) {
		this.quad	= quad;
		this.target	= target;

		flyBackPath.a( target );
	}

	public void setTilt( float degs, float scale ) {
		tilt		= degs;
		this.scale	= scale;
	}

	/**
	 * The offset is added to each of quad's four corners a to d. flyAwayPath.a() is called with no
	 * arguments before the new points are passed.
	 */
	synchronized public void startFlyAway( float offsetX, float offsetY, float offsetZ ) {
		flightTime = 0;
		speed =  flyDuration;
		state =  LeafState.FLYING_AWAY;
		flyAwayPath.a();
		flyAwayPath.a(
				new b.b.a_2( quad.a.a + offsetX, quad.a.b + offsetY, quad.a.c + offsetZ ),
				new b.b.a_2( quad.b.a + offsetX, quad.b.b + offsetY, quad.b.c + offsetZ ),
				new b.b.a_2( quad.c.a + offsetX, quad.c.b + offsetY, quad.c.c + offsetZ ),
				new b.b.a_2( quad.d.a + offsetX, quad.d.b + offsetY, quad.d.c + offsetZ )
		);
	}

	/**
	 * The new values reach speed only on the next startFlyAway, startFlyBack, startRest or
	 * startStay call.
	 */
	public void setDurations( float restDur, float flightDur ) {
		restDuration	= restDur;
		flyDuration		= flightDur;
	}

	/**
	 * Flies the butterfly back to the calculated position
	 */
	synchronized public void startFlyBack() {
		flightTime	= 0;
		speed		= flyDuration;
		state		= LeafState.FLYING_BACK;
		butterfly.v();
		// tilt is stored in degrees and converted to radians here.
		butterfly.c( (float) Math.toRadians(tilt) );
		butterfly.d( scale );
	}

	@Override synchronized protected void advance( float speed ) {
		float swing;	// Use this for oscillation (wobble) calculation

		an[] butts = butterfly.getSideButts();

		// The swing is 0 to 80 degrees; at rest speed 1.3 and elapsed 1, 80·sin(1.3) ≈ 77.1.
		// getSideButts must return at least two elements.
		swing = computeWobble( elapsed );
		butts[0].v();
		butts[0].b( (float) Math.toRadians( -swing ) );
		butts[1].v();
		butts[1].b( (float) Math.toRadians( swing ) );

		// flightTime grows by 0.1 per frame whatever the update speed, and each start method
		// resets it to 0.
		flightTime += 0.1f;
		if( flightTime >= Float.MAX_VALUE ) flightTime = 0f;

		b.b.a_2 position;
		float ease;

		switch( state ) {
			case FLYING_AWAY:
				ease = computeEase( flightTime );

				// The ease starts at about 0.001 (sin(-1.5) ≈ -0.997) and reaches 0.9 when 0.3t −
				// 1.5 ≈ 0.927, that is at flightTime ≈ 8.1, about 81 frames after startFlyAway.
				if( ease >= 0.9f ) {
					startRest();
				} else {
					position = flyAwayPath.a( ease );
					butterfly.b();
					butterfly.a( position.a, position.b, position.c );
				}
				break;
			case FLYING_BACK:
				ease = computeEase( flightTime );

				position = flyBackPath.a( ease );

				butterfly.b();
				butterfly.a( position.a, position.b, position.c );

				// Landing happens only after the butterfly reaches landingHeight and the flap check
				// does not give -100; otherwise the butterfly keeps following the return path.
				if( position.c >= landingHeight ) {
					if( butterfly.getFlapButts()[ 0 ].b( axis, 3.0f ) != -100 ) {
						startStay();
						// The butterfly is attached to the leaf only if it is not already attached,
						// so repeated landings do not attach it twice.
						if( !leaf.a( butterfly ) ) {
							MatrixUtils.attachTo( leaf, butterfly );
							leaf.c( butterfly );
						}
					}
				}
				break;
			case REST:
				// The rest always lasts 5000 ms; restDuration only sets the wobble speed.
				if(System.currentTimeMillis( ) > restStart + 5000) {
					startFlyBack( );
				}
				break;
			default:
				break;
		}

	}

	/**
	 * Lets the butterfly rest before it flies back.
	 */
	synchronized public void startRest() {
		restStart	= System.currentTimeMillis();
		flightTime	= 0f;
		speed		= restDuration;
		state		= LeafState.REST;
	}

	public void setLandingHeight( float height ) {
		landingHeight = height;
	}
	

	protected float computeWobble( float time ) {
		return (float) Math.abs( 80 * Math.sin( ( speed ) * time ) );
	}

	synchronized public void startStay() {
		flightTime	= 0f;
		speed		= restDuration;
		state		= LeafState.STAY;
	}
	
	protected float computeEase( float time ) {
		return (float) ( Math.sin( 0.3 * time - 1.5 ) * 0.5 + 0.5 );
	}

	public a_2 getFlyAwayPath() {
		return flyAwayPath;
	}
}
