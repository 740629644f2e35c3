/*
 * Keeps the three limits in final fields set once by the constructor. The class and its
 * constructor are package-private, so only code in this package builds it.
 */
package com.quadavel.driver.ui.adapter;

import com.zhihu.matisse.filter.Filter;

/**
 * The picker's limits for GIFs: at least minWidth x minHeight pixels and at most maxSize bytes.
 */
class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }
}
