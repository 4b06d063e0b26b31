/*
 * Replacement for the image-loading library's disk-cache strategy (stubs/): no disk cache is kept.
 */
package com.a.a.d.b;

public enum b_2 {
	ALL, NONE
}
