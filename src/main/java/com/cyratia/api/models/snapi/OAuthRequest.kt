/*
 * Declares no members; OPasswordResetRequest implements it as a shared type.
 */
package com.cyratia.api.models.snapi

interface OAuthRequest {
}
