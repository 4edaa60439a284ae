// Replacement for the remote PDF compression web API's client (stubs/, named in the README).
// The upload, the compression and the download run in this process; the compression itself is
// handed to Apache PDFBox.
package network.pdf.compress.api.client

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.common.PDStream
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.IOException

object CompressClient {
    val api = CompressApi()
}

class CompressApi {
    private val uploads = HashMap<String, ByteArray>()
    private var lastResult: ByteArray? = null

    /** Keeps the uploaded PDF and answers with the id it is known by. */
    suspend fun sendFile(file: MultipartBody.Part): List<Any> {
        val buffer = Buffer()
        file.body.writeTo(buffer)
        val id = "upload" + (uploads.size + 1) + ".pdf"
        uploads[id] = buffer.readByteArray()
        return listOf(id)
    }

    /** Compresses each uploaded file: page content deflated, images re-encoded as JPEG at the given resolution and quality. */
    suspend fun compress(request: CompressRequest): CompressedFile {
        val id = request.files.firstOrNull()?.toString() ?: throw IOException("no file")
        val original = uploads[id] ?: throw IOException("unknown file $id")
        val out = ByteArrayOutputStream()
        PDDocument.load(original).use { doc ->
            for (page in doc.pages) {
                val maxWidth = (page.mediaBox.width / 72f * request.dpi).toInt()
                val resources = page.resources
                for (name in resources.xObjectNames) {
                    val image = resources.getXObject(name) as? PDImageXObject ?: continue
                    var picture = image.image
                    if (picture.width > maxWidth && maxWidth > 0) {
                        val height = picture.height * maxWidth / picture.width
                        val scaled = BufferedImage(maxWidth, maxOf(height, 1), BufferedImage.TYPE_INT_RGB)
                        scaled.createGraphics().apply { drawImage(picture, 0, 0, maxWidth, maxOf(height, 1), null); dispose() }
                        picture = scaled
                    }
                    val jpeg = JPEGFactory.createFromImage(doc, picture, request.imageQuality / 100f)
                    if (jpeg.cosObject.length < image.cosObject.length) {
                        resources.put(name, jpeg)
                    }
                }
                val content = page.contents.use { it.readBytes() }
                page.setContents(PDStream(doc, content.inputStream(), COSName.FLATE_DECODE))
            }
            doc.save(out)
        }
        val compressed = if (out.size() < original.size) out.toByteArray() else original
        lastResult = compressed
        return CompressedFile(id, original.size.toLong(), compressed.size.toLong())
    }

    /** The last compressed file (the file id is not required, as the client sends none). */
    suspend fun downloadFile(fileId: String?, action: String, task: String): ResponseBody {
        val data = lastResult ?: throw IOException("nothing to download")
        return data.toResponseBody("application/pdf".toMediaType())
    }
}
