/*
 * Names four parts of the day, morning through night.
 */
package com.valdenor.tapleavesfree;

public enum DayPeriod {
	MORNING,
	NOON,
	EVENING,
	NIGHT;
}
