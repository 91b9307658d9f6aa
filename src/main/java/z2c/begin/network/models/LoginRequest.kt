/*
 * Holds a non-null username and password, with no serialization annotations.
 */
package z2c.begin.network.models

data class LoginRequest(val username: String, val password: String)
