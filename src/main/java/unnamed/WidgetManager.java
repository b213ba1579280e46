package unnamed;

import com.bellanex.ayun.livingclock.App;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.PlaceholderWidget;

/**
 * Keeps the content feed's widgets ready: init creates them ahead, and each getter hands its widget
 * over (making one when none is ready), so the next feed screen gets fresh ones.
 */
public class WidgetManager {
    private static WidgetManager instance;
    private final App app;
    private IDPWidget drawWidget;
    private IDPWidget gridWidget;

    private WidgetManager(App app) {
        this.app = app;
    }

    public static synchronized WidgetManager get() {
        if (instance == null || instance.app != App.get()) {
            instance = new WidgetManager(App.get());
        }
        return instance;
    }

    public void init() {
        if (drawWidget == null) drawWidget = new PlaceholderWidget("draw");
        if (gridWidget == null) gridWidget = new PlaceholderWidget("grid");
    }

    public IDPWidget getIDPWidget_draw() {
        init();
        IDPWidget widget = drawWidget;
        drawWidget = null;
        return widget;
    }

    public IDPWidget getIDPWidget_grid() {
        init();
        IDPWidget widget = gridWidget;
        gridWidget = null;
        return widget;
    }
}
