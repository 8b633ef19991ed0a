package backend

/**
 * The demo's version file, in the demo's envelope {data, msg, code, success}, where code 1
 * is success. The demo sends no version of its own, so the latest release is offered, not forced.
 */
fun Backend.demoApi() {
    get("/api/getVersion.json") {
        val release = state.release
        val data = mapOf(
            "needUpdate" to "1",
            "isUpdate" to 0,
            "msg" to release.content,
            "url" to "$url/apk/mdtpharmacists-${release.versionName}.apk",
            "version" to release.versionName,
        )
        Reply(1, "成功", data, mapOf("data" to data, "msg" to "成功", "code" to 1, "success" to true))
    }
}
