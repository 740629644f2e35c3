/* Stand-in for Matisse's Filter (see Matisse.java): the system picker applies no filter of the app's. */
package com.zhihu.matisse.filter;

/**
 * Empty; the library's class declares abstract methods for filtering.
 */
public abstract class Filter {
}
