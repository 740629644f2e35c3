/*
 * Serializable cache record holding a lookup key, the cached data, response headers, a local
 * expiry time and a stale flag. toString lists every field except stale.
 */
package unnamed;

import java.io.Serializable;

public class CacheEntity implements Serializable {
    private static final long serialVersionUID = -4337711009801627866L;
    public long localExpire;
    public Object data;
    public String key;
    public HttpHeaders responseHeaders;
    public boolean stale;

    @Override  // java.lang.Object
    public final String toString() {
        return "CacheEntity{key=\'" + this.key + '\'' + ", responseHeaders=" + this.responseHeaders + ", data=" + this.data + ", localExpire=" + this.localExpire + '}';
    }
}
