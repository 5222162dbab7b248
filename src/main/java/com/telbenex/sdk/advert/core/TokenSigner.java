package com.telbenex.sdk.advert.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the request token: the SHA-256 digest of the signed string, as lower-case hex text.
 */
public class TokenSigner {
    public static String sign(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // %02x keeps each byte's leading zero and prints a negative byte as two unsigned
            // digits, so the token is always 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
