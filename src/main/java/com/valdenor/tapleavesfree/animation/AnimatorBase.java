package com.valdenor.tapleavesfree.animation;

abstract public class AnimatorBase {

	/**
	 * Set from the object's name whenever an Animation is given its object.
	 */
	private String name;
	
	public void setName( String _name ) {
		name = _name;
	}
	
	/**
	 * Called in the update method every frame. Override this method to animate.
	 */
	protected void advance( float speed ) { }
}
