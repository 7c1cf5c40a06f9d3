/*
 * Gives the weight as radians of 3 + 3·sin θ, which lies between 0 and 6 degrees. θ = π/2 gives 6
 * degrees, about 0.1047.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.WobbleAnimation;

class LeafSwayA extends WobbleAnimation {
	
	final LeafScene leafScene;
	
	LeafSwayA(LeafScene myScene, an mesh) {
		super(mesh);
		
		leafScene = myScene;
	}
	
	@Override
	protected float computeWeight(float theta) {
		return (float)Math.toRadians(3 + (3*Math.sin(theta)));
	}
}
