package app.network

/**
 * A reply of the feed server: the parsed JSON body, or the exception that ended the request.
 * errorCode is 0 only for a body that reports success.
 */
open class Response(val body: Any?, val exception: Exception?) {
    var items: ArrayList<Any> = ArrayList()

    val errorCode: Int = if (exception != null) -1
        else ((body as? Map<*, *>)?.get("errorCode") as? Number)?.toInt() ?: -1
}
