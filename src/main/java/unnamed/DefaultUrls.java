package unnamed;

/**
 * Default media: the photo screen's fallback image, and the face-swap engine's default face source
 * and photo template.
 */
public class DefaultUrls {
    public static final String DEFAULT_IMAGE = "android.resource://com.bellanex.ayun.livingclock/drawable/photo_default";
    public static final String faceSource = "face/face_source.png";
    public static final String defaultTemplate = "face/default_template.png";
}
