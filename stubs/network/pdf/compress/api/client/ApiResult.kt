// Replacement for the remote PDF compression web API's client (stubs/, named in the README).
package network.pdf.compress.api.client

/** Outcome of one call to the compression API. */
sealed class ApiResult<out T> {
    class Success<out T>(val data: T) : ApiResult<T>()
    class Error(val exception: Exception) : ApiResult<Nothing>()
}
