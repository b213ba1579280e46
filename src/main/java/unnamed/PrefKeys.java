/*
 * Each key's stored string equals its constant's name, so renaming a constant without its value
 * keeps old data readable.
 */
package unnamed;

/**
 * Keys of PreferenceStore.
 */
public class PrefKeys {
    public static final String isLogin = "isLogin";
    public static final String apiAuth = "apiAuth";
    public static final String user = "user";
    public static final String typeRemote = "typeRemote";
    public static final String isRemoteEgg = "isRemoteEgg";
    public static final String valueMsgPhone_s = "valueMsgPhone_s";
}
