package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Stand-in for ExoPlayer's PlayerView (not served by any registry here): a surface the
 * {@link Player} draws on, sized to the video by the resize mode (ExoPlayer's numbers: 0 fit,
 * 1 fixed width, 2 fixed height, 3 fill, 4 zoom).
 */
public class PlayerView extends FrameLayout implements Player.PlayerListener {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;

    private final SurfaceView surfaceView;
    private Player player;
    private int resizeMode = RESIZE_MODE_FIT;
    private float videoAspect;

    public PlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(this);
            this.player.setVideoSurfaceHolder(null);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
            player.setVideoSurfaceHolder(surfaceView.getHolder());
        }
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        videoAspect = width > 0 && height > 0 ? (float) width / height : 0;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (videoAspect <= 0 || width == 0 || height == 0 || resizeMode == RESIZE_MODE_FILL) return;
        float viewAspect = (float) width / height;
        // Any mismatch between the two aspects resizes the surface here, while ExoPlayer's
        // AspectRatioFrameLayout leaves the size alone when they differ by under one percent.
        boolean wider = videoAspect > viewAspect;
        switch (resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                height = (int) (width / videoAspect);
                break;
            case RESIZE_MODE_FIXED_HEIGHT:
                width = (int) (height * videoAspect);
                break;
            case RESIZE_MODE_ZOOM:
                if (wider) width = (int) (height * videoAspect);
                else height = (int) (width / videoAspect);
                break;
            default:
                if (wider) height = (int) (width / videoAspect);
                else width = (int) (height * videoAspect);
        }
        surfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
