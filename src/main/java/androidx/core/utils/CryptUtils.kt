package androidx.core.utils

/**
 * Stand-in for the decoder of the app's hidden strings. The key lives in a native library that is
 * not part of this tree, so this decodes nothing: every value comes back as an empty string.
 */
object CryptUtils {
    @JvmStatic
    fun decrypt(cipherText: String, key: String?): String = ""
}
