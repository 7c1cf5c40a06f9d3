/*
 * Phases of LeafFlyAnimation's cycle; its start methods set each one.
 */
package com.valdenor.tapleavesfree.animation;

enum LeafState {
	FLYING_AWAY,
	FLYING_BACK,
	REST,
	STAY;

}
