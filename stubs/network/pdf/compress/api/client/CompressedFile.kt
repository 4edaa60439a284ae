// Replacement for the remote PDF compression web API's client (stubs/, named in the README).
package network.pdf.compress.api.client

/** Result of a compression: the file ready to download with its size before and after. */
class CompressedFile(val serverFilename: String, val originalSize: Long, val compressedSize: Long)
