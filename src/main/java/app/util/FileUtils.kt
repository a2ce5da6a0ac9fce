/*
 * Static file helpers for app storage. createFile and createSdDir make directories and files.
 * getFilePath maps a Uri to a filesystem path by dispatching on document authority or scheme and,
 * for provider content, reads the _data column through getDataColumn. isExistingDir,
 * isExistingFile and readFileBytes work on plain paths. unzip extracts each archive entry under a
 * target directory and checks every output path with isInsideDir before writing, closing the
 * archive and throwing IOException when one escapes.
 */
package app.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object FileUtils {


    private val TAG = "r"

    /**
     * 创建文件
     *
     * @param filePath 文件路径
     * @param fileName 文件名称
     * @return 文件
     */
    @Throws(IOException::class)
    fun createFile(filePath: String, fileName: String): File {
        // Missing parent directories are made first, and if that fails createNewFile throws
        // IOException. An existing file is left as is, so calling twice returns the same file
        // without truncating it.
        val file = File(filePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        val path = file.absolutePath + "/" + fileName
        val newFile = File(path)
        if (!newFile.exists()) {
            newFile.createNewFile()
        }
        Log.e(TAG, "创建文件路径:$path")
        return File(newFile.absolutePath)
    }

    /**
     * 创建SD 发卡目录
     */
    @Throws(IOException::class)
    fun createSdDir(dirName: String) {
        val file = File(dirName)
        // Nothing is created and no error is raised unless external storage is mounted. The second
        // log line records the result of mkdirs, which is false when the directory already exists.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Log.e(TAG, "createSDDir:" + file.absolutePath)
            Log.e(TAG, "createSDDir:" + file.mkdirs())
        }
        return
    }

    /**
     * Get the value of the data column for this Uri. This is useful for

     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context The context.

     * @param uri The Uri to query.

     * @param selection (Optional) Filter used in the query.

     * @param selectionArgs (Optional) Selection arguments used in the query.

     * @return The value of the _data column, which is typically a file path.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?,
                          selectionArgs: Array<String>?): String? {

        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)


        // The cursor is closed in finally even when getColumnIndexOrThrow throws for a provider
        // without a _data column. A null uri throws before any query, and an empty result returns
        // null.
        try {
            cursor = context.getContentResolver().query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor!!.moveToFirst()) {
                val column_index = cursor!!.getColumnIndexOrThrow(column)
                return cursor!!.getString(column_index)
            }
        } finally {
            if (cursor != null)
                cursor!!.close()
        }
        return null
    }

    /**
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.

     * @param context The context.

     * @param uri The Uri to query.

     */
    fun getFilePath(context: Context, uri: Uri): String? {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id such as "primary:Download/a.txt" gives type "primary" and a path
                // under the external storage directory ending in /Download/a.txt. Other volume
                // types fall through to the final null.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // A downloads id that is not a number (such as "msf:12" or "raw:/storage/...") gives
                // null.
                val id = DocumentsContract.getDocumentId(uri)
                val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null)
                return getDataColumn(context, contentUri, null, null)
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]


                // An id such as "image:42" picks the images collection and queries it with _id=?
                // bound to "42". Any type other than image, video or audio returns null.
                val contentUri = when (type) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> return null
                }


                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {

            // Return the remote address
            if ("com.google.android.apps.photos.content" == uri.authority)
                // For this authority the last path segment is returned instead of running a _data
                // query.
                return uri.lastPathSegment

            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        // Reached for any other scheme and for document Uris whose authority matches none of the
        // branches above.
        return null
    }

    /**
     * 判断文件夹是否存在
     */
    fun isExistingDir(folderPath: String?): Boolean {
        // Null or empty input is false without touching the filesystem, and an existing path that
        // is a plain file is also false.
        if (TextUtils.isEmpty(folderPath))
            return false
        val file = File(folderPath)
        if (file.exists() && file.isDirectory) {
            return true
        }
        return false

    }

    fun isExistingFile(filePath: String?): Boolean {
        if (TextUtils.isEmpty(filePath))
            return false
        val file = File(filePath)
        if (file.isFile && file.exists()) {
            return true
        }
        return false
    }

    fun readFileBytes(path: String?): ByteArray? {
        var data: ByteArray? = null
        try {
            val fis = FileInputStream(path)
            // The buffer is sized by available() and filled by a single read. Any exception,
            // including a missing file, is printed and gives null.
            val length = fis.available()

            data = ByteArray(length)
            fis.read(data)

            fis.close()
        } catch (e: Exception) {
            e.printStackTrace()
            data = null
        }

        return data
    }

    @Throws(IOException::class)
    fun unzip(zipFile: String?, targetDir: String, deleteZip: Boolean) {
        // targetDir is reassigned below, so directory entries that come after the first file entry
        // are checked and created against the trimmed directory.
        var targetDir = targetDir
        var curTargetDir: String? = null
        var fileName: String
        var outfilePath: String


        val zfile = ZipFile(zipFile)
        val zList = zfile.entries()
        var ze: ZipEntry? = null
        while (zList.hasMoreElements()) {
            ze = zList.nextElement() as ZipEntry
            fileName = ze!!.name
            outfilePath = targetDir + "/" + fileName
            if (ze!!.isDirectory) {
                // Directory entries are checked against the target before being created, and an
                // existing directory is skipped silently.
                if (!isInsideDir(targetDir, outfilePath)) {
                    zfile.close()
                    throw IOException("Entry is outside of the target dir: " + ze!!.name)
                }
                val dirFile = File(outfilePath)
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                    continue
                }
            } else {
                curTargetDir = outfilePath.substring(0, outfilePath.indexOf("/"))

                // Everything from the first "zip" in targetDir onward is dropped, so
                // "/sdcard/dialzip" becomes "/sdcard/dial" and the output tree goes there.
                if (targetDir.contains("zip")) {
                    targetDir = targetDir.substring(0, targetDir.indexOf("zip"))
                }
                val targetDirFile = File(targetDir)
                if (!targetDirFile.exists()) {
                    targetDirFile.mkdirs()
                }
                // Removes the first path segment of the entry name, so "pkg/img/a.png" becomes
                // "img/a.png". A name with no slash stays whole because indexOf gives -1 and the
                // substring starts at 0.
                fileName = fileName.substring(fileName.indexOf("/") + 1, fileName.length)

                val outPath = targetDir + "/" + fileName
                if (!isInsideDir(targetDir, outPath)) {
                    zfile.close()
                    throw IOException("Entry is outside of the target dir: " + ze!!.name)
                }
                // Creates the parent directories of nested entries here, since their directory
                // entries may come later or be absent.
                File(outPath).parentFile?.mkdirs()
                // out is closed in every case. On a read or write failure the archive is closed
                // and the same IOException is rethrown.
                try {
                    val out = BufferedOutputStream(FileOutputStream(outPath))
                    try {
                        val `in` = BufferedInputStream(zfile.getInputStream(ze!!))
                        val buff = ByteArray(1024)
                        var actualBytes = `in`.read(buff)
                        while (actualBytes != -1) {
                            out.write(buff, 0, actualBytes)
                            actualBytes = `in`.read(buff)
                        }
                    } finally {
                        out.close()
                    }
                } catch (e: IOException) {
                    zfile.close()
                    throw e
                }
            }
        }
        zfile.close()
        // The archive is deleted only when its file name contains ".zip"; other names are kept
        // even when deleteZip is true.
        if (deleteZip) {
            val zipOrg = File(zipFile)
            if (zipOrg.exists()) {
                val name = zipOrg.name
                if (name.contains(".zip")) {
                    zipOrg.delete()
                    AppLogger.Logger.log("删除解压文件")
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        // canonicalPath resolves ".." and symlinks, so "/sdcard/dial/../x" becomes "/sdcard/x" and
        // fails the check. The separator suffix stops "/sdcard/dial2" from passing as inside
        // "/sdcard/dial".
        val base = File(baseDir + "/").canonicalPath
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        val target = File(path).canonicalPath
        return target == base || target.startsWith(prefix)
    }

}
