/*
 * Holds an HTTP status with an optional payload, error and retry hints; isSuccess accepts 200,
 * 201, 202 and 304.
 */
package http

import java.net.HttpURLConnection

class HttpResult(
    val statusCode: Int,
    val payload: String?,
    val throwable: Throwable? = null,
    val retryAfterSeconds: Int? = null,
    val retryLimit: Int? = null,
) {
    val isSuccess: Boolean
        get() = statusCode == HttpURLConnection.HTTP_OK ||
            statusCode == HttpURLConnection.HTTP_ACCEPTED ||
            statusCode == HttpURLConnection.HTTP_NOT_MODIFIED ||
            statusCode == HttpURLConnection.HTTP_CREATED
}
