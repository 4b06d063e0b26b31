/*
 * Replacement for the image-loading library's bitmap pool (stubs/): it keeps no bitmaps for
 * reuse, so a released bitmap is recycled (see e_2.a(target)).
 */
package com.a.a.d.b.a;

public class c {
}
