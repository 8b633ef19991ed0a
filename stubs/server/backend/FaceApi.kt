package backend

import java.awt.image.BufferedImage
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.abs

private const val AUTH = "/api/pharmacist/app/auth"

/** Mean difference of the 16×16 grey thumbnails (0-255) up to which two faces are the same person. */
private const val SAME_FACE = 12

/**
 * The face check before approving: whether it is asked and a face is on file, the
 * comparison with that face, and collecting it. Compare and collect answer an envelope inside the
 * envelope; a mismatch is an error of the outer one.
 */
fun Backend.faceApi() {
    mine("GET", "$AUTH/selectPharmacistFaceLoginInfo") {
        ok(mapOf("faceLogin" to it.faceLogin, "hasCollectOrNot" to (it.face != null),
            "canCollectOrNot" to it.canCollectFace, "faceCollect" to if (it.canCollectFace) 1 else 0))
    }
    mine("POST", "$AUTH/faceCompare") {
        val face = it.face ?: return@mine fail(1, "尚未采集人脸信息")
        val taken = image(param("head")) ?: return@mine fail(1, "人脸图片无效")
        if (difference(thumbnail(taken), thumbnail(ImageIO.read(face.inputStream()))) > SAME_FACE) {
            return@mine fail(1, "人脸比对不通过，请本人操作")
        }
        ok(inner())
    }
    mine("POST", "$AUTH/updatePersonCredentials") {
        if (!it.canCollectFace) return@mine fail(1, "没有采集人脸的权限")
        val picture = param("picture")
        if (image(picture) == null) return@mine fail(1, "人脸图片无效")
        it.face = Base64.getMimeDecoder().decode(picture)
        ok(inner())
    }
}

/** The inner envelope of compare and collect (the app reads only the outer one). */
private fun inner() = mapOf("code" to 0, "success" to true, "message" to "", "data" to null)

private fun image(base64: String): BufferedImage? =
    runCatching { ImageIO.read(Base64.getMimeDecoder().decode(base64).inputStream()) }.getOrNull()

/** The picture shrunk to 16×16 grey levels. */
private fun thumbnail(image: BufferedImage) = IntArray(256) { i ->
    val rgb = image.getRGB((i % 16) * image.width / 16, (i / 16) * image.height / 16)
    ((rgb shr 16 and 0xFF) + (rgb shr 8 and 0xFF) + (rgb and 0xFF)) / 3
}

private fun difference(a: IntArray, b: IntArray) = a.indices.sumOf { abs(a[it] - b[it]) } / a.size
