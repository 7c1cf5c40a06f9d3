/*
 * Creates two ray nodes, passes each to scene.b, and records each node in rayNodes and its pulse
 * effect in rayAnimators. detach removes the effects from a given list, passes each node to
 * scene.a and empties both lists. The effects are only collected here, and getRayAnimators returns
 * that live list.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.a.a.av;
import com.a.a.aw;
import com.a.a.bi;

import geometry.path.BezierPath;
import geometry.vector.Vector3;

import java.util.Vector;

public class RayScene extends Scene {
	protected Vector rayAnimators = new Vector();
	protected Vector rayNodes = new Vector();
	
	public RayScene() {
		super();
		
		setName("ray_scene");
	}
	
	
	public Vector getRayAnimators() {
		return rayAnimators;
	}
	
	public void addRays(bi scene, boolean reverse) {
		
		float faceLen = 6f;
		
		// The first ray's effect receives this null route, and only the second ray gets a path.
		BezierPath route = null;
		
		// Both rays are passed to group.c, and the end of the method positions group. group itself
		// is never passed to scene.b.
		an group = new an(0);
		
		RayPulseLeft leftRay;
		RayPulseRight rightRay;
		
		
		int color = 255;
		float zAdjust = 0;
		
		an sceneObject = av.a(1, faceLen);
        sceneObject.a(0.0f, 0.0f, zAdjust);
        sceneObject.a("ray");
        sceneObject.a(100);
        sceneObject.d(1);
        sceneObject.c(1);
        sceneObject.a(new aw(color, color, 180));
        sceneObject.b("ray1");
        sceneObject.j();
        
        leftRay = new RayPulseLeft(this, sceneObject, route);
        
        group.c(sceneObject);
        scene.b(sceneObject);
        rayNodes.add(sceneObject);
        rayAnimators.add(leftRay);
	
		sceneObject = av.a(1, faceLen);
        sceneObject.a(1.0f, 1.0f, zAdjust);
        sceneObject.a("ray");
        sceneObject.a(100);
        sceneObject.d(1);
        sceneObject.c(1);
        sceneObject.a(new aw(color, color, 180));
        sceneObject.b("ray2");
        sceneObject.j();
        
        //diagonal path
        route = new BezierPath();
        // This is a straight diagonal from (1, 1, 0) to (-1, -1, 0), with both inner control
        // points on the same line.
        route.setControlPoints(new Vector3(1,1,0), new Vector3(.5f,.5f,0), new Vector3(-.5f, -.5f, 0), new Vector3(-1,-1,0) );
        rightRay = new RayPulseRight(this, sceneObject, route);
       
        group.c(sceneObject);
        scene.b(sceneObject);
        rayNodes.add(sceneObject);
        rayAnimators.add(rightRay); 
        
        
        //reverse
        if(reverse) {
        	group.c((float)Math.toRadians(90));
        	group.a(-2,-4,-46);
        } else {
        	group.a(2,-3,-46);
        }

	}
	
	@Override
	public void detach(Vector effects, bi scene, ObjectPool pool) {
		// The removal reads the tracked lists, so it must run before clearScene empties them.
		effects.removeAll(rayAnimators);
		for(an itNode : (Vector<an>) rayNodes) {
			scene.a(itNode);
		}
		
		clearScene();
	}
	
	@Override
	public void clearScene() {
		rayAnimators.clear();
		rayNodes.clear();
	}
}
