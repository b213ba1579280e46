package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bellanex.ayun.livingclock.TestServer;
import com.bellanex.ayun.livingclock.mvp.model.UserBaseBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.HttpRequestLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Object[] result = new Object[5];

    @Before
    public void setUp() {
        TestServer.start();
    }

    private <T> void post(String path, Map<String, Object> params, Class<T> type) {
        ApiClient.get().post(path, params, type, new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = "ok";
                result[1] = data;
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                result[0] = "error";
                result[1] = httpStatus;
                result[2] = throwable;
                result[3] = code;
                result[4] = msg;
            }
        });
        TestServer.await(() -> result[0] != null);
    }

    private static Map<String, Object> register(Object birthday, Object gender) {
        Map<String, Object> params = new HashMap<>();
        params.put("birthday", birthday);
        params.put("gender", gender);
        return params;
    }

    @Test
    public void successParsesDataAndLogsRequestAndAnswer() {
        post("user/register", register("1999-01-20", 2), UserBaseBean.class);
        UserBaseBean bean = (UserBaseBean) result[1];
        assertTrue(bean.getUserBaseInfo().toUserBaseInfoBeanString().contains("gender=2,"));
        assertTrue(bean.getApiAuth().length() > 0);
        List<HttpRequestLog> rows = HttpLogManager.get().queryList();
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).getMsg().contains("user/register") && rows.get(0).getMsg().contains("1999-01-20"));
        assertTrue(rows.get(1).getMsg().contains(bean.getApiAuth()));
    }

    @Test
    public void serverRefusalGivesItsCodeAndMessage() {
        post("user/register", register("2000-02-30", 1), UserBaseBean.class);
        assertEquals("error", result[0]);
        assertEquals(200, result[1]);
        assertNull(result[2]);
        assertEquals("-2", result[3]);
        assertEquals("生日无效", result[4]);
    }

    @Test
    public void unknownPathGivesHttpStatus() {
        post("no/such", null, UserBaseBean.class);
        assertEquals(404, result[1]);
        assertEquals("404", result[3]);
    }

    @Test
    public void dataOfAnotherShapeIsAParseError() {
        post("user/register", register("2000-01-01", 1), Integer.class);
        assertEquals("error", result[0]);
        assertEquals("-1", result[3]);
        assertTrue(result[2] instanceof RuntimeException);
    }
}
