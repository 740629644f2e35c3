/*
 * Builds an SSLSocketFactory and its matching X509TrustManager for TLS connections.
 * createTlsConfig asks loadTrustManagers for managers built from certificate streams, falls back
 * to the platform trust store through defaultTrustManager when that returns null, then initialises
 * a TLS SSLContext with the chosen manager and returns both in a TlsConfig.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TlsUtils {
    public static final TrustAllCertificates trustAllManager = new TrustAllCertificates();
    public static final SharedHelper sharedHelper = new SharedHelper();


    public static TlsConfig createTlsConfig() {
        // An empty array makes loadTrustManagers return null immediately, which selects the
        // default-trust-store branch below.
        InputStream[] certificates = new InputStream[]{};
        TlsConfig config = new TlsConfig();
        try {
            TrustManager[] managers = loadTrustManagers(certificates);

            X509TrustManager manager = null;
            // The first X509TrustManager in the loaded array is used and any later ones are
            // ignored.
            if (managers != null) {
                // init server verifier
                for (TrustManager tm : managers) {
                    if (tm instanceof X509TrustManager) {
                        manager = (X509TrustManager) tm;
                        break;
                    }
                }
            } else {
                // no certificates could be loaded, use the platform's default trust store
                manager = defaultTrustManager();
            }

            SSLContext ctx = SSLContext.getInstance("TLS");
            // Key managers and the random source are passed as null, leaving their choice to the
            // JSSE provider; only the trust side is set here.
            ctx.init(null, new TrustManager[]{manager}, null);
            config.socketFactory = ctx.getSocketFactory();
            config.trustManager = manager;

        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // On these failures the caller receives null instead of a config and must check for
            // it.
            CoroutineErrors.handleException(e);
            return null;
        }

        return config;
    }

    /**
     * A factory initialised with a null KeyStore uses the system default trust store; the first
     * X509TrustManager it offers is returned, and if none exists the method throws.
     */
    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new NoSuchAlgorithmException("No X509TrustManager available");
    }

    public static TrustManager[] loadTrustManagers(InputStream... certificates) {
        // Zero streams yield null rather than an empty array; createTlsConfig relies on that null
        // to choose the default trust store.
        if (certificates.length <= 0) return null;

        try {
            // init server certificates
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            // resolve server certificates
            int index = 0;
            for (InputStream inputStream : certificates) {
                // Aliases come from the stream's position (0, 1, 2 and so on), so they never
                // collide within one call; each stream is closed right after parsing, and a failed
                // close is only printed.
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(inputStream));
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            // Any failure while parsing certificates or building the factory is printed and ends
            // in a null return, which createTlsConfig treats the same as having no certificates.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Holds both results of createTlsConfig; they are assigned together only when the TLS context
     * was built.
     */
    public static class TlsConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }
}
