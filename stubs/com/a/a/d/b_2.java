/*
 * Replacement for the image-loading library's encoder (stubs/), which writes data to the disk
 * cache; no disk cache is kept.
 */
package com.a.a.d;

public interface b_2 {
}
