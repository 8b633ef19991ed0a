/*
 * Loading dialog, styled as an AlertDialog, that shows an animated loading image. It can only be
 * built through create, which binds it to a PharmacistsBaseActivity. The dialog checks that host
 * before loading the image.
 */
package com.garneno.dataservice.base

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import com.garneno.commmanager.LoadImageManager
import com.garneno.dataserviece.R

class LoadingDialog private constructor(val hostActivity: PharmacistsBaseActivity<*>) : AlertDialog(hostActivity,R.style.LoadingDialog) {

    companion object {
        fun create(context: PharmacistsBaseActivity<*>): LoadingDialog {
            return LoadingDialog(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_loading)
            val img= findViewById<ImageView>(R.id.refreshing_drawable_img)
            try {
                // Posting delays the load until the view's message queue runs it. The host is
                // checked at that later time because the activity may have been destroyed in
                // between.
                img.post (Runnable {
                    if(!hostActivity.isDestroyed())
                        LoadImageManager.getInstance().load(img,R.drawable.loading, 0, 0, true)
                  })
            }catch (e:Exception)
            {
                Log.e("TAG", "onCreate: "+e.localizedMessage)
            }
        }
    }
