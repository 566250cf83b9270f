/*
 * A Gson-mapped parameter holding a name, an id, a criticality flag and raw JSON data, with
 * equality and hashing by value over all four fields.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

public class Parameter {
    @SerializedName("name")
    public var name: String? = null

    @SerializedName("id")
    public var id: String? = null

    @SerializedName("criticalityIndicator")
    public var criticalityIndicator: Boolean = false

    @SerializedName("data")
    public var data: JsonObject? = null

    /**
     * Null fields match only null fields; data uses JsonObject equality, which compares members.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Parameter) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (criticalityIndicator != other.criticalityIndicator) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, null counting as 0 and the flag as 1 or 0, keeping it
     * consistent with equals. Example: all fields null with the flag true gives 0, 0, 1, then 31.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (if (criticalityIndicator) 1 else 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins labels from Application.dJzF with each field's text; null fields print as "null".
     */
    override fun toString(): String = Application.dJzF("") + name + Application.dJzF("") + id + Application.dJzF("") + criticalityIndicator + Application.dJzF("") + data + ""
}
