package app.network2

import app.network.config.AppInitializer
import kotlinx.coroutines.CoroutineScope
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * Reads the whole response body into memory and writes it to [destination].
 * Returns false when the connection is not HTTP or an I/O error occurs.
 */
internal class DownloadFileContinuation(
    private val url: String,
    private val destination: File,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        try {
            // Like the OkHttp client, the file is fetched from the address that HOST_REDIRECT names, when set.
            val urlG = System.getProperty(AppInitializer.HOST_REDIRECT)?.let { URL(URL(it), URL(url).file) } ?: URL(url)
            val conn: URLConnection = urlG.openConnection()
            // Any non-HTTP connection, such as a file URL, returns false before anything is read
            // or written.
            if (conn !is HttpURLConnection) return false
            val fileSize = conn.contentLength
            val rStream = DataInputStream(conn.inputStream)
            // the content length is -1 when the server does not report it
            val data: ByteArray
            if (fileSize >= 0) {
                // The declared length sizes the buffer exactly, and readFully throws EOFException,
                // an IOException, if the body ends early.
                data = ByteArray(fileSize)
                rStream.readFully(data)
            } else {
                data = rStream.readBytes()
            }
            rStream.close()
            // The destination is opened only after the body is fully read, so a failed download
            // does not truncate an existing file.
            val fStream = DataOutputStream(FileOutputStream(destination))
            fStream.write(data)
            fStream.flush()
            fStream.close()
            return true
        } catch (ex: FileNotFoundException) {
            return false
        } catch (ex: IOException) {
            return false
        }
    }
}
