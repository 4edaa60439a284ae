/*
 * Takes catalogo.pdf from the app's external documents directory, uploads it to a remote
 * compression API, requests compression, downloads the result back over the same path, and reports
 * each stage in one notification. The steps run in order inside one coroutine on the IO
 * dispatcher, tied to `job`, which onDestroy cancels. Each network step returns an ApiResult or a
 * Boolean, so a failure ends in an error notification instead of a thrown exception. downloadFile
 * sets outputFile, and showNotification reads it when sharing, so the download must run before the
 * final notification.
 */
package com.meldarex.emprendamos.api.pdfcompress

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider

import com.meldarex.emprendamos.R

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import network.pdf.compress.api.client.ApiResult
import network.pdf.compress.api.client.CompressClient
import network.pdf.compress.api.client.CompressRequest
import network.pdf.compress.api.client.CompressedFile

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CompressService : Service() {

    companion object {
        private const val ZERO_VALUE = 0
    }

    private val logTag = CompressService::class.java.simpleName
    /**
     * Parent of the coroutine launched in onStartCommand; cancelling it in onDestroy stops any
     * upload or download still running.
     */
    private val job = Job()
    /**
     * One builder is shared by startForeground and every showNotification call; each call changes
     * it in place, and each call with share set to true adds another action to it.
     */
    private var notificationBuilder =
        NotificationCompat.Builder(this, "ImportantChannel").apply {
            setContentTitle("Generar catalogo")
            setContentText("Comprimiendo archivo")
            setSmallIcon(R.drawable.ic_notication_logo)
            setPriority(NotificationCompat.PRIORITY_LOW)
            // A defaults mask of zero turns on none of the default sound, vibration or light
            // flags.
            setDefaults(ZERO_VALUE)
            // A maximum of zero with indeterminate set to true shows a progress bar that has no
            // fixed end.
            setProgress(0, 0, true)
            setOngoing(true)
        }
    /**
     * Stays null until downloadFile runs; showNotification dereferences it with !! when share is
     * true.
     */
    private var outputFile: File? = null

    override fun onBind(intent: Intent): IBinder? {
        Log.i(logTag, "Service onBind")
        return null
    }

    override fun onCreate() {
        Log.i(logTag, "Service onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Uses the same ID, 5000, that showNotification posts under, so later updates replace this
        // notification instead of adding new ones.
        startForeground(5000, notificationBuilder.build())

        CoroutineScope(Dispatchers.IO + job).launch {
            showNotification("Generar catalogo", "Subiendo archivo para compresión", true)
            val storageDir =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            // Without external storage the coroutine ends here, before any upload.
            storageDir ?: return@launch
            val path = "${storageDir.absolutePath}/catalogo.pdf"
            // The upload result's list goes to compressFile, and its CompressedFile goes to
            // downloadFile; every failure branch shows the failure text and leaves foreground
            // state.
            when (val uploadResult = uploadFile(path)) {
                is ApiResult.Success -> {
                    showNotification("Generar catalogo", "Comprimiendo archivo", true)
                    val compressL = compressFile(uploadResult.data)
                    if (compressL is ApiResult.Success) {
                        delay(5000)
                        showNotification("Generar catalogo", "Descargando archivo", true)
                        val fileDown = downloadFile(compressL.data)
                        // fileDown only chooses the log message; the next notification, with its
                        // share action, is posted in both cases.
                        var value =
                            if (fileDown) { "Archivo comprimido con exito" } else { "No se pudo comprimir el archivo" }

                        Log.d(logTag, value)
                        showNotification("Generar catalogo", "Catalogo generado con exito.", false, true)
                        // Passing false keeps the last notification on screen after the service
                        // leaves foreground state.
                        stopForeground(false)
                    } else {
                        showNotification("Generar catalogo", "No se pudo comprimir el archivo", false)
                        stopForeground(false)
                    }
                }
                is ApiResult.Error -> {
                    Log.d(logTag, uploadResult.exception.message.toString())
                    showNotification("Generar catalogo", "No se pudo comprimir el archivo", false)
                    stopForeground(false)
                }
            }
        }
        // START_STICKY asks the system to restart the service after it is killed; the restart may
        // pass a null intent, and this method never reads the intent.
        return START_STICKY
    }

    /**
     * A missing path, or one that is not a regular file, returns Error(FileNotFoundException) with
     * no network call. Otherwise the file is sent as a multipart part named "file", under its own
     * name, with the PDF media type.
     */
    private suspend fun uploadFile(path: String): ApiResult<List<Any>> {
        val fileUpload = File(path)
        if (!fileUpload.exists() || !fileUpload.isFile) {
            val errorFile = FileNotFoundException()
            return ApiResult.Error(errorFile)
        }

        val fileRequest = fileUpload.asRequestBody("application/pdf".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("file", fileUpload.name, fileRequest)
        // A failed request, such as one without a connection, comes back as an Error too.
        try {
            val dataResult = CompressClient.api.sendFile(filePart)
            return ApiResult.Success(dataResult)
        } catch (e: Exception) {
            return ApiResult.Error(e)
        }
    }

    /**
     * Wraps the list returned by the upload in a CompressRequest with fixed settings; any thrown
     * exception becomes an Error.
     */
    private suspend fun compressFile(list: List<Any>): ApiResult<CompressedFile> {
        val compressionData = CompressRequest("", 144, list, 75, "normal")
        try {
            return ApiResult.Success(CompressClient.api.compress(compressionData))
        } catch (e: Exception) {
            return ApiResult.Error(e)
        }
    }

    /**
     * Deletes any existing catalogo.pdf, which is the file that was uploaded, and copies the
     * download into it in 4096-byte chunks. Returns false only on IOException; other exceptions go
     * up to the coroutine.
     */
    private suspend fun downloadFile(fileId: CompressedFile): Boolean {
        try {
            val downloadBody = CompressClient.api.downloadFile(null, "download", "downloadJobResult")
            val exportDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val file = File(exportDir, "catalogo.pdf")
            outputFile = file

            if (file.exists()) {
                outputFile?.delete()
            }

            var inputStream: InputStream? = null
            var output: OutputStream? = null
            try {
                val data = ByteArray(4096)
                downloadBody.contentLength()
                inputStream = downloadBody.byteStream()
                output = FileOutputStream(file)
                var count: Int
                // read returns -1 at end of stream, and `also` keeps the count, so only bytes
                // actually read are written; a final read of 1000 bytes writes data[0 until 1000].
                while (inputStream.read(data).also { count = it } != -1) {
                    output.write(data, 0, count)
                }
                output.flush()
            } finally {
                inputStream?.close()
                output?.close()
            }
        } catch (e: IOException) {
            return false
        }

        return true
    }

    /**
     * Updates the shared builder and posts it again under ID 5000. With enabled false and a
     * maximum of zero, the progress bar is hidden.
     */
    private fun showNotification(title: String, message: String, enabled: Boolean, share: Boolean = false) {

        notificationBuilder.apply {
            setContentTitle(title)
            setContentText(message)
            setProgress(0, 0, enabled)
        }

        if (share) {
            // The authority must match a FileProvider declared for this package.
            val uri = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.packageName + ".fileprovider",
                outputFile!!
            )
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "application/zip"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val viewIntent = Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(uri, "application/pdf")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // FLAG_CANCEL_CURRENT cancels any pending intent that already uses request code 0, so
            // the new one carries the current URI.
            val sharePendingIntent = PendingIntent.getActivity(
                applicationContext, 0, shareIntent, PendingIntent.FLAG_CANCEL_CURRENT
            )
            PendingIntent.getActivity(applicationContext, 1, viewIntent, PendingIntent.FLAG_CANCEL_CURRENT)
            // Tapping the notification and tapping its share action both start the send intent.
            notificationBuilder.setContentIntent(sharePendingIntent)
            notificationBuilder.addAction(
                R.drawable.ic_share,
                applicationContext.getString(R.string.compartir),
                sharePendingIntent
            )
        }

        val helper = NotificationManagerCompat.from(applicationContext)
        val notification = notificationBuilder.build()
        helper.notify(5000, notification)
    }
}
