package unnamed;

/**
 * State of a permission: granted, missing, or SETTING when the system doesn't tell (a vendor
 * permission on another phone, or some of the app's notification channels turned off); the screen
 * labels that one "设置" (check it in settings).
 */
public enum PermissionState {
    YES, NO, SETTING
}
