package app.util

import java.io.File

object FileUtils {
    /**
     * The file's name without its last extension, e.g. "Title_123" for "Title_123.3gp".
     */
    @JvmStatic
    fun getBaseName(file: File): String = file.nameWithoutExtension

    @JvmStatic
    fun compareLongs(first: Long, second: Long): Int = first.compareTo(second)
}
