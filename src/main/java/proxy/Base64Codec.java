/*
 * Encodes bytes as standard Base64 text and returns it as a char array.
 */
package proxy;

import java.util.Base64;

public class Base64Codec {
	public static char[] encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data).toCharArray();
	}
}
