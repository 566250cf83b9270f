/*
 * Lets Retrofit service methods return Call<ChallengeMessages<T>>. It unwraps T and returns a
 * ResponseBodyCallAdapter when T is Unit. For any other T, it returns a BodyCallAdapter built on
 * Retrofit's body converter for T. Every other return type gets null.
 */
package com.garvatro.threedsobfuscation

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class ResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // Returning null makes Retrofit ask the next registered factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }

        val callType = getParameterUpperBound(0, returnType)
        // For example, Call<ChallengeMessages<SessionDetailsDto>> yields SessionDetailsDto here,
        // while Call<String> yields null.
        val responseType = if (getRawType(callType) == ChallengeMessages::class.java && callType is ParameterizedType) {
            getParameterUpperBound(0, callType as ParameterizedType)
        } else {
            null
        }

        return when (responseType) {
            Unit::class.java -> ResponseBodyCallAdapter()
            null -> null
            else -> {
                // Retrofit picks the first registered converter able to handle responseType, so
                // the JSON library in use decides how T is built.
                val converter = retrofit.responseBodyConverter<Any>(responseType, annotations)
                BodyCallAdapter(converter)
            }
        }
    }
}
