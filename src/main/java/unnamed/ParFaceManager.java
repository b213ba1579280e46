package unnamed;

/**
 * The partner's face that the face-swap screens put on: its id as stored ("" until one is chosen).
 */
public class ParFaceManager {
    private static final ParFaceManager instance = new ParFaceManager();

    public static ParFaceManager get() {
        return instance;
    }

    public String getParFaceId() {
        return PreferenceStore.get().getS("parFaceId");
    }
}
