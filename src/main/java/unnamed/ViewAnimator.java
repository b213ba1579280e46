/*
 * Shares one instance that pulses a hint view by looping its alpha. It hides the view either at
 * once or after a short fade; the view's own running animation is the only state.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A hint that pulses while shown: start shows the view and makes it blink until close hides it
 * (fading out first when asked).
 */
public class ViewAnimator {
    private static final ViewAnimator instance = new ViewAnimator();

    public static ViewAnimator get() {
        return instance;
    }

    public void start(View view) {
        view.setVisibility(View.VISIBLE);
        // A blink that is still running is left alone, so repeated start calls neither restart nor
        // stack the pulse.
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            return;
        }
        // Fades from full to 30% opacity over 800 ms, then back, forever, giving a 1.6 s pulse
        // cycle.
        AlphaAnimation blink = new AlphaAnimation(1f, 0.3f);
        blink.setDuration(800);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        view.startAnimation(blink);
    }

    public void close(final View view, boolean animate) {
        // Stops the blink on both paths, so an immediate hide leaves no animation attached to the
        // view.
        view.clearAnimation();
        // A view that is already hidden, or a call without animation, goes straight to GONE with
        // no fade.
        if (!animate || view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.GONE);
            return;
        }
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300);
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fade);
    }
}
