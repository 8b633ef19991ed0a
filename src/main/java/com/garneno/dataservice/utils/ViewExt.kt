/*
 * Maps a nullable Boolean to a visibility: only true hides, while false or null shows.
 */
package com.garneno.dataservice.utils

import android.view.View

object ViewExt{
    fun Boolean?.setGone(): Int{
        return if(this == true) View.GONE else View.VISIBLE
    }

    fun Boolean?.setInVisible(): Int{
        return if(this == true) View.INVISIBLE else View.VISIBLE
    }
}
