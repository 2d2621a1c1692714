/*
 * Downloads an APK and starts its installation. Builder collects a FileProvider authority, a file
 * name and a URL. start shows a progress dialog and streams the response through
 * ServerSetting.client into name.apk in the app's download folder, on OkHttp's background thread.
 * Every progress change and the final result are posted to the main thread, where the dialog
 * closes and either the installer opens or a failure toast appears.
 */
package com.velrito.szad

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.FileProvider
import com.velrito.szad.dialog.ProDialog
import com.velrito.szad.http.ServerSetting
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * 下载安装包：OkHttp下载到应用的下载目录，进度显示在ProDialog，完成后经FileProvider打开安装
 */
object DownloadUtils {

    class Builder(private val context: Context) {
        /**
         * All three values default to empty and must be set before start. An empty URL makes
         * Request.Builder throw from start itself.
         */
        private var fp = ""
        private var name = ""
        private var url = ""

        fun setFP(fp: String) = apply { this.fp = fp }
        fun setName(name: String) = apply { this.name = name }
        fun setUrl(url: String) = apply { this.url = url }

        fun start() {
            // This main-thread handler moves all dialog and toast work off OkHttp's callback
            // thread, which must not touch views.
            val handler = Handler(Looper.getMainLooper())
            val dialog = ProDialog(context)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setMessage("正在下载 0%")
            dialog.show()
            // The app-specific external folder needs no storage permission. It is null when
            // external storage is unavailable, and internal files are used instead.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            // An existing file with the same name is overwritten.
            val file = File(dir, "$name.apk")
            val client = ServerSetting.client
            client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // The partial file is deleted, so no broken APK is left for a later install.
                    file.delete()
                    handler.post {
                        dialog.dismiss()
                        Toast.makeText(context, "${name}下载失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        response.use {
                            // A non-2xx status is turned into an IOException, so the catch below
                            // treats it like a network failure.
                            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                            val total = it.body!!.contentLength()
                            var done = 0L
                            var shown = 0
                            it.body!!.byteStream().use { input ->
                                file.outputStream().use { out ->
                                    val buf = ByteArray(8192)
                                    var n = input.read(buf)
                                    while (n >= 0) {
                                        out.write(buf, 0, n)
                                        done += n
                                        // Progress is a whole percent: 3,500,000 of 7,000,000
                                        // bytes gives 50. With an unknown length of -1 it stays 0.
                                        // A dialog update is posted only when the percent changes.
                                        val progress = if (total > 0) (done * 100 / total).toInt() else 0
                                        if (progress != shown) {
                                            shown = progress
                                            handler.post { dialog.setMessage("正在下载 $progress%") }
                                        }
                                        n = input.read(buf)
                                    }
                                }
                            }
                        }
                        // This runs only after the stream and the file are closed, so the
                        // installer sees the whole file.
                        handler.post {
                            dialog.dismiss()
                            install(file)
                        }
                    } catch (e: IOException) {
                        // Read and write failures go through onFailure, so they also delete the
                        // file and show the toast.
                        onFailure(call, e)
                    }
                }
            })
        }

        private fun install(file: File) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // fp must be the authority of a FileProvider whose paths cover the download
                // folder. Otherwise getUriForFile throws, and the catch only logs it.
                intent.setDataAndType(FileProvider.getUriForFile(context, fp, file), "application/vnd.android.package-archive")
                // The read grant lets the installer open the content URI, and NEW_TASK allows
                // starting it from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
