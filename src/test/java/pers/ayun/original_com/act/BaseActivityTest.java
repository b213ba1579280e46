package pers.ayun.original_com.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasicPermissionFailedAnnotation;
import unnamed.BasicPermissionSuccessAnnotation;
import unnamed.InteractionListener;
import unnamed.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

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

        @Override
        public void onRepeatInteractive() {
            calls.add("repeat");
        }

        @Override
        public void onInteraction(Bundle bundle) {
            calls.add(bundle.getString("type"));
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

    public static class Host extends BaseFragmentActivity {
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

        plain.performClick();
        button.performClick();
        button.performClick();
        other.performClick();
        assertEquals(List.of("click", "friendly", "friendly"), probe.calls);
        probe.unMaliceClickLock(button);
        button.performClick();
        other.performClick();
        assertEquals(4, probe.calls.size());
    }

    @Test
    public void repeatRunsOncePerReturnAndNeverOnTheFirstStart() {
        ActivityController<Probe> controller = Robolectric.buildActivity(Probe.class).setup();
        Probe probe = controller.get();
        assertEquals(List.of(), probe.calls);
        controller.pause().stop().restart().start().newIntent(new Intent()).resume();
        assertEquals(List.of("repeat"), probe.calls);
        controller.newIntent(new Intent());
        assertEquals(List.of("repeat", "repeat"), probe.calls);
    }

    @Test
    public void permissionResultsCallTheMethodMarkedForTheirCode() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        probe.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        probe.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_DENIED});
        probe.onRequestPermissionsResult(3, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("granted", "refused"), probe.calls);
    }

    @Test
    public void getListenerFindsTheOpenerBelowEvenAfterFinish() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        assertSame(probe, BaseActivity.current());
        assertNull(host.getListener(InteractionListener.class));
        probe.finish();
        assertSame(host, probe.getListener(InteractionListener.class));
        assertSame(host, BaseActivity.current());
    }

    @Test
    public void onlyAClosableLoadingDialogClosesAndTellsItsListener() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        LoadingDialog fixed = LoadingDialog.create(probe).running();
        fixed.onBackPressed();
        assertTrue(fixed.isShowing());
        fixed.dismiss();
        LoadingDialog closable = LoadingDialog.create(probe).setCanClosed(probe).running();
        closable.onBackPressed();
        assertFalse(closable.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Dialog_loading_close"), probe.calls);
    }
}
