/*
 * Declares one factory that creates a cipher object from an algorithm name and a security
 * Provider, passing lookup failures to the caller.
 */
package app.component;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface ParcelInterface {
   Object createCipher(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
