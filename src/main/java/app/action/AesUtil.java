/*
 * Decodes a Base64 key, IV and ciphertext and decrypts them with AES in CBC mode with PKCS5
 * padding, returning the UTF-8 plaintext or null.
 */
package app.action;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("TrulyRandom")
public class AesUtil {

    /**
     * Returns null when any argument is null or empty, and also when any step throws. Per the AES
     * and CBC rules, the key must decode to 16, 24 or 32 bytes and the IV to exactly 16.
     */
    public static String decryptAes(String value, String key, String iv) {
        try {
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            if (TextUtils.isEmpty(iv)) {
                return null;
            }
            byte[] keys = decodeBase64(key);
            byte[] ivs = decodeBase64(iv);
            // decodeBase64 throws IllegalArgumentException on malformed Base64, which the outer
            // catch turns into null.
            byte[] srcByte = decodeBase64(value);
            SecretKey secretKey = new SecretKeySpec(keys, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");// 创建密码器
            IvParameterSpec ivSpec = new IvParameterSpec(ivs);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            byte[] destBuff;
            try {
                // doFinal checks the PKCS5 padding, so a wrong key or IV usually ends here as a
                // BadPaddingException and the method returns null.
                destBuff = cipher.doFinal(srcByte);
                return new String(destBuff, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * NO_WRAP expects the input to carry no line breaks.
     */
    public static byte[] decodeBase64(String input) {

        return Base64.decode(input, Base64.NO_WRAP);
    }

    private static final char[] DIGITS = new char[] { '0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };


}
