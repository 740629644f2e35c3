/* Stand-in for Matisse's GlideEngine (see Matisse.java). */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Empty; the library's class loads images through Glide.
 */
public class GlideEngine implements ImageEngine {
}
