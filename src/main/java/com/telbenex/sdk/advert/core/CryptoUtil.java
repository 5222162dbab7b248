package com.telbenex.sdk.advert.core;

import com.telbenex.sdk.advert.core.encoding.Base64Decoder;
import com.telbenex.sdk.advert.core.encoding.Base64Encoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the ad-status request and reply: AES-GCM under the SHA-256 digest of the key string,
 * with a fresh 12-byte nonce in front of the sealed bytes, as Base64 text.
 */
public class CryptoUtil {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int NONCE_LENGTH = 12;

    /**
     * The output is Base64 of the nonce followed by the ciphertext with its 16-byte tag. For
     * example, a 10-byte UTF-8 text gives 12 + 10 + 16 = 38 bytes, which is 52 characters.
     */
    public static String encrypt(String text, String key) throws GeneralSecurityException {
        byte[] nonce = new byte[NONCE_LENGTH];
        // Each call needs a fresh nonce, because GCM must never reuse a nonce under the same key.
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new GCMParameterSpec(128, nonce));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[NONCE_LENGTH + body.length];
        System.arraycopy(nonce, 0, out, 0, NONCE_LENGTH);
        System.arraycopy(body, 0, out, NONCE_LENGTH, body.length);
        return new Base64Encoder().encodeBytes(out);
    }

    /**
     * Returns "" when the data isn't Base64 text or doesn't open under this key, so that the
     * caller's JSON parse fails as for any other bad reply.
     */
    public static String decrypt(String data, String key) {
        try {
            byte[] in = new Base64Decoder().decodeString(data);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 12 bytes are the nonce. The rest must pass the tag check, or doFinal
            // throws a GeneralSecurityException. Input shorter than 12 bytes makes
            // GCMParameterSpec throw IllegalArgumentException, and that also yields "".
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new GCMParameterSpec(128, in, 0, NONCE_LENGTH));
            return new String(cipher.doFinal(in, NONCE_LENGTH, in.length - NONCE_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return "";
        }
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        // Any key string gives a 32-byte key. Both sides must hash the same string as UTF-8.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
