package backend

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The version check: the versionName the app sends against the latest release; the APK. */
fun Backend.versionApi() {
    get("/api/pharmacist/app/version/checkUpdate") {
        if (param("platform") != "2") return@get fail(1, "不支持的平台")
        val release = state.release
        val current = param("versionName")
        ok(mapOf(
            "needUpdate" to (compareVersions(release.versionName, current) > 0),
            "forceUpdate" to (compareVersions(release.minimumVersion, current) > 0),
            "versionName" to release.versionName,
            "title" to "发现新版本",
            "content" to release.content,
            "url" to "$url/apk/mdtpharmacists-${release.versionName}.apk",
        ))
    }
    // the package at that url: a small zip the stand-in makes, naming the release it is
    get("/apk/*") {
        val release = state.release
        if (path.substringAfterLast('/') != "mdtpharmacists-${release.versionName}.apk") return@get fail(404, "文件不存在")
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            it.putNextEntry(ZipEntry("release.txt"))
            it.write("mdtpharmacists ${release.versionName}\n${release.content}".toByteArray(Charsets.UTF_8))
        }
        ok(Raw("application/vnd.android.package-archive", zip.toByteArray()))
    }
}

/** Compares dotted versions part by part as numbers: "1.10.0" is newer than "1.9.3". */
private fun compareVersions(a: String, b: String): Int {
    val x = a.split(".").map { it.toIntOrNull() ?: 0 }
    val y = b.split(".").map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
        if (d != 0) return d
    }
    return 0
}
