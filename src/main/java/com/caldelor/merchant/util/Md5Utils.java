package com.caldelor.merchant.util;

import com.caldelor.merchant.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility class to do MD5 hashing.
 */
public class Md5Utils {

	private static final String TAG = Logger.getTag(Md5Utils.class);

	private Md5Utils() {
	}

	/**
	 * Copy data from an InputStream to an OutputStream.
	 * 
	 * @param input
	 *            An InputStream.
	 * @param output
	 *            The OutputStream to write to.
	 * @return The number of bytes copied.
	 * @throws IOException
	 *             If there is a problem.
	 */
	private static int copy(InputStream input, OutputStream output)
			throws IOException {
		// Returns -1 when more than Integer.MAX_VALUE bytes were copied. The data is still
		// written.
		long count = copyBytes(input, output);
		if (count > Integer.MAX_VALUE) {
			return -1;
		}
		return (int) count;
	}

	/**
	 * Copy data from an InputStream to an OutputStream.
	 * 
	 * @param input
	 *            An InputStream.
	 * @param output
	 *            The OutputStream to write to.
	 * @return The number of bytes copied.
	 * @throws IOException
	 *             If there is a problem.
	 */
	private static long copyBytes(InputStream input, OutputStream output)
			throws IOException {

		// Reads in 4 KiB chunks until end of stream. Neither stream is closed here.
		byte[] buffer = new byte[1024 * 4];
		long count = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

	/**
	 * Return the MD5 hash of the input.
	 * 
	 * @param plainText
	 *            The text to hash.
	 * @return The MD5 hash as lowercase hex.
	 * @throws NoSuchAlgorithmException
	 *             When MD5 is not implemented.
	 */
	public static String md5(String plainText) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] toGet = plainText.getBytes(Charset.forName("UTF-8"));
        byte[] result = digest.digest(toGet);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < result.length; i++) {
             // The mask turns a signed byte into 0..255, so -1 becomes 255, giving "ff".
             int number = result[i] & 0xff;
             String str = Integer.toHexString(number);
             // Single-digit values get a leading zero, so 10 becomes "0a" and the hash is always
             // 32 hex characters.
             if (str.length() < 2) {
                  sb.append("0");
             }
             sb.append(Integer.toHexString(number));
        }
         return sb.toString();
   }

}
