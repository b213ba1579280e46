/*
 * Sends each request as a JSON POST on a worker thread and delivers the outcome on the main
 * thread. post builds the URL and body and reads the auth token on the caller's thread. The worker
 * runs exchange, which returns the body and leaves the HTTP status in a one-element array. Back on
 * the main thread the answer is logged, and then an IO failure goes straight to onError or deliver
 * unpacks the envelope. Posts run in parallel on the pool, so their callbacks can arrive in any
 * order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP client: POSTs a JSON object to the server (AppConfig) with the apiAuth header, off the
 * main thread, and reads the envelope {code, msg, data}. Callbacks run on the main thread; each
 * request and answer is written to the request log (HttpLogManager) as a row that ends its line.
 */
public class ApiClient {
    private static final ApiClient instance = new ApiClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();

    public static ApiClient get() {
        return instance;
    }

    public <T> void post(String path, Map<String, Object> params, Type dataType, ApiCallback<T> callback) {
        String base = AppConfig.get().getServerUrl();
        // Keeps a single slash when both sides supply one: "a/" + "/bill/list" gives
        // "a/bill/list"; otherwise the two are joined as they are.
        String url = base.endsWith("/") && path.startsWith("/") ? base + path.substring(1) : base + path;
        // A null params map is sent as {} rather than as the JSON null.
        String body = gson.toJson(params == null ? new HashMap<String, Object>() : params);
        String apiAuth = PreferenceStore.get().getS(PrefKeys.apiAuth);
        HttpLogManager.get().add("请求 " + url + " " + body + "\n");
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // A mutable cell the worker can write; it stays 0 when the connection fails before a
            // status is read.
            int[] status = {0};
            String answer;
            Throwable error = null;
            try {
                answer = exchange(url, body, apiAuth, status);
            } catch (IOException e) {
                error = e;
                answer = String.valueOf(e);
            }
            String finalAnswer = answer;
            Throwable finalError = error;
            main.post(() -> {
                HttpLogManager.get().add("应答 " + url + " " + status[0] + " " + finalAnswer + "\n");
                if (finalError != null) {
                    callback.onError(status[0], finalError, "-1", "网络连接失败");
                } else {
                    deliver(status[0], finalAnswer, dataType, callback);
                }
            });
        });
    }

    /** One POST; the HTTP status goes to status[0], the answer's body is returned. */
    private static String exchange(String url, String body, String apiAuth, int[] status) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        conn.setRequestProperty("apiAuth", apiAuth);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The status is stored before the body is read, so a failure while reading still reports
        // the status.
        status[0] = conn.getResponseCode();
        // Status 400 and up reads the error stream, which can be null; the resulting empty answer
        // then fails in deliver as a parse error.
        InputStream in = status[0] < 400 ? conn.getInputStream() : conn.getErrorStream();
        String answer = in == null ? "" : read(in);
        conn.disconnect();
        return answer;
    }

    private <T> void deliver(int status, String answer, Type dataType, ApiCallback<T> callback) {
        int code;
        String msg;
        T data;
        try {
            // Text that is not a JSON object, a missing or non-numeric code, or data that does not
            // fit dataType throws here and is reported with code "-1".
            JsonObject envelope = JsonParser.parseString(answer).getAsJsonObject();
            code = envelope.get("code").getAsInt();
            msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
            JsonElement dataJson = envelope.get("data");
            data = code == 1 && dataJson != null ? gson.fromJson(dataJson, dataType) : null;
        } catch (RuntimeException e) {
            callback.onError(status, e, "-1", "数据解析失败");
            return;
        }
        // Any code other than 1 goes to onError with the code as text and msg, which is empty when
        // absent; the HTTP status is passed on but not checked.
        if (code == 1) {
            callback.onSuccess(data);
        } else {
            callback.onError(status, null, String.valueOf(code), msg);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toString("UTF-8");
    }
}
