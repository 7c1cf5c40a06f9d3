/*
 * Names two tint choices: red and green.
 */
package com.valdenor.tapleavesfree;

public enum ColorTint {
	RED,
	GREEN
}
