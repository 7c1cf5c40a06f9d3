/*
 * Names three seasons: spring, autumn and winter.
 */
package com.valdenor.tapleavesfree;

public enum Season {
	SPRING,
	AUTUMN,
	WINTER
}
