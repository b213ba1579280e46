/*
 * matches() needs the whole string to fit: "13812345678" passes, while "12812345678", a 10-digit
 * number, "+8613812345678" or null fail.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Mainland China mobile numbers: 11 digits, 1 then 3-9.
 */
public class PhoneValidator {
    private static final PhoneValidator instance = new PhoneValidator();
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static PhoneValidator get() {
        return instance;
    }

    public boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
