/*
 * login ignores both arguments and returns Success holding a fresh random UUID as the id. The
 * Error branch wraps any throwable in an IOException. logout does nothing.
 */
package com.dorrivik.cityhome.data

import com.dorrivik.cityhome.data.model.LoggedInUser
import java.io.IOException
import java.util.UUID

/**
 * Supplies a placeholder logged-in user; no real authentication is done.
 */
class LoginDataSource {

    fun login(username: String, password: String): Result<LoggedInUser> {
        try {
            val fakeUser = LoggedInUser(UUID.randomUUID().toString(), "Jane Doe")
            return Result.Success(fakeUser)
        } catch (e: Throwable) {
            return Result.Error(IOException("Error logging in", e))
        }
    }

    fun logout() {
    }
}
