/*
 * Robolectric tests for BaseActivity's click routing and permission-result dispatch. Probe
 * subclasses it and appends a name to calls for each callback it receives. One test checks that
 * plain clicks reach onClickFunction and that friendly clicks lock each view after its first click
 * until unMaliceClickLock releases it. The other checks that permission results call the method
 * annotated with their request code.
 */
package pers.ayun.original_com.act;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasicPermissionFailedAnnotation;
import unnamed.BasicPermissionSuccessAnnotation;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Records, in order, which BaseActivity hooks were called. Request code 2 is the only code
     * with annotated success and failure methods.
     */
    public static class Probe extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onClickFunction(View v) {
            calls.add("click");
        }

        @Override
        public void onFriendlyClick(View v) {
            calls.add("friendly");
        }

        @BasicPermissionSuccessAnnotation(2)
        public void granted() {
            calls.add("granted");
        }

        @BasicPermissionFailedAnnotation(2)
        public void refused() {
            calls.add("refused");
        }
    }

    @Test
    public void clicksGoToOnClickFunctionAndAFriendlyClickLocksItsViewUntilReleased() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        View plain = new View(probe);
        plain.setOnClickListener(probe);
        View button = new View(probe);
        probe.setFriendlyClickListener(button);
        View other = new View(probe);
        probe.setFriendlyClickListener(other);

        // The plain view calls onClickFunction. The button's second click is ignored while it is
        // locked, but the other view has its own lock and still gets through.
        plain.performClick();
        button.performClick();
        button.performClick();
        other.performClick();
        assertEquals(List.of("click", "friendly", "friendly"), probe.calls);
        // Only the button is unlocked. Its next click adds a fourth entry, while the other view
        // stays locked and adds nothing.
        probe.unMaliceClickLock(button);
        button.performClick();
        other.performClick();
        assertEquals(4, probe.calls.size());
    }

    @Test
    public void permissionResultsCallTheMethodMarkedForTheirCode() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Granted and denied results for code 2 call the success and failure methods. Code 3 has
        // no annotated method, so nothing is called.
        probe.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        probe.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_DENIED});
        probe.onRequestPermissionsResult(3, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("granted", "refused"), probe.calls);
    }
}
