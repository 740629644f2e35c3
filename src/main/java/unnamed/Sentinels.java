/*
 * Thirteen fixed instances with no state, so two references match only when they are the same
 * object; callers tell them apart by == alone.
 */
package unnamed;

/**
 * Distinct marker instances compared by identity.
 */
public final class Sentinels {

    /**
     * The public constructor can make further instances, each unequal to all thirteen fields since
     * equals is not overridden.
     */
    public Sentinels() {}

    public static final Sentinels alpha = new Sentinels();

    public static final Sentinels beta = new Sentinels();

    public static final Sentinels gamma = new Sentinels();

    public static final Sentinels delta = new Sentinels();

    public static final Sentinels epsilon = new Sentinels();

    public static final Sentinels zeta = new Sentinels();

    public static final Sentinels eta = new Sentinels();

    public static final Sentinels theta = new Sentinels();

    public static final Sentinels iota = new Sentinels();

    public static final Sentinels kappa = new Sentinels();

    public static final Sentinels lambdaMarker = new Sentinels();

    public static final Sentinels mu = new Sentinels();

    public static final Sentinels nu = new Sentinels();
}
