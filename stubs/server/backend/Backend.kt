package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the app's backend, not part of the app: an HTTP server
 * on 127.0.0.1 that answers from in-memory [State] in the server's envelope
 * {code, success, message, data}. Each area registers its endpoints in its own file, as an
 * extension `fun Backend.xxxApi()` calling [get]/[post]; add it to [AREAS].
 */
class Backend private constructor(private val server: HttpServer) {
    val url = "http://127.0.0.1:${server.address.port}"

    @Volatile
    var state = State()
        private set

    private val routes = HashMap<String, Call.() -> Reply>()

    fun get(path: String, handler: Call.() -> Reply) {
        routes["GET $path"] = handler
    }

    fun post(path: String, handler: Call.() -> Reply) {
        routes["POST $path"] = handler
    }

    /** Back to the seed: a test starts from the same data as the first. */
    @Synchronized
    fun reset() {
        state = State()
    }

    fun stop() = server.stop(0)

    @Synchronized
    private fun answer(exchange: HttpExchange): Pair<Int, Reply> {
        val path = exchange.requestURI.path
        if (!state.up) return 503 to fail(503, "服务不可用")
        // HEAD is answered as GET without the body; a route "GET /dir/*" serves every file under /dir
        val method = if (exchange.requestMethod == "HEAD") "GET" else exchange.requestMethod
        val handler = routes["$method $path"] ?: routes.entries.firstOrNull { (route, _) ->
            route.endsWith("/*") && "$method $path".startsWith(route.dropLast(1))
        }?.value ?: return 404 to fail(404, "接口不存在")
        // an /auth/ endpoint needs the token that login gave, sent as it is in Authorization
        val account = exchange.requestHeaders.getFirst("Authorization")?.let { state.tokens[it] }
        if ("/auth/" in path && account == null) return 200 to fail(401, "登录已失效，请重新登录")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8).trim()
        // the body decides: JSON object or form fields, whatever Content-Type says
        val json = if (body.startsWith("{")) JsonParser.parseString(body).asJsonObject else null
        val params = fields(exchange.requestURI.rawQuery) + if (json == null) fields(body) else emptyMap()
        return 200 to Call(params, json, account, path).handler()
    }

    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            answer(exchange)
        } catch (e: Exception) {
            500 to fail(500, "服务器错误: $e")
        }
        println("[backend] ${exchange.requestMethod} ${exchange.requestURI.path} -> $status ${reply.code} ${reply.message}")
        val raw = reply.data as? Raw
        val bytes = raw?.bytes ?: GSON.toJson(reply.body ?: mapOf("code" to reply.code, "success" to (reply.code == 0),
            "message" to reply.message, "data" to reply.data)).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", raw?.type ?: "application/json; charset=UTF-8")
        if (exchange.requestMethod == "HEAD") {
            exchange.responseHeaders.set("Content-Length", bytes.size.toString())
            exchange.sendResponseHeaders(status, -1)
            return exchange.close()
        }
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val GSON = GsonBuilder().serializeNulls().create()

        /** Every area's endpoints. */
        private val AREAS = listOf(Backend::accountApi, Backend::versionApi, Backend::passwordApi, Backend::homeApi, Backend::demoApi,
            Backend::faceApi, Backend::h5Api, Backend::reviewApi, Backend::recordsApi)

        /** Listens on 127.0.0.1:[port]; 0 takes any free port (see [url]). */
        fun start(port: Int): Backend {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val backend = Backend(server)
            AREAS.forEach { it(backend) }
            server.createContext("/") { backend.handle(it) }
            server.start()
            return backend
        }

        private fun fields(text: String?): Map<String, String> =
            text.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val (name, value) = (it.split("=", limit = 2) + "").take(2)
                URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
    }
}

/** One request: its query and form fields (or its JSON body), the signed-in account, its path. */
class Call(val params: Map<String, String>, val json: JsonObject?, val account: Account?, val path: String) {
    fun param(name: String) = params[name].orEmpty()
}

/** [body], where given, is the whole answer: for an area whose envelope differs (the demo's). */
class Reply(val code: Int, val message: String, val data: Any?, val body: Map<String, Any?>? = null)

/** Data sent as it is instead of the envelope (an image): its Content-Type and bytes. */
class Raw(val type: String, val bytes: ByteArray)

fun ok(data: Any? = null, message: String = "操作成功") = Reply(0, message, data)

fun fail(code: Int, message: String) = Reply(code, message, null)
