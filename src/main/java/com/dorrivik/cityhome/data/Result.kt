package com.dorrivik.cityhome.data

/**
 * A generic class that holds either a value or an error.
 */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Typed as Result<Nothing>, so an Error fits any Result<T>.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    /**
     * For example, Success(42) prints as "Success[data=42]".
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
