package backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

private const val VIEW = "/h5inquiry/view"

/**
 * The H5 pages the app opens in its browser (privacy policy, user agreement, the paper
 * prescription's signing page), the signing page's upload, and the images under the image host
 * (/net-hospital/...): a stored one (a signed paper prescription) or, for any other .png path, a
 * small picture the stand-in draws from the path.
 */
fun Backend.h5Api() {
    get("$VIEW/phcPrivacyPolicy.html") {
        page("隐私政策", "<p>我们仅为处方审核收集您的账号、执业信息和人脸图片，不会向第三方提供。</p>")
    }
    get("$VIEW/phcAgreement.html") {
        page("服务协议", "<p>您在使用药师审方服务时，应遵守执业规范，对审核结果负责。</p>")
    }
    get("$VIEW/signature-app.html") { page("处方签名", SIGNING_PAGE) }
    // the signing page's upload: the signature drawn for a pending paper prescription, stored as its image
    post("/h5inquiry/api/signature") {
        val rx = state.prescriptions.find { it.prescriptionId == param("prescriptionId") && it.applicationType == 2 }
            ?: return@post fail(1, "处方不存在")
        if (rx.status != 1) return@post fail(5, "该处方已审核")
        val bytes = runCatching { Base64.getMimeDecoder().decode(param("image").substringAfter(",")) }.getOrNull()
        if (bytes == null || ImageIO.read(bytes.inputStream()) == null) return@post fail(1, "签名图片无效")
        val path = "/signature/${rx.prescriptionId}-${System.currentTimeMillis()}.png"
        state.images[path] = bytes
        ok(mapOf("url" to path))
    }
    get("/net-hospital/*") {
        val name = path.removePrefix("/net-hospital")
        val stored = state.images[name]
        when {
            stored != null -> ok(Raw("image/png", stored))
            name.endsWith(".png") -> ok(Raw("image/png", drawPicture(name)))
            else -> fail(404, "文件不存在")
        }
    }
}

private fun page(title: String, body: String) = ok(Raw("text/html; charset=UTF-8",
    ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
        "<title>$title</title></head><body><h3>$title</h3>$body</body></html>").toByteArray(Charsets.UTF_8)))

/**
 * The signing page: the pharmacist signs on the canvas; "提交" uploads it and hands the stored
 * image's path to the app through the JS bridge's handler signatureResult.
 */
private val SIGNING_PAGE = """
<p id="rx"></p><canvas id="pad" width="320" height="160" style="border:1px solid #999"></canvas>
<p><button id="clear">清除</button> <button id="submit">提交</button> <span id="msg"></span></p>
<script>
var id = new URLSearchParams(location.search).get('prescriptionId') || '';
document.getElementById('rx').textContent = '处方号 ' + id;
var pad = document.getElementById('pad'), g = pad.getContext('2d'), drawing = false;
function at(e) { var r = pad.getBoundingClientRect(), t = e.touches ? e.touches[0] : e; return [t.clientX - r.left, t.clientY - r.top]; }
function start(e) { drawing = true; var p = at(e); g.beginPath(); g.moveTo(p[0], p[1]); e.preventDefault(); }
function move(e) { if (!drawing) return; var p = at(e); g.lineTo(p[0], p[1]); g.stroke(); e.preventDefault(); }
['mousedown', 'touchstart'].forEach(function (n) { pad.addEventListener(n, start); });
['mousemove', 'touchmove'].forEach(function (n) { pad.addEventListener(n, move); });
['mouseup', 'touchend'].forEach(function (n) { pad.addEventListener(n, function () { drawing = false; }); });
document.getElementById('clear').onclick = function () { g.clearRect(0, 0, pad.width, pad.height); };
document.getElementById('submit').onclick = function () {
  var body = 'prescriptionId=' + encodeURIComponent(id) + '&image=' + encodeURIComponent(pad.toDataURL('image/png'));
  fetch('/h5inquiry/api/signature', {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded'}, body: body})
    .then(function (r) { return r.json(); })
    .then(function (r) {
      if (r.code !== 0) { document.getElementById('msg').textContent = r.message; return; }
      window.WebViewJavascriptBridge.callHandler('signatureResult', JSON.stringify({success: true, data: {url: r.data.url}}), function () {});
    });
};
</script>"""

/** A 64×64 picture whose colour follows the path, with a border. */
private fun drawPicture(path: String): ByteArray {
    val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color(Color.HSBtoRGB((path.hashCode() and 0xFF) / 255f, 0.35f, 0.9f))
    g.fillRect(0, 0, 64, 64)
    g.color = Color(0x555555)
    g.drawRect(0, 0, 63, 63)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
