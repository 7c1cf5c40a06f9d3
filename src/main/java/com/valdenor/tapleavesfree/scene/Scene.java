package com.valdenor.tapleavesfree.scene;

import com.a.a.bi;

import java.util.Vector;

/**
 * Base class for added geometry scenes: a named scene that can be detached
 * from the world and cleared.
 * 
 */
public abstract class Scene {
	
	protected String sceneName;
	
	public void setName(String name) {this.sceneName = name;	}
	/**
	 * Must remove this scene's nodes and animators from the world and effect list, then clear its
	 * own lists.
	 */
	public abstract void detach(Vector sceneEffects, bi scene, ObjectPool lightPool);
	public abstract void clearScene();
	
	public String getName() { return sceneName;	}
}
