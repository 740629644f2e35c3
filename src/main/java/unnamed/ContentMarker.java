/*
 * Marker interface that adds no members to MenuItemSelectListener.
 */
package unnamed;

public interface ContentMarker extends MenuItemSelectListener {
}
