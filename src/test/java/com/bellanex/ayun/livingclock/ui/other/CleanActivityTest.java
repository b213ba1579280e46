/*
 * Robolectric tests for CleanActivity. setUp writes three zero-filled files before launching the
 * activity, so its first scan sees them: a 1536-byte image under the cache directory, and a
 * 100-byte voice_1.mp3 and a 10-byte notes.txt under the files directory. The row and tap helpers
 * reach rows of the activity's recycler through RedEnvelopesActivityTest.row. The tests tap single
 * rows or the two clean buttons, then check which files survive and the refreshed total, count and
 * toast.
 */
package com.bellanex.ayun.livingclock.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.ui.chat.RedEnvelopesActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {
    private File cached;
    private File voice;
    private File other;
    private CleanActivity clean;

    /**
     * Parent directories are created first because "img/" under the cache directory does not exist
     * yet. The file is then filled with that many zero bytes and returned so setUp can keep a
     * handle on it.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Before
    public void setUp() throws IOException {
        cached = write(new File(App.get().getCacheDir(), "img/a.jpg"), 1536);
        voice = write(new File(App.get().getFilesDir(), "voice_1.mp3"), 100);
        other = write(new File(App.get().getFilesDir(), "notes.txt"), 10);
        // The activity must be built after the files are written, because the sizes it shows come
        // from what is on disk when it starts.
        clean = Robolectric.buildActivity(CleanActivity.class).setup().get();
    }

    /**
     * Reads the text of one TextView, picked by id, inside the row at that adapter position.
     */
    private String row(int pos, int id) {
        RecyclerView list = clean.findViewById(R.id.clean_recycler);
        return ((TextView) RedEnvelopesActivityTest.row(list, pos).findViewById(id)).getText().toString();
    }

    private void tap(int pos) {
        RedEnvelopesActivityTest.row(clean.findViewById(R.id.clean_recycler), pos).performClick();
    }

    @Test
    public void listsTheItemsWithSizesAndATapCleansOne() {
        // 1536 + 100 = 1636 bytes, and 1636 / 1024 ≈ 1.598 is shown as "1.6KB". The 10 bytes of
        // notes.txt are left out of the total, and the count is 2.
        assertEquals("1.6KB", clean.binding.sizeText.getText().toString());
        assertEquals("共 2 个文件", clean.binding.countText.getText().toString());
        assertEquals("缓存文件", row(0, R.id.clean_item_type));
        assertEquals("1.5KB", row(0, R.id.clean_item_size));
        // Row 1 holds nothing, so tapping it below only toasts that there is nothing to clean.
        assertEquals("0B", row(1, R.id.clean_item_size));
        assertEquals("100B", row(2, R.id.clean_item_size));

        tap(1);
        assertEquals("很干净不需要清理", ShadowToast.getTextOfLatestToast());
        tap(0);
        assertFalse(cached.exists());
        // Cleaning the cache deletes its files but keeps the cache directory itself.
        assertTrue(App.get().getCacheDir().exists());
        assertEquals("0B", row(0, R.id.clean_item_size));
        // With the 1536 bytes gone, only the 100-byte recording is left in the total and in the
        // count.
        assertEquals("100B", clean.binding.sizeText.getText().toString());
        assertEquals("共 1 个文件", clean.binding.countText.getText().toString());
    }

    @Test
    public void safeCleanKeepsRecordingsAndOneCleanTakesThemToo() {
        // Safe clean removes the cached image but spares the recording. One clean then removes the
        // recording too, while notes.txt still stays. The toast reports 100B, the only amount left
        // to remove.
        clean.binding.btnSafeClean.performClick();
        assertFalse(cached.exists());
        assertTrue(voice.exists());
        clean.binding.btnOneClean.performClick();
        assertFalse(voice.exists());
        assertTrue(other.exists());
        assertEquals("0B", clean.binding.sizeText.getText().toString());
        assertEquals("已清理 100B", ShadowToast.getTextOfLatestToast());
    }
}
