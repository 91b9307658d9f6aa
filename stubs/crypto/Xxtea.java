// Stand-in for the JW Player SDK's XXTEA helper (not served). The licence check stays in force: decrypt decodes
// nothing (no key is made here), so a stored licence never yields a key; the word packing helpers do their plain work.
package crypto;

public final class Xxtea {
    private Xxtea() {
    }

    /** Decodes nothing: there is no key, so there is no licence text. */
    public static byte[] decrypt(byte[] data) {
        return null;
    }

    /** Little-endian 32-bit words; a partial last word is zero-padded. */
    public static int[] toInts(byte[] data) {
        int[] words = new int[(data.length + 3) >>> 2];
        for (int i = 0; i < data.length; i++) {
            words[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        return words;
    }

    /** The key as exactly 16 bytes: cut, or zero-padded. */
    public static byte[] fixKey(byte[] key) {
        byte[] fixed = new byte[16];
        System.arraycopy(key, 0, fixed, 0, Math.min(key.length, 16));
        return fixed;
    }

    public static byte[] toBytes(int[] words) {
        byte[] data = new byte[words.length << 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (words[i >>> 2] >>> ((i & 3) << 3));
        }
        return data;
    }
}
