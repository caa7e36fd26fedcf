// Replacement for the app's API server (not reachable here): answers every ApiService call on 127.0.0.1 with state seeded from /apiserver/seed.json.
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Random
import java.util.UUID

private class Company(val companyId: String, val code: String, val companyName: String, val companyShortName: String,
                      val tenantId: Int, val belongtoTenantIdList: List<String>)

private class User(val id: String, val userId: Int, val phone: String, var password: String?, var passFalg: Boolean,
                   val name: String, val jobs: List<JsonObject>, val authFlags: List<String>,
                   val permission: JsonObject, val wocai: JsonObject)

private class Seed(val companies: List<Company>, val users: List<User>, val update: JsonObject)

private class Session(val user: User, val company: Company, val loginType: Int)

private class Reply(val code: String, val msg: String, val value: Any?)

class ApiServer(seed: String = ApiServer::class.java.getResource("/apiserver/seed.json")!!.readText()) {
    private val gson = Gson()
    private val data = gson.fromJson(seed, Seed::class.java)
    private val tokens = HashMap<String, Session>()
    private val codes = HashMap<String, String>() // "phone/bizType" -> code
    private val lastCodes = HashMap<String, String>()
    private val authCodes = HashMap<String, User>()
    private val random = Random()
    private val apk = ByteArray(64 * 1024) { (it % 251).toByte() }
    private var server: HttpServer? = null
    var baseUrl = ""
        private set

    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> synchronized(this) { handle(ex) } }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last code sent to [phone], whatever its bizType. */
    @Synchronized
    fun lastCode(phone: String): String? = lastCodes[phone]

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        if (path == data.update["packageUrl"].asString) { // served as a plain file server does: ranges and HEAD
            // The Range value is cut at every dash without handling commas. A suffix range
            // bytes=-500 is therefore read as bytes 0 to 500, where an HTTP file server sends the
            // last 500 bytes. A list such as bytes=0-10,20-30 gets the bytes from 0 to the end in
            // one 206 answer.
            val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split('-')
            val from = range?.get(0)?.toIntOrNull() ?: 0
            val to = minOf(range?.getOrNull(1)?.toIntOrNull() ?: apk.size, apk.size - 1)
            ex.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
            ex.responseHeaders.add("Accept-Ranges", "bytes")
            if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-$to/${apk.size}")
            // A HEAD carrying a Range header gets a 206 with the whole file's length, unlike a
            // file server, whose HEAD answer carries the length its GET for that range would.
            if (ex.requestMethod == "HEAD") ex.responseHeaders.add("Content-Length", apk.size.toString())
            // A start at or past the file's end is not answered with 416, as an HTTP file server
            // answers it.
            ex.sendResponseHeaders(if (range != null) 206 else 200, if (ex.requestMethod == "HEAD") -1 else to - from + 1L)
            ex.responseBody.use { if (ex.requestMethod != "HEAD") it.write(apk, from, to - from + 1) }
            return
        }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val p: Map<String, String> = when {
            ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded") ->
                body.split('&').filter { it.isNotEmpty() }.associate {
                    val kv = it.split('=', limit = 2)
                    URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
                }
            body.isBlank() -> emptyMap()
            else -> gson.fromJson(body, JsonObject::class.java).entrySet()
                .associate { it.key to (if (it.value.isJsonNull) "" else it.value.asString) }
        }
        val cookies = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
            .filter { it.startsWith("sso_sys_token=") }.map { it.removePrefix("sso_sys_token=") }
        val token = cookies.firstOrNull { it in tokens } ?: cookies.firstOrNull()
        val session = token?.let { tokens[it] }
        val reply = route(path, p, session, token, ex)
        if (reply == null) {
            ex.sendResponseHeaders(404, -1)
            ex.close()
            return
        }
        val key = if (path in resultPaths) "result" else "data"
        val out = gson.toJson(linkedMapOf("code" to reply.code, "msg" to reply.msg, key to reply.value)).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun route(path: String, p: Map<String, String>, s: Session?, token: String?, ex: HttpExchange): Reply? = when (path) {
        "" -> { // checkAppUpdate
            val update = data.update.deepCopy()
            update.addProperty("packageUrl", baseUrl + update["packageUrl"].asString)
            ok(if (compareVersions(p["version"].orEmpty(), update["version"].asString) < 0) update else null)
        }
        "tum/xlc-ops-b/tum/web/tenant/preLogin" -> {
            val u = user(p["loginId"])
            if (u == null || u.jobs.isEmpty()) fail(NO_JOB)
            else ok(u.jobs.map { job ->
                val c = company(job["companyId"].asString)!!
                mapOf("belongtoTenantId" to c.belongtoTenantIdList.joinToString(","), "code" to c.code,
                    "companyId" to c.companyId, "companyName" to c.companyName, "companyShortName" to c.companyShortName,
                    "isReleased" to 1, "originalTenantId" to c.tenantId.toString(), "tenantStatus" to 1,
                    "tenantTargetId" to c.tenantId, "userId" to u.userId, "userName" to u.name)
            })
        }
        "uac/account/sendVC" -> {
            val phone = p["mobile"].orEmpty()
            if (user(phone) == null) fail("该手机号未注册 / This phone number is not registered")
            else {
                val code = String.format("%06d", random.nextInt(1_000_000))
                codes["$phone/${p["bizType"]}"] = code
                lastCodes[phone] = code
                println("SMS to $phone: $code")
                ok(null)
            }
        }
        "uac/login/web/nologins/account/loginIn" -> {
            val u = user(p["userName"])
            val c = company(p["corpId"])
            val secret = p["passwordOrCode"].orEmpty()
            val loginType = p["loginType"]?.toIntOrNull() ?: 1
            when {
                u == null -> fail(WRONG_ACCOUNT)
                loginType == 2 && !useCode(u.phone, "1", secret) -> fail(WRONG_CODE)
                loginType != 2 && (u.password == null || u.password != secret) -> fail(WRONG_ACCOUNT)
                c == null || job(u, c) == null -> fail(NO_JOB_HERE)
                else -> ok(newLogin(u, c, loginType, p["rememberMe"] == "true", ex))
            }
        }
        "uac/account/checkVC" -> {
            val u = user(p["mobile"])
            if (u == null || !useCode(u.phone, p["bizType"].orEmpty(), p["code"].orEmpty())) fail(WRONG_CODE)
            else {
                val authCode = UUID.randomUUID().toString().replace("-", "")
                authCodes[authCode] = u
                ok(authCode)
            }
        }
        "uac/login/web/nologins/resetPassword" -> {
            val u = authCodes.remove(p["authCode"])
            if (u == null) fail("重置凭证无效，请重新获取验证码 / Invalid reset credential, please get a new code")
            else {
                u.password = p["password"]
                u.passFalg = true
                ok(null)
            }
        }
        "uac/login/web/nologins/validatePassword" -> {
            val pwd = p["password"].orEmpty()
            val kinds = listOf("[a-z]", "[A-Z]", "\\d", "[^A-Za-z\\d]").count { Regex(it).containsMatchIn(pwd) }
            ok((kinds + (if (pwd.length >= 12) 1 else 0) - (if (pwd.length < 8) 1 else 0)).coerceIn(1, 5))
        }
        "uac/account/web/operation/setPassword" -> auth(s) {
            it.user.password = p["password"]
            it.user.passFalg = true
            ok(null)
        }
        "uac/account/web/operation/loginOut" -> auth(s) { tokens.remove(token); ok(null) }
        "joyhr/xlc-ops-b/joyhr/web/permFun/mobile/clearNeedRefresh" -> auth(s) { ok(null) }
        "wocai/cxy-ops-b/cxy/mobile/getUserAuthFlags" -> auth(s) { ok(it.user.authFlags) }
        "joyhr/xlc-ops-b/joyhr/web/permFun/mobile/getLoginPermission" -> auth(s) { ok(it.user.permission) }
        "ums/xlc-ops-b/ums/web/user/mobile/getLoginUserInfo" -> auth(s) {
            val info = job(it.user, it.company)!!.deepCopy()
            info.addProperty("phone", it.user.phone)
            info.addProperty("userName", it.user.name)
            info.addProperty("headPic", "")
            ok(info)
        }
        "wocai/cxy-ops-b/cxy/mobile/getUserInfo" -> auth(s) {
            val job = job(it.user, it.company)!!
            val info = it.user.wocai.deepCopy()
            listOf("companyId", "empNo", "gangweiName", "organId", "organName", "resumeId", "zhiweiName")
                .forEach { k -> info.add(k, job[k]) }
            info.addProperty("headPic", "")
            info.addProperty("id", it.user.id)
            info.addProperty("phoneNumber", it.user.phone)
            info.addProperty("rootOrganId", it.company.companyId)
            info.addProperty("rootOrganName", it.company.companyName)
            info.addProperty("userName", it.user.name)
            ok(info)
        }
        "tum/xlc-ops-b/tum/web/tenant/getTenantForApp" -> auth(s) { cur ->
            ok(cur.user.jobs.map { company(it["companyId"].asString)!! }.map { c ->
                mapOf("belongtoTenantIdList" to c.belongtoTenantIdList, "code" to c.code, "companyId" to c.companyId,
                    "companyName" to c.companyName, "companyShortName" to c.companyShortName,
                    "currentFlag" to (c.companyId == cur.company.companyId), "isReleased" to 1,
                    "originalTenantId" to c.tenantId.toString(), "tenantStatus" to 1)
            })
        }
        "tum/xlc-ops-b/tum/web/tenant/switchTenant" -> auth(s) {
            val c = company(p["tenantId"])
            if (c == null || job(it.user, c) == null) fail(NO_JOB_HERE)
            else {
                tokens.remove(token)
                ok(newLogin(it.user, c, it.loginType, true, ex))
            }
        }
        else -> null
    }

    private fun newLogin(u: User, c: Company, loginType: Int, rememberMe: Boolean, ex: HttpExchange): Map<String, Any?> {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = Session(u, c, loginType)
        ex.responseHeaders.add("Set-Cookie", "sso_sys_token=$token; Path=/")
        val ip = ex.remoteAddress.address.hostAddress
        return mapOf("accType" to 1, "applicationType" to 1, "companyId" to c.companyId, "companyName" to c.companyName,
            "id" to u.id, "ipAddress" to ip, "localIp" to ip, "loginAuthInfo" to "", "loginCorpId" to c.companyId,
            "loginIp" to ip, "loginSource" to 1, "loginType" to loginType, "mobile" to u.phone, "mobilePrefix" to "86",
            "needPopup" to false, "needVerify" to false, "nickName" to u.name, "openId" to "",
            "originalUserInfoId" to u.id, "passFalg" to u.passFalg, "platformId" to "", "realName" to u.name,
            "rememberMe" to rememberMe, "source" to 1, "tenantId" to c.tenantId, "token" to token,
            "userAgent" to ex.requestHeaders.getFirst("User-Agent").orEmpty(), "userId" to u.userId,
            "userInfoId" to u.userId, "userName" to u.phone, "userSource" to 1, "userSourceId" to "")
    }

    private fun useCode(phone: String, bizType: String, code: String): Boolean =
        code.isNotEmpty() && codes["$phone/$bizType"] == code && codes.remove("$phone/$bizType") != null

    private fun user(phone: String?) = data.users.firstOrNull { it.phone == phone }
    private fun company(id: String?) = data.companies.firstOrNull { it.companyId == id }
    private fun job(u: User, c: Company) = u.jobs.firstOrNull { it["companyId"].asString == c.companyId }
    private fun ok(value: Any?) = Reply("0", "success", value)
    private fun fail(msg: String) = Reply("1", msg, null)
    private fun auth(s: Session?, f: (Session) -> Reply) =
        if (s == null) Reply("401001", "登录已失效，请重新登录 / Login expired, please log in again", null) else f(s)

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }

    companion object {
        /** The calls that ApiService declares with RespResultWrap ("result"); the rest use RespDataWrap ("data"). */
        private val resultPaths = setOf("", "tum/xlc-ops-b/tum/web/tenant/getTenantForApp",
            "wocai/cxy-ops-b/cxy/mobile/getUserInfo", "joyhr/xlc-ops-b/joyhr/web/permFun/mobile/getLoginPermission",
            "tum/xlc-ops-b/tum/web/tenant/preLogin", "ums/xlc-ops-b/ums/web/user/mobile/getLoginUserInfo",
            "tum/xlc-ops-b/tum/web/tenant/switchTenant")
        private const val NO_JOB = "找不到对应的任职信息 / No corresponding job record found"
        private const val NO_JOB_HERE = "未找到该企业的任职信息 / No job record in this enterprise"
        private const val WRONG_ACCOUNT = "账号或密码错误 / Wrong account or password"
        private const val WRONG_CODE = "验证码错误或已失效 / Wrong or expired verification code"
    }
}

/** Runs the server on the port given as the first argument (default 8089) until the process ends. */
fun main(args: Array<String>) {
    val server = ApiServer()
    server.start(args.firstOrNull()?.toInt() ?: 8089)
    println(server.baseUrl)
}
