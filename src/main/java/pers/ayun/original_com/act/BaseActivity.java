package pers.ayun.original_com.act;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bellanex.ayun.livingclock.App;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BasicPermissionFailedAnnotation;
import unnamed.BasicPermissionSuccessAnnotation;
import unnamed.InteractionListener;

/**
 * Base of every screen: onCreate calls onCreateFunction, clicks go to onClickFunction, a per-view
 * friendly-click lock, onRepeatInteractive when the screen comes back, permission results to the
 * annotated methods, and an app-wide activity stack (kept per App) behind getListener, current, finishAll.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, InteractionListener {
    private static final List<BaseActivity> stack = new ArrayList<>();
    private static Application stackApp;

    private final Set<View> lockedViews = new HashSet<>();
    private boolean repeatHandled;

    private static List<BaseActivity> stack() {
        if (stackApp != App.get()) {
            stack.clear();
            stackApp = App.get();
        }
        return stack;
    }

    /**
     * The activity on top of the app's stack that is not finishing, or null when none is open.
     */
    public static BaseActivity current() {
        List<BaseActivity> list = stack();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isFinishing()) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every open screen of the app.
     */
    public static void finishAll() {
        for (BaseActivity activity : new ArrayList<>(stack())) {
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stack().add(this);
        onCreateFunction(false, false);
    }

    /**
     * Called from onCreate after super.onCreate; the flags are not used by the base.
     */
    public void onCreateFunction(boolean appInit, boolean permission) {
    }

    @Override
    public void onResume() {
        super.onResume();
        repeatHandled = false;
        List<BaseActivity> list = stack();
        list.remove(this);
        list.add(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        repeat();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        repeat();
    }

    private void repeat() {
        if (!repeatHandled) {
            repeatHandled = true;
            onRepeatInteractive();
        }
    }

    /**
     * The screen is shown again after its first start: back from another screen or launched anew.
     * When both onRestart and onNewIntent come before one onResume, it runs once.
     */
    public void onRepeatInteractive() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stack().remove(this);
    }

    @Override
    public void onClick(View v) {
        onClickFunction(v);
    }

    public void onClickFunction(View v) {
    }

    public void setFriendlyClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockedViews.add(v)) {
                    onFriendlyClick(v);
                }
            }
        });
    }

    /**
     * A click on a view given setFriendlyClickListener; the view stays locked until unMaliceClickLock.
     */
    public void onFriendlyClick(View v) {
    }

    public void unMaliceClickLock(View v) {
        lockedViews.remove(v);
    }

    @Override
    public void onInteraction(Bundle bundle) {
    }

    /**
     * The nearest activity below this one in the app's stack that is a {@code type}, or null.
     */
    public <T> T getListener(Class<T> type) {
        List<BaseActivity> list = stack();
        int index = list.indexOf(this);
        for (int i = (index < 0 ? list.size() : index) - 1; i >= 0; i--) {
            if (type.isInstance(list.get(i))) {
                return type.cast(list.get(i));
            }
        }
        return null;
    }

    /**
     * The added fragment of that class, or null.
     */
    public <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        for (Method method : getClass().getMethods()) {
            BasicPermissionSuccessAnnotation success = method.getAnnotation(BasicPermissionSuccessAnnotation.class);
            BasicPermissionFailedAnnotation failed = method.getAnnotation(BasicPermissionFailedAnnotation.class);
            if ((granted && success != null && success.value() == requestCode)
                    || (!granted && failed != null && failed.value() == requestCode)) {
                try {
                    method.invoke(this);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
