/*
 * Builds the password one character at a time. Each character is drawn uniformly from the chosen
 * alphabet with SecureRandom.
 */
package com.video.editor.app.util;

import java.security.SecureRandom;

/**
 * Random passwords; the type indexes CHARS: digits, letters, both, both with symbols.
 */
public class PasswordUtils {
    private static final String DIGITS = "0123456789";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String[] CHARS = {DIGITS, LETTERS, DIGITS + LETTERS, DIGITS + LETTERS + "!@#$%^&*_-+="};
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generate(int type, int length) {
        // type must be 0 to 3, or this throws ArrayIndexOutOfBoundsException. A length of 0 gives
        // an empty string.
        String chars = CHARS[type];
        StringBuilder password = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            password.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return password.toString();
    }
}
