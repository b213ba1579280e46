package unnamed;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.HttpRequestLog;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.HttpRequestLogDao;

import java.util.List;

/**
 * The HTTP request log (table HTTP_REQUEST_LOG): the HTTP client adds one row per request and per
 * answer; LogActivity shows them. Rows are stored as given (LogActivity joins them with no separator).
 */
public class HttpLogManager {
    private static final HttpLogManager instance = new HttpLogManager();

    public static HttpLogManager get() {
        return instance;
    }

    private HttpRequestLogDao dao() {
        return App.get().getDaoSession().getHttpRequestLogDao();
    }

    public void add(String msg) {
        dao().insert(new HttpRequestLog(null, msg));
    }

    /** All rows, oldest first. */
    public List<HttpRequestLog> queryList() {
        return dao().queryBuilder().orderAsc(HttpRequestLogDao.Properties.ID).list();
    }
}
