/*
 * Lets code in this package use the utilities ToastUtils by its short name.
 */
package unnamed

typealias ToastUtils = com.quadavel.driver.utilities.ToastUtils
