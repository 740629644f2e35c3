package unnamed;

/**
 * Base of the holders that create a backend service lazily on first use.
 */
public abstract class ServiceHolderBase {
}
