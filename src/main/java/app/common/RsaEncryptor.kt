/*
 * Encrypts a string with an RSA public key given as Base64 text and returns the ciphertext as
 * Base64, so both the key and the result travel as plain strings.
 */
package app.common

import android.util.Base64

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

import timber.log.Timber

/**
 * RSA encryption with PKCS#1 padding; on failure it logs and returns null.
 */
object RsaEncryptor {

    /**
     * PKCS#1 v1.5 limits input to the key size minus 11 bytes. For example, a 2048-bit key accepts
     * at most 245 UTF-8 bytes and yields 256 bytes, which is 344 Base64 characters plus the line
     * breaks that DEFAULT adds.
     */
    fun encrypt(text: String, publicKeyString: String): String? {
        return runCatching {
            val publicKey = parsePublicKey(publicKeyString)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val encrypted = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(encrypted, Base64.DEFAULT)
        }.onFailure { Timber.d(it) }.getOrNull()
    }

    /**
     * Expects Base64 of a DER X.509 SubjectPublicKeyInfo; exceptions propagate to the caller.
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(publicKeyString: String): PublicKey {
        val der = Base64.decode(publicKeyString, Base64.DEFAULT)
        val spec = X509EncodedKeySpec(der)
        return KeyFactory.getInstance("RSA").generatePublic(spec)
    }
}
