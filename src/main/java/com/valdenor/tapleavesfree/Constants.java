/*
 * Empty class; it declares no constants or members.
 */
package com.valdenor.tapleavesfree;

public class Constants {
}
