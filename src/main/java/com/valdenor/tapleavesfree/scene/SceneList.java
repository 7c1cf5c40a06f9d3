package com.valdenor.tapleavesfree.scene;

import java.util.Vector;

/**
 * Added effects scenes list that simply extends vector but allows iteration
 * to find a scene by name.
 * 
 */
@SuppressWarnings("serial")
public class SceneList extends Vector<Scene> {

	public Scene findByName(String name) {
		
		for(Scene iterator: this) {
			// Case-insensitive; returns the first match, or null when no scene has the name.
			if(iterator.getName().equalsIgnoreCase(name)) {
				return iterator;
			}
		}
		
		return null;
	}
	
	@Override
	public void clear() {
		
		// Each scene drops its own references before the list itself is emptied.
		for( Scene iterator: this) {
			iterator.clearScene();
		}
		
		super.clear();
	}
}
