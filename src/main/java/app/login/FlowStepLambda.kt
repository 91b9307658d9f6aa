/*
 * Supplies one of two values picked by type: for 0, an AuthService built over the fragment's
 * lazily held ApiService; for any other type, whatever handleBack returns.
 */
package app.login

import account.api.AuthService
import app.network.ApiService
import z2c.begin.authentication.login.LoginFragment

class FlowStepLambda(
    private val fragment: LoginFragment,
    private val type: Int,
) : () -> Any {
            override fun invoke(): Any {
                when (type) {
                    0    -> return AuthService(fragment.lazyApiService.value as ApiService)
                    else -> fragment.handleBack().also { return it }
                }
            }
        }
