/*
 * Contract to show and dismiss a loading dialog; showDialog defaults canCancel to false.
 */
package com.garneno.jztbase

interface IDialogLoading {
    fun showDialog(canCancel: Boolean = false)
    fun dismissDialog()
}
