/*
 * Gson parse exception that carries only a message, for rejecting JSON payloads.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.JsonParseException

class JsonPayloadException(reason: String) : JsonParseException(reason)
