/*
 * Maps payment error codes to localised messages from a bundled JSON resource.
 * initialiseErrorMapper parses it, picks the entry for the user's language or a default entry, and
 * stores its code-to-message map and default message in shared fields that mapErrorCode reads.
 * Before initialisation succeeds, mapErrorCode falls back to the caller's message or an empty
 * string; parse failures are swallowed and leave the map null.
 */
package com.melrizo.payment.models

import android.content.Context
import com.melrizo.payment.R
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.Writer

internal object ErrorMapper {

    var defaultMessage : String? = null
    var codeMessageMap: HashMap<String, String>? = null

    internal fun initialiseErrorMapper(context: Context, userLang: String) {
        try {
            codeMessageMap = readCodes(context, userLang)
        } catch (e: Exception) {
        }
    }

    /**
     * Lookup order: mapped message, then the stored defaultMessage, then originalMessage, then
     * empty; e.g. an unmapped code with defaultMessage set ignores originalMessage.
     */
    internal fun mapErrorCode(errorCode: String, originalMessage: String?): String {
        val defaultErrorMessage = defaultMessage ?: originalMessage
        return codeMessageMap?.get(errorCode) ?: defaultErrorMessage ?: ""
    }

    private fun readCodes(context: Context, currentAppLanguage: String): HashMap<String, String> {
        val jsonArray = readJson(context)
        var selectedObject: JSONObject? = null
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            // An exact language match wins and stops the scan; otherwise the last entry flagged
            // isDefault is kept, and with neither the map stays empty.
            if (jsonObject.getString("lang") == currentAppLanguage) {
                selectedObject = jsonObject
                break
            } else if (jsonObject.getBoolean("isDefault")) {
                selectedObject = jsonObject
            }
        }
        return HashMap<String, String>().apply {
            if (selectedObject != null) {
                defaultMessage = selectedObject.getString("defaultMessage")
                for (j in 0 until selectedObject.getJSONArray("map").length()) {
                    val key = selectedObject.getJSONArray("map").getJSONObject(j)
                        .getString("error_code")
                    val value = selectedObject.getJSONArray("map").getJSONObject(j)
                        .getString("error_message")
                    // A repeated error_code overwrites the earlier message.
                    put(key, value)
                }
            }
        }
    }

    private fun readJson(context: Context): JSONArray {
        val inputStream = context.resources.openRawResource(R.raw.poerrorcodes)
        val writer: Writer = StringWriter()
        val buffer = CharArray(1024)
        // Decodes UTF-8 in 1024-char chunks; use closes the stream afterwards.
        inputStream.use { stream ->
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            sequence {
                while (true) {
                    val n = reader.read(buffer)
                    if (n != -1) yield(n) else break
                }
            }.forEach { n ->
                writer.write(buffer, 0, n)
            }
        }
        return JSONArray(writer.toString())
    }
}
