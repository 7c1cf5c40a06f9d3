/*
 * Hands the mesh and route to PathColorAnimation and gives the shade as 35 + 35·sin(x + 3.15),
 * which stays within 0 to 70. x = 0 gives about 34.71.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.PathColorAnimation;

import geometry.path.BezierPath;

class RayPulseRight extends PathColorAnimation {
	
	final RayScene scene;
	
	RayPulseRight(RayScene myScene, an mesh, BezierPath route) {
		super(mesh, route);
		
		scene = myScene;
	}
	
	@Override
	protected float computeShade(float x) {
		return (float)(35 + (35 * Math.sin(x + 3.15)));
	}
}
