/*
 * Shows the signed-in pharmacist's details and the state of their certificate from the BJCA
 * signing SDK, then offers one action on a single button. onResume reads the certificate and sets
 * the status field and the button label. The button's click handler then uses status to choose
 * between downloading the certificate, updating it, or drawing a stamp. Each SDK call reports back
 * through a YWXListener with a JSON string, which is read for "status" and "message" and shown as
 * a toast.
 */
package com.garneno.mine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View

import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.sdk.core.kit.YWXListener

import com.blankj.utilcode.util.ToastUtils
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.utils.AccountManager
import com.garneno.dataservice.utils.singleClick
import com.garneno.mine.databinding.ActivitySignBinding

import java.text.SimpleDateFormat

import org.json.JSONObject

class SignActivity : PharmacistsBaseActivity<ActivitySignBinding>() {

    /**
     * Selects the button action: 0 download, 1 update, 2 set stamp, 3 change stamp. Only onResume
     * assigns it, so a finished action does not change the label until the screen resumes again.
     */
    var status = 0

    override fun initView() {
        mBinding.toolBar.setOnBackClickListener { finish() }

        mBinding.btnOperate.singleClick {
            // The phone number is read on every click, but only the download branch uses it.
            val pharmacistPhone = AccountManager.getInstance().getPharmacistPhone()
            when (status) {
                0 -> {
                    //下载证书
                    BJCASDK.getInstance().certDown(
                        this@SignActivity,
                        ServerConfig.ywxClientId,
                        pharmacistPhone,
                        YWXListener {
                            // Inside each listener, the local status shadows the field; it is the
                            // SDK's result string, and "0" means success.
                            val resObj = JSONObject(it)
                            val status = resObj.getString("status")
                            val message = resObj.getString("message")
                            if (status == "0") {
                                ToastUtils.showShort("下载成功")
                            } else {
                                ToastUtils.showShort("下载失败：$message")
                            }
                        })
                }
                1 -> {
                    //更新证书
                    BJCASDK.getInstance().certUpdate(
                        this@SignActivity,
                        ServerConfig.ywxClientId,
                        YWXListener {
                            val resObj = JSONObject(it)
                            val status = resObj.getString("status")
                            val message = resObj.getString("message")
                            if (status == "0") {
                                ToastUtils.showShort("更新成功")
                            } else {
                                ToastUtils.showShort("更新失败：$message")
                            }
                        })
                }
                // Cases 2 and 3 make the same drawStamp call; only the toast wording differs.
                2 -> {
                    //设置签章
                    BJCASDK.getInstance().drawStamp(
                        this@SignActivity,
                        ServerConfig.ywxClientId,
                        YWXListener {
                            val resObj = JSONObject(it)
                            val status = resObj.getString("status")
                            val message = resObj.getString("message")
                            if (status == "0") {
                                ToastUtils.showShort("设置成功")
                            } else {
                                ToastUtils.showShort("设置失败：$message")
                            }
                        })
                }
                3 -> {
                    //修改签章
                    BJCASDK.getInstance().drawStamp(
                        this@SignActivity,
                        ServerConfig.ywxClientId,
                        YWXListener {
                            val resObj = JSONObject(it)
                            val status = resObj.getString("status")
                            val message = resObj.getString("message")
                            if (status == "0") {
                                ToastUtils.showShort("修改成功")
                            } else {
                                ToastUtils.showShort("修改失败：$message")
                            }
                        })
                }
            }
        }

        // These fields come from AccountManager, not from the certificate, so they are filled
        // whether or not a certificate exists.
        mBinding.apply {
            tvName.text = AccountManager.getInstance().getPharmacistName()
            tvPhone.text = AccountManager.getInstance().getPharmacistPhone()
            tvIdCard.text = AccountManager.getInstance().getPharmacistIdCard()
        }
    }

    override fun initData() {

    }

    override suspend fun initObserve() {

    }

    override fun setBindingView() = R.layout.activity_sign

    /**
     * Runs on every resume, so returning from an SDK screen refreshes the certificate state and
     * the button.
     */
    override fun onResume() {
        super.onResume()
        if (BJCASDK.getInstance().existsCert(this)) {

            // The listener expects endTime and nowTime as "yyyy-MM-dd HH:mm:ss" strings and
            // certUpdateTipDay as an integer. Expiry is judged by nowTime from this response, not
            // by the device clock.
            BJCASDK.getInstance().getUserInfo(this, ServerConfig.ywxClientId, YWXListener {
                // A missing key, a bad date or a failing image decode lands in the catch below.
                // The screen then falls back to the download state.
                try {
                    val resObj = JSONObject(it)
                    val endTime = resObj.getString("endTime")
                    val nowTime = resObj.getString("nowTime")
                    val tipDay = resObj.getInt("certUpdateTipDay")
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val endDate = sdf.parse(endTime)
                    val end = endDate?.time
                    val nowDate = sdf.parse(nowTime)
                    val now = nowDate?.time

                    // A certificate counts as valid up to and including its end time; a null parse
                    // or a past end time is treated like having no certificate.
                    if (end != null && now != null && now <= end) {
                        mBinding.apply {
                            tvCertExpire.visibility = View.VISIBLE
                            tvCertExpire.text = endTime
                            tvCertExpireLabel.visibility = View.VISIBLE
                            //签章图片
                            val sightPath = BJCASDK.getInstance().getStampPic(this@SignActivity)
                            // A blank stamp path means no stamp is set, so the stamp panel is
                            // hidden.
                            if (sightPath.isBlank()) {
                                clSignInfo.visibility = View.GONE
                            } else {
                                clSignInfo.visibility = View.VISIBLE
                                ivSign.setImageBitmap(sightPath.stringToBitmap())
                            }

                            //判断是否需要更新证书
                            if (end - now < tipDay * 24 * 60 * 60 * 1000L) {
                                // Reached when the time left is under tipDay days. The 1000L
                                // factor makes the product a Long; for tipDay 30 that is
                                // 2,592,000,000 ms, which an Int could not hold. For example, 10
                                // days left with tipDay 30 gives status 1, and the update prompt
                                // takes priority over any stamp action.
                                btnOperate.text = "更新证书"
                                status = 1
                            } else {
                                // With enough time left, the stamp state alone decides between
                                // setting a new stamp and changing the existing one.
                                if (sightPath.isBlank()) {
                                    btnOperate.text = "设置签章"
                                    status = 2
                                } else {
                                    btnOperate.text = "修改签章"
                                    status = 3
                                }
                            }
                        }
                    } else {
                        // Expired or unparseable dates reset every certificate view and send the
                        // user back to downloading.
                        mBinding.tvCertExpire.visibility = View.GONE
                        mBinding.tvCertExpireLabel.visibility = View.GONE
                        mBinding.clSignInfo.visibility = View.GONE
                        mBinding.btnOperate.text = "下载证书"
                        status = 0
                    }
                } catch (e: Exception) {
                    // Same reset as the expired case, so a malformed SDK response never leaves
                    // stale certificate details on screen.
                    mBinding.tvCertExpire.visibility = View.GONE
                    mBinding.tvCertExpireLabel.visibility = View.GONE
                    mBinding.clSignInfo.visibility = View.GONE
                    mBinding.btnOperate.text = "下载证书"
                    status = 0
                }
            })
        } else {
            // No local certificate, so the SDK is not queried and the only action offered is
            // download.
            mBinding.tvCertExpire.visibility = View.GONE
            mBinding.tvCertExpireLabel.visibility = View.GONE
            mBinding.clSignInfo.visibility = View.GONE
            mBinding.btnOperate.text = "下载证书"
            status = 0
        }
    }

    //String转换成Bitmap
    private fun String.stringToBitmap(): Bitmap {
        // The stamp string is decoded as Base64 and its bytes are handed to BitmapFactory as an
        // encoded image.
        val imageBytes = Base64.decode(this, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }
}
