package unnamed;

import java.util.List;

/**
 * Presence checks for values that come from the server, the intent or the user.
 */
public class StatusCodeValidator {

    /** True when the text is neither null nor empty. */
    public static boolean check(String value) {
        return value != null && !value.isEmpty();
    }

    /** Every status code is a present value. */
    public static boolean check(int value) {
        return true;
    }

    /** True when the list is neither null nor empty. */
    public static boolean check_complex(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
