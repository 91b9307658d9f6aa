/*
 * Holds one ApiService, set at construction and exposed as a Java field.
 */
package account.api

import app.network.ApiService

class AccountApiHolder(apiService: ApiService) {
    @JvmField
    val apiService: ApiService
    init{
        this.apiService = apiService
    }
}
