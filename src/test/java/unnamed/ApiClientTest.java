/*
 * Checks that ApiClient.post reports two kinds of failure through onError against the test server.
 * An unknown path yields its HTTP status. A successful response whose data cannot be read as the
 * requested type yields a parse error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bellanex.ayun.livingclock.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** The error callback's (httpStatus, throwable, code) for that request. */
    private static Object[] fail(String path, Map<String, Object> params, Class<?> type) {
        // Slot 2 is filled by either callback ("success" from onSuccess), so the wait ends
        // whichever one runs.
        Object[] result = new Object[3];
        ApiClient.get().post(path, params, type, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                result[2] = "success";
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                result[0] = httpStatus;
                result[1] = throwable;
                result[2] = code;
            }
        });
        TestServer.await(() -> result[2] != null);
        return result;
    }

    @Test
    public void anHttpErrorGivesItsStatusAndDataOfAnotherShapeAParseError() {
        TestServer.start();
        // An unknown path answers 404, and the code string repeats the status.
        Object[] missing = fail("no/such", null, Object.class);
        assertEquals(404, missing[0]);
        assertEquals("404", missing[2]);

        // Register succeeds with HTTP 200, but its data cannot be read as an Integer. The callback
        // gets code "-1" with a RuntimeException.
        Object[] shape = fail("user/register", Map.of("birthday", "2000-01-01", "gender", 1), Integer.class);
        assertEquals(200, shape[0]);
        assertEquals("-1", shape[2]);
        assertTrue(shape[1] instanceof RuntimeException);
    }
}
