/*
 * Offers two network helpers for the feed fetches: a check that an active network is connected,
 * and a blocking GET that returns the body as text. The GET first swaps the Graph API origin for
 * the one in the system property, if that is set, then re-quotes the URL and reads the whole
 * response under fixed timeouts.
 */
package mms.net.mmnews.mya.database;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class Utils {

    private static final String GRAPH_ORIGIN = "https://graph.facebook.com";
    /**
     * When set, this system property replaces the Graph API origin in every feed URL, so that a
     * run on this machine reaches a local stand-in of the service.
     */
    public static final String GRAPH_ORIGIN_PROPERTY = "mmnews.graph.origin";

    /**
     * True while the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null when no network is active, and that counts as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The body of a GET on url, or null when the request fails or the server answers with an
     * error status.
     */
    public static String getJSONString(String url) {
        String origin = System.getProperty(GRAPH_ORIGIN_PROPERTY);
        // Only URLs that start with the Graph origin are rewritten; the path and query after it
        // are kept, so only the scheme, host and port change.
        if (origin != null && url.startsWith(GRAPH_ORIGIN)) {
            url = origin + url.substring(GRAPH_ORIGIN.length());
        }
        HttpURLConnection connection = null;
        try {
            // The multi-part URI constructor quotes what a URL may not hold raw, such as the '|'
            // of the access token.
            URL u = new URL(url);
            // Passing null drops any fragment; a port of -1 from getPort means the scheme's
            // default and passes through unchanged.
            URI uri = new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), null);
            connection = (HttpURLConnection) uri.toURL().openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 gives null, the same result as a thrown exception, so
            // callers need only one null check.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
