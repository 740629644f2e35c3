/*
 * Interface that joins tr0 and gq into one type and declares no members of its own.
 */
package unnamed;

public interface CollectionType extends tr0, gq {}
