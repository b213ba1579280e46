package com.bellanex.ayun.livingclock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * What Aria needs from the host to download under Robolectric (a test arrangement, not app code):
 * - the permissions Aria checks before it starts a task (a user grants them on a device);
 * - free space: Robolectric's StatFs reports none until told, and Aria checks it;
 * - Android's header map: Android's HttpURLConnection.getHeaderFields() finds a header in any
 *   case, the JVM's does not, and the JDK's HttpServer sends "Content-length"; Aria reads
 *   get("Content-Length"), takes the file for length -1 and drops it. http connections get a
 *   case-insensitive map; every other call goes to the JVM's connection unchanged.
 * The server must answer Range requests (206) as file servers do: on a plain 200 Aria reports the
 * file complete before its last buffer is written, finds it short and deletes it.
 */
public final class AriaHost {
    private static boolean installed;

    public static void prepare() {
        shadowOf(App.get()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        installHeaderMap();
    }

    private static synchronized void installHeaderMap() {
        if (installed) return;
        installed = true;
        try {
            // made before the factory is set, so it keeps the JVM's own http handler
            URL jvmHttp = new URL("http://127.0.0.1/");
            URL.setURLStreamHandlerFactory(p -> "http".equals(p) ? new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return new Conn((HttpURLConnection) new URL(jvmHttp, u.toString()).openConnection());
                }
            } : null);
        } catch (IOException | Error alreadySet) {
            // the factory is JVM-wide: set once, by the first sandbox that asked
        }
    }

    private static final class Conn extends HttpURLConnection {
        private final HttpURLConnection d;

        Conn(HttpURLConnection d) {
            super(d.getURL());
            this.d = d;
        }

        @Override public Map<String, List<String>> getHeaderFields() {
            Map<String, List<String>> m = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
            m.putAll(d.getHeaderFields());
            return Collections.unmodifiableMap(m);
        }

        @Override public void connect() throws IOException { d.connect(); }
        @Override public void disconnect() { d.disconnect(); }
        @Override public boolean usingProxy() { return d.usingProxy(); }
        @Override public InputStream getInputStream() throws IOException { return d.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return d.getOutputStream(); }
        @Override public InputStream getErrorStream() { return d.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return d.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return d.getResponseMessage(); }
        @Override public String getHeaderField(String name) { return d.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return d.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return d.getHeaderFieldKey(n); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { d.setRequestMethod(method); }
        @Override public String getRequestMethod() { return d.getRequestMethod(); }
        @Override public void setRequestProperty(String k, String v) { d.setRequestProperty(k, v); }
        @Override public void addRequestProperty(String k, String v) { d.addRequestProperty(k, v); }
        @Override public String getRequestProperty(String k) { return d.getRequestProperty(k); }
        @Override public Map<String, List<String>> getRequestProperties() { return d.getRequestProperties(); }
        @Override public void setConnectTimeout(int t) { d.setConnectTimeout(t); }
        @Override public int getConnectTimeout() { return d.getConnectTimeout(); }
        @Override public void setReadTimeout(int t) { d.setReadTimeout(t); }
        @Override public int getReadTimeout() { return d.getReadTimeout(); }
        @Override public void setDoInput(boolean b) { d.setDoInput(b); }
        @Override public boolean getDoInput() { return d.getDoInput(); }
        @Override public void setDoOutput(boolean b) { d.setDoOutput(b); }
        @Override public boolean getDoOutput() { return d.getDoOutput(); }
        @Override public void setUseCaches(boolean b) { d.setUseCaches(b); }
        @Override public boolean getUseCaches() { return d.getUseCaches(); }
        @Override public void setInstanceFollowRedirects(boolean b) { d.setInstanceFollowRedirects(b); }
        @Override public boolean getInstanceFollowRedirects() { return d.getInstanceFollowRedirects(); }
        @Override public void setChunkedStreamingMode(int n) { d.setChunkedStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(int n) { d.setFixedLengthStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(long n) { d.setFixedLengthStreamingMode(n); }
        @Override public URL getURL() { return d.getURL(); }
    }
}
