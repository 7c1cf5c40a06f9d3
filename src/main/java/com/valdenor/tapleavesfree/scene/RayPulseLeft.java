/*
 * Hands the mesh and route to PathColorAnimation and gives the shade as 40 + 30·sin(x + 3.15),
 * which stays within 10 to 70. x = 0 gives about 39.75.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.PathColorAnimation;

import geometry.path.BezierPath;

class RayPulseLeft extends PathColorAnimation {
	
	final RayScene scene;
	
	RayPulseLeft(RayScene myScene, an mesh, BezierPath route) {
		super(mesh, route);
		
		scene = myScene;
	}
	
	@Override
	protected float computeShade(float x) {
		return (float)(40 + (30 * Math.sin(x + 3.15)));
	}
	
}
