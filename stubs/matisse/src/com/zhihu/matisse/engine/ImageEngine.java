/* Stand-in for Matisse's ImageEngine (see Matisse.java): the system picker draws its own thumbnails. */
package com.zhihu.matisse.engine;

/**
 * Empty, unlike the library's interface of image loading methods.
 */
public interface ImageEngine {
}
