/*
 * Reads the shared HTTP client, then returns the value held by the lazy auth service.
 */
package app.login

import app.network.ApiClients

object ClientProviderLambda : () -> Any {
            override fun invoke(): Any {
                ApiClients.okHttpClient
                return ApiClients.authService.value
            }
        }
