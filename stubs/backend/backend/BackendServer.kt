// Stand-in for the fund's back end: a small HTTP server on 127.0.0.1 over the sample members of members.json.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.Period
import java.util.UUID
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Serves the operations of the app from the data file, read again at each start; changes are
 * kept in memory until stop. The port is the one of the app's base_url setting.
 */
object BackendServer {
    const val PORT = 18573

    /**
     * While true every request fails with status 500, as during an outage.
     */
    @Volatile
    var failing = false

    private var server: HttpServer? = null
    private lateinit var fund: JsonObject
    lateinit var members: List<JsonObject>
        private set
    private val sessions = mutableMapOf<String, JsonObject>()

    @Synchronized
    fun start(port: Int = PORT) {
        stop()
        val data = BackendServer::class.java.getResourceAsStream("/members.json")!!
            .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
        fund = data.getAsJsonObject("fund")
        members = data.getAsJsonArray("members").map { it.asJsonObject }
        sessions.clear()
        failing = false
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Answer(val status: Int, val body: JsonElement)

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            if (failing) error("outage") else route(exchange)
        } catch (e: Exception) {
            failure(500, "SERVER_ERROR")
        }
        val bytes = Gson().toJson(answer.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    @Synchronized
    private fun route(exchange: HttpExchange): Answer {
        val body = exchange.requestBody.reader().readText().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it) }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val key = exchange.requestMethod + " " + exchange.requestURI.path.trimStart('/')
        when (key) {
            "POST auth/signin" -> return signIn(body.asJsonObject)
            "GET contacts" -> return ok(contacts())
            "GET configuration" -> return ok(configuration())
            "GET enums" -> return ok(fund.getAsJsonObject("enums").deepCopy().apply { add("lastUpdate", fund["enumsLastUpdate"]) })
            "GET nations" -> return ok(JsonArray().apply { fund.getAsJsonArray("nations").sortedBy { it.asJsonObject.text("description") }.forEach(::add) })
        }
        val member = sessions[token] ?: return failure(401, "SESSION_EXPIRED")
        return when (key) {
            "POST auth/logout" -> ok(JsonObject()).also { sessions.remove(token) }
            "GET members/me" -> ok(profile(member))
            "PUT members/me/flag-mail" -> {
                member.addProperty("flagMail", body.asJsonObject.text("enabled").toBoolean())
                ok(JsonObject().apply { addProperty("flagMail", member["flagMail"].asBoolean) })
            }
            "GET members/me/privacy" -> ok(privacy(member))
            "PUT members/me/privacy" -> ok(savePrivacy(member, body.asJsonObject))
            "GET members/me/advance" -> ok(advance(member))
            "GET members/me/contribution" -> ok(contribution(member))
            else -> failure(404, "NOT_FOUND")
        }
    }

    private fun ok(body: JsonElement) = Answer(200, body)

    private fun failure(status: Int, vararg codes: String) =
        Answer(status, JsonObject().apply { add("messageCodeList", JsonArray().apply { codes.forEach(::add) }) })

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonObject.array(name: String): List<JsonObject> = get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()

    private fun json(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (name, value) ->
            when (value) {
                null -> Unit
                is JsonElement -> add(name, value)
                is Number -> addProperty(name, value)
                is Boolean -> addProperty(name, value)
                else -> addProperty(name, value.toString())
            }
        }
    }

    private fun signIn(form: JsonObject): Answer {
        val member = members.firstOrNull { it.text("username").equals(form.text("username"), ignoreCase = true) }
        if (member == null || member.text("password") != form.text("password")) return failure(401, "WRONG_CREDENTIALS")
        if (member["registrationRequired"].asBoolean) return failure(403, "REG_REQUIRED")
        val token = UUID.randomUUID().toString()
        sessions[token] = member
        return ok(json("token" to token, "user" to "${member.text("name")} ${member.text("surname")}", "isRegistrationRequired" to false))
    }

    private fun profile(member: JsonObject): JsonObject {
        val subscription = member.obj("subscription")!!
        return json(
            "flagMail" to member["flagMail"].asBoolean,
            "personalInfo" to json(
                "name" to member.text("name"), "surname" to member.text("surname"), "fiscalCode" to member.text("fiscalCode"),
                "birthDate" to member.text("birthDate"), "birthPlace" to member.text("birthPlace")
            ),
            "addressInfo" to member.obj("address"),
            "mailingAddressInfo" to member.obj("mailingAddress"),
            "contactInfo" to json("email" to member.text("email"), "phone" to member.text("phone")),
            "credential" to json("username" to member.text("username"), "passwordLastChange" to member.text("passwordLastChange")),
            "subscriptionInfo" to json(
                "subscriptionNumber" to subscription.text("number"), "subscriptionDate" to subscription.text("date"),
                "investmentLine" to subscription.text("investmentLine"), "active" to (subscription.text("status") == "ATTIVO"),
                "editable" to subscription["editable"].asBoolean, "ancillaryCoverages" to member["coverages"]
            ),
            "jobInfo" to member.obj("job"),
            "newsLetterAttachment" to fund["newsLetterAttachment"],
            "privacyAttachments" to fund["privacyAttachments"]
        )
    }

    private fun privacy(member: JsonObject): JsonObject {
        val choices = member.obj("privacy")!!
        val accepted = choices.getAsJsonArray("acceptedConsents").map { it.asString }
        return json(
            "text" to fund.text("privacyText"),
            "consents" to JsonArray().apply {
                fund.array("consents").forEach { add(it.deepCopy().apply { addProperty("accepted", text("code") in accepted) }) }
            },
            "communication" to json(
                "flagNewsletter" to choices["flagNewsletter"].asBoolean, "flagPeriodic" to choices["flagPeriodic"].asBoolean,
                "flagPosition" to choices["flagPosition"].asBoolean, "email" to member.text("email"), "phone" to member.text("phone")
            )
        )
    }

    /**
     * Keeps the accepted consents the fund knows and the three communication choices.
     */
    private fun savePrivacy(member: JsonObject, body: JsonObject): JsonObject {
        val known = fund.array("consents").map { it.text("code") }
        val accepted = body.array("consents").filter { it["accepted"]?.asBoolean == true }.mapNotNull { it.text("code") }.filter { it in known }
        val choices = member.obj("privacy")!!
        choices.add("acceptedConsents", JsonArray().apply { accepted.forEach(::add) })
        body.obj("communication")?.let { communication ->
            listOf("flagNewsletter", "flagPeriodic", "flagPosition").forEach { choices.addProperty(it, communication[it]?.asBoolean == true) }
        }
        return privacy(member)
    }

    /**
     * Each reason opens after its years of membership; what can be claimed is its share of the
     * position less what was already paid.
     */
    private fun advance(member: JsonObject): JsonObject {
        val years = Period.between(LocalDate.parse(member.obj("subscription")!!.text("date")), LocalDate.now()).years
        val position = member["position"].asDouble
        val paid = member.array("advances").filter { it.text("status") == "PAID" }.sumOf { it["amount"].asDouble }
        val rules = fund.obj("advanceRules")!!
        fun motivation(name: String): JsonObject {
            val rule = rules.obj(name)!!
            val percentage = rule["percentage"].asDouble
            val required = rule["requiredYears"].asInt
            return json(
                "canAnticipate" to (years >= required), "percentage" to percentage, "requiredYears" to required,
                "membershipYears" to years, "maxAmount" to max(0.0, position * percentage / 100 - paid)
            )
        }
        return json(
            "medicalMotivation" to motivation("medical"), "homeMotivation" to motivation("home"),
            "renovationMotivation" to motivation("renovation"), "otherMotivation" to motivation("other"),
            "numAdvanceIncomplete" to member.array("advances").count { it.text("status") == "INCOMPLETE" }
        )
    }

    /**
     * The last year's contributions: the member's and the TFR share as a percentage of the salary.
     */
    private fun contribution(member: JsonObject): JsonObject {
        val last = member.array("contributions").maxByOrNull { it["year"].asInt } ?: return JsonObject()
        val salary = last["salary"].asDouble
        fun share(name: String) = (last[name].asDouble * 10000 / salary).roundToInt() / 100.0
        return json(
            "year" to last["year"].asInt,
            "contributionPercentage" to json("memberPercentage" to share("member"), "tfrPercentage" to share("tfr"))
        )
    }

    private fun contacts(): JsonObject = fund.obj("contacts")!!.deepCopy().apply {
        val callCenter = obj("callCenter")!!
        callCenter.addProperty("openinghoursString", "${callCenter.text("days")} ${callCenter.text("opens")}-${callCenter.text("closes")}")
        listOf("days", "opens", "closes").forEach { callCenter.remove(it) }
    }

    /**
     * Only the alerts whose period includes today.
     */
    private fun configuration(): JsonObject {
        val today = LocalDate.now()
        val configuration = fund.obj("configuration")!!
        return json(
            "twoFaEnabled" to configuration["twoFaEnabled"].asBoolean,
            "alerts" to JsonArray().apply {
                configuration.array("alerts")
                    .filter { !today.isBefore(LocalDate.parse(it.text("from"))) && !today.isAfter(LocalDate.parse(it.text("to"))) }
                    .forEach { add(json("title" to it.text("title"), "message" to it.text("message"), "openingCondition" to it.text("openingCondition"))) }
            }
        )
    }
}
