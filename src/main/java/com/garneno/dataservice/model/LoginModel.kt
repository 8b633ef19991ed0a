/*
 * Login result that adds a nullable token and pharmacistId to BaseModel, and both default to null.
 */
package com.garneno.dataservice.model

class LoginModel(val token: String? = null, val pharmacistId: String? = null) : BaseModel() {


}
