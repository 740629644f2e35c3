/*
 * Empty implementation of MarkerInterface with no fields or methods.
 */
package unnamed;

public final class EmptyMarkerImpl implements MarkerInterface {}
