// Replacement for the remote PDF compression web API's client (stubs/, named in the README).
package network.pdf.compress.api.client

/** What to compress: the uploaded files, the image resolution and JPEG quality to keep. */
class CompressRequest(
    val task: String,
    val dpi: Int,
    val files: List<Any>,
    val imageQuality: Int,
    val compressionLevel: String
)
