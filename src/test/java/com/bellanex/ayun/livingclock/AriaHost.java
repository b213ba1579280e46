package com.bellanex.ayun.livingclock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test arrangement for Aria under Robolectric: the permissions it checks; free space (Robolectric's
 * StatFs has none); and, in the test that called prepare(), Android's case-blind header map on http
 * connections (Aria reads get("Content-Length"); the JVM's map keeps the JDK server's
 * "Content-length", so Aria takes the length for -1 and drops the file). The server must answer
 * Range requests (206): on a plain 200 Aria reports completion before the last buffer is written,
 * finds the file short and deletes it.
 */
public final class AriaHost {
    private static volatile App preparedFor;
    private static boolean installed;

    public static synchronized void prepare() {
        shadowOf(App.get()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        preparedFor = App.get();
        if (installed) return;
        installed = true;
        try {
            URL jvmHttp = new URL("http://127.0.0.1/"); // keeps the JVM's own http handler
            URL.setURLStreamHandlerFactory(p -> "http".equals(p) ? new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return openConnection(u, null);
                }

                @Override
                protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
                    URL jvm = new URL(jvmHttp, u.toString());
                    HttpURLConnection c = (HttpURLConnection) (proxy == null ? jvm.openConnection() : jvm.openConnection(proxy));
                    return preparedFor == App.get() ? new Conn(c) : c;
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
        @Override public void setRequestMethod(String method) throws ProtocolException { d.setRequestMethod(method); }
        @Override public void setRequestProperty(String k, String v) { d.setRequestProperty(k, v); }
        @Override public String getRequestProperty(String k) { return d.getRequestProperty(k); }
        @Override public void setConnectTimeout(int t) { d.setConnectTimeout(t); }
        @Override public void setReadTimeout(int t) { d.setReadTimeout(t); }
        @Override public void setDoInput(boolean b) { d.setDoInput(b); }
        @Override public void setDoOutput(boolean b) { d.setDoOutput(b); }
        @Override public void setUseCaches(boolean b) { d.setUseCaches(b); }
        @Override public void setInstanceFollowRedirects(boolean b) { d.setInstanceFollowRedirects(b); }
        @Override public void setChunkedStreamingMode(int n) { d.setChunkedStreamingMode(n); }
    }
}
