// Stand-in for the payment gateway that the payment client (com.calnedor.sdk) calls, which can't
// be had here. A plain billing stand-in on this machine's loopback, keeping its state in memory:
// it tokenizes cards (returning a card id), assigns a tokenized card to a customer's token, answers
// a customer token with its card (scheme, last four digits, expiry; the back end reads it), and
// authorizes invoices, which it declines unless a test's own call has set it to paid. Every
// request must name a project (Basic authentication user). Point the client at it with the
// system property payment.gateway.url = [PaymentGatewayStub.url], the back end with backend.gateway.url.
package gateway

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PaymentGatewayStub private constructor(private val server: HttpServer) {

    /** Set by a test: invoices are approved while it is true, declined while false. */
    @Volatile
    var paid: Boolean = false

    /** Card id to the card as tokenized (its project, scheme, last four digits and expiry). */
    private val cards = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Customer token id to the customer id and the card assigned to it. */
    private val customerTokens = ConcurrentHashMap<String, Pair<String, String>>()

    /** Invoice id to the payment source it was authorized with. */
    val authorizedInvoices = ConcurrentHashMap<String, String>()

    val url: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    private val mapAdapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val project = project(exchange)
            if (project == null) {
                reply(exchange, 401, error("request.unauthorized", "No project given."))
                return
            }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val request = if (body.isBlank()) emptyMap() else mapAdapter.fromJson(body) ?: emptyMap()
            val path = exchange.requestURI.path.trim('/').split('/')
            when {
                exchange.requestMethod == "GET" && path.size == 4 && path[0] == "customers" && path[2] == "tokens" ->
                    customerToken(exchange, path[1], path[3])
                exchange.requestMethod != "POST" -> reply(exchange, 405, error("request.method", "POST only."))
                path == listOf("cards") -> tokenize(exchange, project, request)
                path.size == 4 && path[0] == "customers" && path[2] == "tokens" ->
                    assign(exchange, path[1], path[3], request["source"] as? String)
                path.size == 3 && path[0] == "invoices" && path[2] == "authorize" ->
                    authorize(exchange, path[1], request["source"] as? String)
                else -> reply(exchange, 404, error("request.route-not-found", "No such endpoint."))
            }
        }
    }

    private fun tokenize(exchange: HttpExchange, project: String, request: Map<String, Any?>) {
        val id = "card_" + UUID.randomUUID().toString().replace("-", "")
        val number = (request["number"] as? String).orEmpty().filter { it.isDigit() }
        val scheme = when {
            number.startsWith("4") -> "visa"
            number.startsWith("34") || number.startsWith("37") -> "american express"
            number.startsWith("5") || number.startsWith("2") -> "mastercard"
            else -> "unknown"
        }
        cards[id] = mapOf("id" to id, "project" to project, "scheme" to scheme, "last_4_digits" to number.takeLast(4),
            "exp_month" to (request["exp_month"] as? Number)?.toInt(), "exp_year" to (request["exp_year"] as? Number)?.toInt())
        reply(exchange, 200, mapOf("success" to true, "card" to mapOf("id" to id)))
    }

    private fun assign(exchange: HttpExchange, customerId: String, tokenId: String, source: String?) {
        if (source == null || !cards.containsKey(source)) {
            reply(exchange, 404, error("card.not-found", "The card to assign was not found."))
            return
        }
        customerTokens[tokenId] = customerId to source
        reply(
            exchange, 200,
            mapOf(
                "success" to true,
                "customer_token" to mapOf("id" to tokenId, "customer_id" to customerId, "card_id" to source)
            )
        )
    }

    private fun customerToken(exchange: HttpExchange, customerId: String, tokenId: String) {
        val (customer, cardId) = customerTokens[tokenId]?.takeIf { it.first == customerId } ?: run {
            reply(exchange, 404, error("customer.token-not-found", "No such customer token."))
            return
        }
        reply(
            exchange, 200,
            mapOf(
                "success" to true,
                "customer_token" to mapOf("id" to tokenId, "customer_id" to customer, "card_id" to cardId, "card" to cards[cardId])
            )
        )
    }

    private fun authorize(exchange: HttpExchange, invoiceId: String, source: String?) {
        if (source.isNullOrEmpty()) {
            reply(exchange, 400, error("request.source-missing", "No payment source given."))
            return
        }
        if (!paid) {
            reply(exchange, 402, error("card.declined", "The payment was declined."))
            return
        }
        authorizedInvoices[invoiceId] = source
        reply(exchange, 200, mapOf("success" to true))
    }

    private fun project(exchange: HttpExchange): String? {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: return null
        if (!header.startsWith("Basic ")) return null
        val credentials = try {
            String(Base64.getDecoder().decode(header.removePrefix("Basic ")), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return credentials.substringBefore(':').takeIf { it.isNotEmpty() }
    }

    private fun error(type: String, message: String) =
        mapOf("success" to false, "error_type" to type, "message" to message)

    private fun reply(exchange: HttpExchange, status: Int, body: Map<String, Any?>) {
        val bytes = mapAdapter.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    fun stop() {
        server.stop(0)
    }

    companion object {
        /** Starts the stand-in on the loopback interface, on [port] or a free one. */
        fun start(port: Int = 0): PaymentGatewayStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val stub = PaymentGatewayStub(server)
            server.createContext("/") { stub.handle(it) }
            server.start()
            return stub
        }
    }
}
