/*
 * Gives the same weight as LeafSwayA, radians of 3 + 3·sin θ, from 0 to 6 degrees. θ = 3π/2 gives
 * 0.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.WobbleAnimation;

class LeafSwayB extends WobbleAnimation {
	
	final LeafScene leafScene;
	
	LeafSwayB(LeafScene myScene, an mesh) {
		super(mesh);
		
		leafScene = myScene;
	}
	
	@Override 
	protected float computeWeight(float theta) {
		return (float)Math.toRadians(3 + (3*Math.sin(theta)));
	}
}
