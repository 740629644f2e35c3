/*
 * X509TrustManager whose server check rejects, with CertificateException, a null or empty
 * certificate chain or a null or empty auth type, then hands the chain to the platform's default
 * X509 trust manager. platformTrustManager builds a new TrustManagerFactory with the default
 * algorithm on every call. The factory is initialised with a null KeyStore so it uses the
 * platform's default trust material, and the first X509TrustManager it offers is returned.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificates implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {}

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
            throw new CertificateException("Missing server certificate chain or auth type");
        }
        // Server chains are validated against the platform trust store
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }

    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Factory setup failures are wrapped so that callers see only CertificateException, as
            // the checkServerTrusted signature requires. Finding no X509 manager at all also ends
            // in CertificateException.
            throw new CertificateException(e);
        }
        throw new CertificateException("No platform X509TrustManager");
    }
}
