package com.weltador.jqbmanager.utils;

/**
 * Bytes to and from hex text, two digits a byte.
 */
public class HexUtils {

    /**
     * "0A1b" gives {0x0A, 0x1B}. Null, empty or odd-length text gives null.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.length() == 0 || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Lower-case hex, e.g. {0x0A, (byte) 0xC8} gives "0ac8". Null gives null.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
