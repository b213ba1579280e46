package unnamed;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.HttpRequestLog;

import java.util.List;

/**
 * The HTTP request log (HTTP_REQUEST_LOG): ApiClient writes each request and answer, LogActivity
 * reads them.
 */
public class HttpLogManager {
    private static final HttpLogManager instance = new HttpLogManager();

    public static HttpLogManager get() {
        return instance;
    }

    public void add(String msg) {
        App.get().getDaoSession().getHttpRequestLogDao().insert(new HttpRequestLog(null, msg));
    }

    public List<HttpRequestLog> queryList() {
        return App.get().getDaoSession().getHttpRequestLogDao().loadAll();
    }
}
