package app.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

// XXTEA block cipher; the key is padded or truncated to 16 bytes.
public final class XxteaCipher {

    public static byte[] encrypt(String text, String keyStr) {
        try {
            byte[] textBytes = text.getBytes("UTF-8");
            byte[] keyBytes = keyStr.getBytes("UTF-8");
            if (textBytes.length == 0) {
                return textBytes;
            }
            int[] v = bytesToInts(textBytes);
            int[] k = bytesToInts(padKey(keyBytes));
            int n = v.length;
            if (n != 0) {
                if (n <= 1) {
                    v = new int[]{v[0], 0};
                }
                int length = v.length;
                int z = v[length - 1];
                int rounds = 6 + (52 / length);
                int sum = 0;
                while (true) {
                    int remaining = rounds - 1;
                    if (rounds <= 0) {
                        break;
                    }
                    sum -= 1640531527;
                    int e = (sum >>> 2) & 3;
                    for (int i = 0; i < length; i++) {
                        int y = v[(i + 1) % length];
                        v[i] = v[i] + (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)) ^ ((y ^ sum) + (z ^ k[(i & 3) ^ e])));
                        z = v[i];
                    }
                    rounds = remaining;
                }
            }
            return intsToBytes(v);
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    private static byte[] padKey(byte[] key) {
        if (key.length == 16) {
            return key;
        }
        byte[] padded = new byte[16];
        if (key.length < 16) {
            System.arraycopy(key, 0, padded, 0, key.length);
        } else {
            System.arraycopy(key, 0, padded, 0, 16);
        }
        return padded;
    }

    private static byte[] decrypt(byte[] data, String key) {
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            if (data.length == 0) return data;
            int[] v = bytesToInts(data);
            int[] k = bytesToInts(XxteaCipher.padKey(keyBytes));
            int n = v.length;
            if (n != 0) {
                int y = v[0];
                int sum = (6 + 52 / n) * -1640531527;
                while (sum != 0) {
                    int e = (sum >>> 2) & 3;
                    for (int i = n - 1; i >= 0; i--) {
                        int z = v[i > 0 ? i - 1 : n - 1];
                        v[i] = v[i] - (((y ^ sum) + (z ^ k[(i & 3) ^ e])) ^ (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))));
                        y = v[i];
                    }
                    sum += 1640531527;
                }
            }
            return intsToBytes(v);
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    // Packs bytes little-endian into ints.
    private static int[] bytesToInts(byte[] bytes) {
        int[] ints = new int[((bytes.length & 3) == 0 ? bytes.length >>> 2 : (bytes.length >>> 2) + 1)];
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            ints[i >>> 2] |= (bytes[i] & 255) << ((i & 3) << 3);
        }
        return ints;
    }

    private static byte[] intsToBytes(int[] ints) {
        int length = ints.length << 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (ints[i >>> 2] >>> ((i & 3) << 3));
        }
        return bytes;
    }

    public static String decryptFromBase64(String text, String key) {
        try {
            byte[] decrypted = decrypt(Base64.decode(text, 2), key);
            if (decrypted == null) return null;
            // Strips the trailing zero padding.
            return new String(decrypted, "UTF-8").replaceAll("\u0000+$", "");
        } catch (UnsupportedEncodingException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
