/*
 * A final subclass of BaseContainer that declares nothing of its own.
 */
package unnamed;

public final class BaseHolder extends BaseContainer {
}
