/*
 * Checks that the client's HTTP log records both an exchange request and its answer, and that
 * LogActivity shows that log verbatim. One exchange goes to the test server through RewardManager,
 * and the user being loaded is taken as the sign that the answer came back. Every logged message
 * is then concatenated in query order, and the activity's text view must equal that string
 * exactly.
 */
package com.bellanex.ayun.livingclock.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.TestServer;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.HttpRequestLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.HttpLogManager;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.RewardManager;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {

    @Test
    public void showsTheRequestAndAnswerTheClientWrote() {
        // The server state is reset and a seeded auth is saved before the exchange, so the request
        // is made for a user the server knows.
        TestServer.start().reset();
        PreferenceStore.get().save(PrefKeys.apiAuth, "seed-auth-1");
        RewardManager.get().onExchange("kyk02", RewardManager.get().callBackAward());
        TestServer.await(() -> UserManager.get().getUser() != null);
        StringBuilder rows = new StringBuilder();
        List<HttpRequestLog> logged = HttpLogManager.get().queryList();
        for (HttpRequestLog row : logged) {
            rows.append(row.getMsg());
        }
        // the request with its tag, then the answer with the exchange's state
        int tag = rows.indexOf("kyk02");
        // The tag appears before "state":1 only if the request row was logged ahead of its answer.
        assertTrue(tag >= 0 && tag < rows.indexOf("\"state\":1"));

        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        TextView logText = activity.findViewById(R.id.log_text);
        assertEquals(rows.toString(), logText.getText().toString());
        // The rows are joined with no separator, so the line count matches the row count only if
        // each message carries one line break. split drops the trailing empty piece.
        assertEquals(logged.size(), logText.getText().toString().split("\n").length); // a row a line
    }
}
