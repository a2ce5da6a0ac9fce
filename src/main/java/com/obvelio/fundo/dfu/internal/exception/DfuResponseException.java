/*
 * Checked exception for an unexpected DFU response; every constructor swaps null arrays for empty
 * ones and builds a description once, which getMessage appends in parentheses. The three
 * constructors differ in how they describe the request or expected bytes.
 */
package com.obvelio.fundo.dfu.internal.exception;

import java.util.Locale;

public class DfuResponseException extends Exception {
    private final byte[] response;
    private final String description;

    public DfuResponseException(String message, byte[] response, int expectedFirstByte, int expectedSecondByte) {
        super(message);
        if (response == null) {
            response = new byte[0];
        }
        this.response = response;
        // Expected bytes are printed as uppercase hex followed by "..", for example 0x60 and 0x03
        // give "expected: 0x6003..".
        description = String.format(Locale.US, "response: %s, expected: 0x%02X%02X..", this.toHexString(response), expectedFirstByte, expectedSecondByte);
    }

    public DfuResponseException(String message, byte[] response, int request) {
        super(message);
        if (response == null) {
            response = new byte[0];
        }
        this.response = response;
        // The request byte is printed in lowercase, for example 0x0a.
        description = String.format(Locale.US, "request: 0x%02x, response: %s", request, toHexString(response));
    }

    @Override
    public String getMessage() {
        return String.format(Locale.US, "%s (%s)", super.getMessage(), description);
    }

    public DfuResponseException(String message, byte[] response, byte[] request) {
        super(message);
        if (response == null) {
            response = new byte[0];
        }
        if (request == null) {
            request = new byte[0];
        }
        this.response = response;
        description = String.format(Locale.US, "request: %s, response: %s", toHexString(request), toHexString(response));
    }

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Builds lowercase hex, two digits per byte, prefixed with "0x", so {0x60, 0x01} gives
     * "0x6001". An empty array gives an empty string.
     */
    public static String toHexString(byte[] bytes) {
        int count = bytes.length;
        String s = "";
        if(bytes.length > 0 && count > 0) {
            int n = Math.min(count, bytes.length - 0);
            char[] chs = new char[n * 2];
            for (int i = 0; i < n; i++) {
                // Masking with 0xFF keeps negative bytes in the range 0 to 255, so (byte) 0xA5
                // gives "a5".
                int c = bytes[0 + i] & 0xFF;
                chs[i * 2] = HEX_DIGITS[c >>> 4];
                chs[i * 2 + 1] = HEX_DIGITS[c & 0x0F];
            }
            s = new StringBuilder("0x").append(new String(chs)).toString();
        }
        return s;
    }
}
