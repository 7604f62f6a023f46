package com.cyratia.cyratia.utils

import android.util.Base64
import com.instacart.truetime.time.TrueTime
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import timber.log.Timber

@Singleton
class JwtUtils @Inject constructor(
    // Used to get the current UTC time when checking JWT expiration.
    private val trueTime: TrueTime
) {

    companion object {
        private const val JWT_PART_SEPARATOR = "."
        private const val JWT_PARTS_SIZE = 3
        private const val JWT_PARTS_INDEX_HEADER = 0
        private const val JWT_PARTS_INDEX_PAYLOAD = 1
        private const val JWT_PARTS_INDEX_SIGNATURE = 2
        private const val JWT_EXP_KEY = "exp"
    }

    /**
     * Compare the SnAPI provided JWT expiration time to the true UTC time
     * to determine if the JWT token has expired.
     */
    @Throws(IllegalArgumentException::class)
    fun isJwtExpired(jwt: String): Boolean {
        // A payload without "exp" means the token never expires. A malformed token throws instead
        // of returning false.
        val expirationDateMillis = getExpirationMillisFromJwt(jwt)
        return if (expirationDateMillis == null) {
            Timber.d("JWT does not have an expiration date so it is never expired.")
            false
        } else {
            val trueTimeNow = Instant.ofEpochMilli(trueTime.now()
                .time)
                .atOffset(ZoneOffset.UTC)
            val expirationDate = Instant.ofEpochMilli(expirationDateMillis)
                .atOffset(ZoneOffset.UTC)
            // Now equal to the expiration instant already counts as expired.
            val isExpired = !trueTimeNow.isBefore(expirationDate)
            Timber.d("FirebaseAuthLog Is JWT expired? $isExpired - Expiration date: $expirationDate - Now: $trueTimeNow")
            isExpired
        }
    }

    /*
     This function expects the JWT in the format [header].[payload].[signature],
     where the parts are separated by one dot.
    */
    @Throws(IllegalArgumentException::class)
    private fun getExpirationMillisFromJwt(jwt: String): Long? {
        val jwtParts = jwt.split(JWT_PART_SEPARATOR)
        // A token with no dots or with extra dots fails here rather than being treated as
        // unexpired.
        if (jwtParts.size != JWT_PARTS_SIZE) {
            throw IllegalArgumentException("JWT does not have expected number of parts.")
        }

        val decodedJwtPayload = decodeJwt(jwtParts[JWT_PARTS_INDEX_PAYLOAD])
        val jsonDecodedJwtPayload = JSONObject(decodedJwtPayload)

        return if (jsonDecodedJwtPayload.has(JWT_EXP_KEY)) {
            // JWT EXP time is returned in seconds.
            val expSeconds = jsonDecodedJwtPayload.getLong(JWT_EXP_KEY)
            // For example, an exp of 1700000000 seconds becomes 1700000000000 milliseconds.
            TimeUnit.SECONDS.toMillis(expSeconds)
        } else {
            null
        }
    }

    @Throws(IllegalArgumentException::class)
    private fun decodeJwt(encodedJwt: String): String {
        // The JWT part may have dashes or underscores and may not have padding.
        val cleanJwtPart = encodedJwt.replace('-', '+')
            .replace('_', '/')
        // Characters outside the Base64 alphabet make this throw IllegalArgumentException.
        val decodedBytes =
            Base64.decode(cleanJwtPart, Base64.DEFAULT)
        return String(decodedBytes, Charsets.UTF_8)
    }

}
