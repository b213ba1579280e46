/*
 * Hashes a text with MD5 over its UTF-8 bytes and writes the 16-byte digest as hexadecimal.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way digest of a text: MD5 as 32 lowercase hex characters (null counts as "").
 */
public class Encryptor {
    private static final Encryptor instance = new Encryptor();

    public static Encryptor get() {
        return instance;
    }

    public String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes as two digits, so byte -1 becomes 255 and
                // is written as "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so a missing algorithm is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
