package com.bellanex.ayun.livingclock.ui.other;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HttpLogManager;

@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {

    @Test
    public void showsTheRequestLogRowsInOrder() {
        HttpLogManager.get().add("POST /about {}\n");
        HttpLogManager.get().add("answer {\"code\":1}\n");
        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        TextView logText = activity.findViewById(R.id.log_text);
        assertEquals("POST /about {}\nanswer {\"code\":1}\n", logText.getText().toString());
    }
}
