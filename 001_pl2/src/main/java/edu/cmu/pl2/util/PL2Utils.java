package edu.cmu.pl2.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

/**
 * Utils for PL2.
 *
 * Container for static functions.
 */
public final class PL2Utils {
    private static Logger logger = Logger.getLogger("PL2Utils.class");

    private static final String ENCODING_UTF8 = "UTF-8";

    /**
     * Leave this private.
     *
     */
    private PL2Utils() {
        // no constructor allowed.
    }

    /**
     * Encrypts a string of text using the encryption key for the school of the given user and the user's
     * unique salt. The resulting string is in Base64 format.
     */
    public static String encrypt(String in, byte[] schoolSalt, byte[] userSalt) {

        String result = null;
        try {

            byte[] inByteArray = in.getBytes(ENCODING_UTF8);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            outputStream.write(schoolSalt);
            outputStream.write(userSalt);
            byte fullSalt[] = outputStream.toByteArray();

            SecretKeySpec key = new SecretKeySpec(fullSalt, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] cipherText = cipher.doFinal(inByteArray);

            result = new String(Base64.encodeBase64(cipherText, false), StandardCharsets.UTF_8);
        }
        catch(Exception e) {
           logger.error("Failed to encrypt: " + e);
        }

        return result;
    }
    
    /**
     * Decrypts a cypher given the schoolSalt and the userSalt passed in as the String encoded Bytes.
     * @param in cipher to decrypt
     * @param schoolSalt school salt encoded as string
     * @param userSalt user salt encoded as string
     * @return decrypted string of the cipher
     */
    public static String decrypt(String in, String schoolSalt, String userSalt) {
       String result = null;
       try {
          byte[] inByteArray = Base64.decodeBase64(in.getBytes(ENCODING_UTF8));
          
          byte[] schoolBytes = decodeString(schoolSalt);
          byte[] userBytes = decodeString(userSalt);

          ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
          outputStream.write(schoolBytes);
          outputStream.write(userBytes);
          byte fullSalt[] = outputStream.toByteArray();

          SecretKeySpec key = new SecretKeySpec(fullSalt, "AES");
          Cipher cipher = Cipher.getInstance("AES");
          cipher.init(Cipher.DECRYPT_MODE, key);
          byte[] plainText = cipher.doFinal(inByteArray);
          
          result = new String(plainText, StandardCharsets.UTF_8);
       } 
       catch(Exception e) {
          logger.debug("Failed to decrypt string." + e);
       }
       return result;
    }
    
   /**
    * Encodes a byte array as a base64 encoded string.
    */
    public static String encodeBytes(byte[] in) {

        String result = null;
        
        result = new String(Base64.encodeBase64(in, false), StandardCharsets.UTF_8);

        return result;
    }

    /**
     * Decodes a Base64 representation of a string into a byte array.
     */
    public static byte[] decodeString(String in) throws Exception {

        byte[] result = Base64.decodeBase64(in.getBytes(ENCODING_UTF8));
        return result;
    }


}
