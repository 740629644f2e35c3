/*
 * Wraps a connection as a Comparable key; compareTo only casts and dereferences its argument, so a
 * non-SessionKey throws ClassCastException and null throws NullPointerException.
 */
package unnamed;

public final class SessionKey implements Comparable {
    public final anet.channel.b.a connection;

    public SessionKey(anet.channel.b.a connection) {
        this.connection = connection;
    }

    // all keys order equally
    @Override
    public final int compareTo(Object obj) {
        ((SessionKey) obj).getClass();
        return 0;
    }
}
