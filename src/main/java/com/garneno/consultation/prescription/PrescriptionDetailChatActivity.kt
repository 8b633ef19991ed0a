/*
 * Shows a read-only chat transcript for a prescription, with uploaded files merged into it as
 * image messages. The chat and upload lists and the avatar and name strings come in as intent
 * extras. initView reads them into fields, and initData then merges the uploads into the chat list
 * by time and fills the header. A private adapter draws each row, sets its side from the sender
 * and decides whether it shows a timestamp. Tapping an image opens a preview of all uploaded
 * paths.
 */
package com.garneno.consultation.prescription

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garneno.commmanager.LoadImageManager
import com.garneno.consultation.R
import com.garneno.consultation.databinding.ActivityPrescriptionDetailChatBinding
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.model.ChatRecord
import com.garneno.dataservice.model.UploadRecord
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PrescriptionDetailChatActivity :
    PharmacistsBaseActivity<ActivityPrescriptionDetailChatBinding>() {

    companion object {
        const val EXTRA_CHATS = "chats"
        const val EXTRA_UPLOADS = "uploads"
        const val EXTRA_AVATAR = "avatar"
        const val EXTRA_NAME = "name"

        /**
         * The casts to Serializable throw if the runtime list types do not implement it.
         * SINGLE_TOP reuses an instance already at the top of the task instead of stacking another
         * one.
         */
        fun launch(context: Context, chats: List<ChatRecord>, uploads: List<UploadRecord>, avatar: String, name: String) {
            val intent = Intent(context, PrescriptionDetailChatActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(EXTRA_CHATS, (chats as Serializable))
            intent.putExtra(EXTRA_UPLOADS, (uploads as Serializable))
            intent.putExtra(EXTRA_AVATAR, avatar)
            intent.putExtra(EXTRA_NAME, name)
            context.startActivity(intent)
        }
    }

    /**
     * initData mutates this list in place and passes the same instance to the adapter as its data.
     */
    var mChats: MutableList<ChatRecord> = mutableListOf()
    var mUploads: MutableList<UploadRecord> = mutableListOf()
    var mAvatar: String? = null
    var mName: String? = null

    override fun setBindingView(): Int {
        return R.layout.activity_prescription_detail_chat
    }

    override fun initView() {
        // If an extra is absent or not a MutableList, this falls back to an empty list. The
        // element type is not checked at runtime.
        mChats = intent.getSerializableExtra(EXTRA_CHATS) as? MutableList<ChatRecord> ?: mutableListOf()
        mUploads = intent.getSerializableExtra(EXTRA_UPLOADS) as? MutableList<UploadRecord> ?: mutableListOf()
        mAvatar = intent.getStringExtra(EXTRA_AVATAR) ?: ""
        mName = intent.getStringExtra(EXTRA_NAME) ?: ""
        mBinding.toolbar.setOnBackClickListener { finish() }
    }

    override suspend fun initObserve() {
    }

    /**
     * Reads the fields filled in initView, so it must run after that.
     */
    override fun initData() {
        // insert each upload as an image message before the first chat sent after it
        mUploads.forEach { upload ->
            var pos = -1
            // The first chat with a strictly later sendtime wins, so an upload at the same time as
            // a chat goes after it. For example, with chats at 100 and 200, an upload at 150 is
            // inserted at index 1 and an upload at 250 is appended.
            for (i in mChats.indices) {
                val chat = mChats[i]
                if (upload.uploadtime < chat.sendtime) {
                    pos = i
                    break
                }
            }
            // Uploads become sender-2 messages of type 1, with the file path as content, so the
            // adapter draws them as local images.
            val record = ChatRecord()
            record.sender = 2
            record.sendcontent = upload.savepath
            record.sendtime = upload.uploadtime
            record.type = 1
            if (pos >= 0) mChats.add(pos, record) else mChats.add(record)
        }
        mBinding.run {
            // The count includes the inserted uploads.
            vChatTitle.text = String.format("共%d条", mChats.size)
            if (mChats.isEmpty()) {
                vChatEmpty.isVisible = true
                vChatList.isVisible = false
            } else {
                // After merging, the first record may be an upload, so the header date can come
                // from an upload time.
                val time = mChats[0].sendtime
                val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                vChatTime.text = fmt.format(Date(time))
                vChatEmpty.isVisible = false
                vChatList.isVisible = true
                vChatList.layoutManager = LinearLayoutManager(this@PrescriptionDetailChatActivity)
                vChatList.adapter =
                    MessageAdapter(
                        mChats,
                        mUploads.map { it.savepath },
                        mAvatar?:"",
                        mName?:""
                    )
            }
        }
    }

    /**
     * Rows are recycled, so every bind first resets all views in initMessage and then turns on
     * only what the record needs.
     */
    private class MessageAdapter(
        data: MutableList<ChatRecord>,
        var mUrls: List<String>,
        var mAvatar: String,
        var mName: String
    ) :
        BaseQuickAdapter<ChatRecord, BaseViewHolder>(R.layout.item_prescription_detail_chat, data) {
        override fun convert(holder: BaseViewHolder, item: ChatRecord) {
            initMessage(holder)
            initMessageTime(holder, item)
            // A type other than 0 or 1 leaves the row showing at most its timestamp.
            when (item.type) {
                0 -> initTextMessage(holder, item)
                1 -> initImageMessage(holder, item)
            }
        }

        private fun initMessage(helper: BaseViewHolder) {
            helper
                .setGone(R.id.time, true)
                .setVisible(R.id.avatar_remote, false)
                .setVisible(R.id.avatar_local, false)
                .setGone(R.id.name_remote, true)
                .setGone(R.id.message, true)
                .setGone(R.id.image, true)
        }

        /**
         * The time is shown on the first row, or when the gap to the previous row is over one
         * minute. For example, 10:00:00 followed by 10:01:30 gives 90000 > 60000, so it is shown.
         * A gap of exactly 60000 ms is not. The previous row may be an inserted upload.
         */
        private fun initMessageTime(helper: BaseViewHolder, item: ChatRecord) {
            if (helper.adapterPosition == 0) {
                helper.setGone(R.id.time, false)
            }
            if (helper.adapterPosition > 0) {
                val last = data[helper.adapterPosition - 1]
                if (item.sendtime - last.sendtime > TimeUnit.MINUTES.toMillis(1)) {
                    helper.setGone(R.id.time, false)
                }
            }
            helper.setText(R.id.time, formatDate(item.sendtime))
        }

        private fun formatDate(timestamp: Long): String {
            val format = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault())
            return format.format(Date(timestamp))
        }

        /**
         * Sender 1 aligns the row to the start and sender 2 to the end. Any other value centers
         * it.
         */
        private fun initMessageDirection(helper: BaseViewHolder, item: ChatRecord) {
            val gravity = when (item.sender) {
                1 -> Gravity.START
                2 -> Gravity.END
                else -> Gravity.CENTER
            }
            helper.getView<RelativeLayout>(R.id.message_wrapper).gravity = gravity
        }

        /**
         * Only sender 1 gets a name and a loaded avatar, with the same drawable used as
         * placeholder and error image. Sender 2 only shows the local avatar view.
         */
        private fun initAvatarAndNick(helper: BaseViewHolder, item: ChatRecord) {
            if (item.sender == 1) {
                helper.setVisible(R.id.avatar_remote, true)
                helper.setVisible(R.id.name_remote, true)
                helper.setText(R.id.name_remote, mName)
                LoadImageManager.getInstance()
                    .load(helper.getView(R.id.avatar_remote), mAvatar, R.drawable.img_avatar_doctor_new,
                            R.drawable.img_avatar_doctor_new, false, true)
            } else if (item.sender == 2) {
                helper.setVisible(R.id.avatar_local, true)
            }
        }

        private fun initTextMessage(helper: BaseViewHolder, item: ChatRecord) {
            initMessageDirection(helper, item)
            initAvatarAndNick(helper, item)
            if (item.sender == 1) {
                helper.setBackgroundResource(R.id.message, R.drawable.bg_message_remote_new)
                helper.setTextColor(R.id.message, -0xcccccd)
            } else if (item.sender == 2) {
                helper.setBackgroundResource(R.id.message, R.drawable.bg_message_local_new)
                helper.setTextColor(R.id.message, -0x1)
            }

            // This rewrites the record's own content, which is an element of the activity's list,
            // so the replacement text stays on later binds.
            if (item.sendcontent.startsWith("本次诊疗已结束")) {
                item.sendcontent = "您的处方已开出，本次诊疗已结束，请移步收款台购药"
            }
            helper.setGone(R.id.message, false).setText(R.id.message, item.sendcontent)
        }

        private fun initImageMessage(helper: BaseViewHolder, item: ChatRecord) {
            initMessageDirection(helper, item)
            initAvatarAndNick(helper, item)
            helper.setGone(R.id.image, false)
            val imageView = helper.getView<ImageView>(R.id.image)
            LoadImageManager.getInstance().load(imageView, item.sendcontent)
            // The preview opens at the first index of this path in the upload paths, so a
            // duplicated path always starts at its first occurrence.
            imageView.setOnClickListener {
                ImagePreview.getInstance()
                        .setContext(imageView.context)
                        .setIndex(mUrls.indexOf(item.sendcontent))
                        .setImageList(mUrls)
                        .setShowCloseButton(true)
                        .setShowDownButton(false)
                        .setEnableClickClose(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start()
            }
        }
    }
}
