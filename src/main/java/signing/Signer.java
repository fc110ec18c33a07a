/*
 * Takes string or byte input and returns signature bytes; each method may throw CryptoException.
 */
package signing;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

public interface Signer {
    Signer from(String data) throws CryptoException;

    Signer from(byte[] data) throws CryptoException;

    byte[] sign() throws CryptoException;
}
