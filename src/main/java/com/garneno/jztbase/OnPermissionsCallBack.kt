/*
 * Callback with one method for the success and one for the failure of a permissions request.
 */
package com.garneno.jztbase

interface OnPermissionsCallBack {
    fun OnPermissionsSuccessListener()
    fun OnPermissionsFailureListener()
}
