/*
 * Gives the weight as radians of 2 + 2·sin(θ/2), which lies between 0 and 4 degrees. θ = π gives 4
 * degrees, about 0.0698.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.WobbleAnimation;

class LeafSlowSway extends WobbleAnimation {
	
	final LeafScene leafScene;
	
	LeafSlowSway(LeafScene myScene, an mesh) {
		super(mesh);
		
		leafScene = myScene;
	}
	
	@Override
	protected float computeWeight(float theta) {
		return (float)Math.toRadians(2 + (2*Math.sin(.5 * theta)));
	}
}
