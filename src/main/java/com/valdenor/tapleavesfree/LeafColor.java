/*
 * Five single leaf colours plus MIX, six values in all.
 */
package com.valdenor.tapleavesfree;

public enum LeafColor {
	ORANGE,
	BLUE,
	GREEN,
	WHITE,
	PINK,
	MIX;
}
