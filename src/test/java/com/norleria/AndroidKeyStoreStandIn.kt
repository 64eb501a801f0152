/*
 * Stands in for the device's "AndroidKeyStore" security provider, which the Robolectric host lacks:
 * an in-memory key store and an AES key generator that files each key it makes under the alias its
 * parameter spec names (KeyGenParameterSpec.getKeystoreAlias, read by reflection), as the device's
 * generator does. The app's encrypted preferences keep their master key there.
 */
package com.norleria

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The provider's name must match what callers pass to KeyStore.getInstance and
 * KeyGenerator.getInstance, since the JCA looks providers up by that string.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "AndroidKeyStore stand-in") {
    init {
        // Each entry maps a service type and algorithm to a class name that the JCA instantiates
        // by reflection, so Store and AesGenerator stay public nested classes with no-argument
        // constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    companion object {
        /**
         * Kept in the companion, so every Store and every generator share one map for the life of
         * the JVM, and a key made by the generator is found by any later key store instance.
         */
        private val keys = ConcurrentHashMap<String, Key>()

        fun install() {
            // Checks by name, so repeated calls add the provider once; addProvider puts it last in
            // the preference order.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Only key objects are stored; raw encoded keys and certificate entries throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Copies the aliases first, so the enumeration is not affected by later additions or
         * removals.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is written or read, but load still has to be called before use, because
         * java.security.KeyStore refuses operations on a store that was never loaded.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var bits = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            random?.let { this.random = it }
        }

        /**
         * Reads the alias and key size by reflection from whatever spec is passed; a spec class
         * without these getters throws NoSuchMethodException, and a size of zero or less keeps the
         * current bit count.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 }?.let { bits = it }
            engineInit(random)
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            bits = keysize
            engineInit(random)
        }

        override fun engineGenerateKey(): SecretKey {
            // The key length follows bits: 256 bits give 32 random bytes, 128 give 16.
            val key = SecretKeySpec(ByteArray(bits / 8).also(random::nextBytes), "AES")
            // A generator that was never given a spec has no alias and returns the key without
            // storing it.
            alias?.let { keys[it] = key }
            return key
        }
    }
}
