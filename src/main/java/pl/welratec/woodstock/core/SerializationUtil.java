/*
 * Turns Serializable objects into text and back using Java serialization, writing each byte as two
 * letters so the result is a plain string. serialize writes the object into a byte buffer and
 * encodes it with encodeBytes; deserialize decodes with decodeBytes and reads the object back.
 * Both catch failures and return an empty string or null instead.
 */
package pl.welratec.woodstock.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializationUtil {

    /**
     * Returns null for null, empty or undecodable input; errors are handed to printStackTrace and not
     * thrown.
     */
    public static Object deserialize(String string) throws IOException {
        if (string == null || string.length() == 0) {
            return null;
        }
        try {
            ByteArrayInputStream byteIn = new ByteArrayInputStream(decodeBytes(string));
            ObjectInputStream objectIn = new ObjectInputStream(byteIn);
            return objectIn.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String serialize(Serializable object) throws IOException {
        if (object == null) {
            return "";
        }
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);
            objectOut.writeObject(object);
            // Closing before toByteArray flushes the stream's buffered data into byteOut, so the
            // bytes are complete.
            objectOut.close();
            return encodeBytes(byteOut.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Each byte becomes two letters 'a'..'p', one per nibble
    public static String encodeBytes(byte[] bytes) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Example: byte 0x3C gives 'd' and 'm'; byte -1 gives 'p' and 'p', because the mask
            // drops the sign bits left by the shift.
            text.append((char) (((bytes[i] >> 4) & 0xF) + 'a'));
            text.append((char) (((bytes[i]) & 0xF) + 'a'));
        }
        return text.toString();
    }

    public static byte[] decodeBytes(String str) {
        // Expects an even-length string of letters 'a'..'p'; with an odd length, charAt(i + 1)
        // throws at the last pair.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i + 1);
            // Decoding "pp": 15 << 4 is 240, stored as byte -16, plus 15 gives -1, the original
            // byte.
            bytes[i / 2] += (c - 'a');
        }
        return bytes;
    }
}
