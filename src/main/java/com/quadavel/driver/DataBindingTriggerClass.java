/*
 * An empty class with no fields or methods; unused warnings on it are suppressed.
 */
package com.quadavel.driver;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {

}
