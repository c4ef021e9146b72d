/*
 * Receives a request's typed response; being a fun interface, it can be given as a lambda.
 */
package app.network

fun interface ResponseCallback {
    fun onResponse(response: Response)
}
