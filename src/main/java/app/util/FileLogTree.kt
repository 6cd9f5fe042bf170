/*
 * Works as a Timber tree that passes every message to Logcat and appends ERROR-priority messages,
 * with a timestamp, to logs.txt in a logs folder under the app files directory. Creating an
 * instance sets the shared directory path, which getLogFileUri reads. Until an instance exists
 * that path is empty.
 */
package app.util

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber
import com.ixritec.common.gui.IxriTecApplication.Companion.context as toolsAppContext

/**
 * Timber logging tree that also appends error messages to a log file.
 */
class FileLogTree : Timber.Tree() {
	companion object {
		private var logDirectory = ""

		val logDirectoryPath get() = logDirectory

		/**
		 * Returns null when the file is missing or unreadable. The authority
		 * "<basePackageName>.fileprovider" must match a declared FileProvider.
		 */
		fun getLogFileUri(basePackageName: String): Uri? {
			val logFile = File(File(logDirectoryPath), "logs.txt")
			val uri = logFile.takeIf { it.exists() && it.canRead() }?.let {
				FileProvider.getUriForFile(
					toolsAppContext,
					"$basePackageName.fileprovider",
					logFile
				)
			}
			return uri
		}
	}

	init {
		logDirectory = "${toolsAppContext.filesDir}${File.separator}logs"
	}

	@SuppressLint("SimpleDateFormat")
	override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
		Log.println(priority, tag, message)

		if (priority == Log.ERROR) {
			try {
				val logsDir = File(logDirectory)
				if (!logsDir.exists()) {
					logsDir.mkdirs()
				}

				val logFile = File(logsDir, "logs.txt")
				// createNewFile does nothing when the file already exists, so later errors are
				// appended to it.
				logFile.createNewFile()

				if (logFile.exists()) {
					val sdf = SimpleDateFormat("dd-MM-yyyy||HH:mm")

					val currentDateAndTime = sdf.format(Date(System.currentTimeMillis()))

					val fileOutPutStream = FileOutputStream(logFile, true)
					// Each entry is "/E: date message" followed by a blank line; the throwable
					// argument is not written separately.
					fileOutPutStream.write(("/E: $currentDateAndTime $message\n\n").toByteArray())
					fileOutPutStream.close()
				}
			} catch (ex: IOException) {
				Log.println(Log.ERROR, "FileLogTree", "Error while logging into file: $ex")
			}
		}
	}
}
