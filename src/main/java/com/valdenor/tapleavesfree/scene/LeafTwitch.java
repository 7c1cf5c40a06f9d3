/*
 * Gives the weight as radians of 1 + cos θ, which lies between 0 and 2 degrees. θ = 0 gives 2
 * degrees, about 0.0349.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.WobbleAnimation;

class LeafTwitch extends WobbleAnimation {
	
	final LeafScene leafScene;
	
	LeafTwitch(LeafScene myScene, an mesh) {
		super(mesh);
		
		leafScene = myScene;
	}
	
	@Override
	protected float computeWeight(float theta) {
		return (float)Math.toRadians(1 + (1 * Math.cos(theta)));
	}
}
