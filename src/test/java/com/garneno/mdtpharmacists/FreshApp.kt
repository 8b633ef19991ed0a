package com.garneno.mdtpharmacists

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.cgi.Urls
import com.garneno.dataservice.repository.Repository
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Robolectric gives each test a new Application but keeps the app's singletons from the tests
 * before: this rule drops them, runs the application's init again and points ARouter at the new
 * Application, so that each test starts like a fresh process. It also resets the stand-in backend
 * to its seed and points the app at it (the saved `domain` setting).
 */
class FreshApp : ExternalResource() {
    override fun before() {
        for ((owner, field) in SINGLETONS) {
            Class.forName(owner).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        val app = RuntimeEnvironment.getApplication() as MdtApplication
        // the system creates the manifest's content providers at start; Robolectric doesn't
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // FileProvider keeps each authority's roots (the last test's directories) in a static cache
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        app.init()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // Repository.instance is a lazy val that can't be dropped: its one state, the on-call
        // status, goes back to unknown
        Repository.instance.saveOnlineStatus(0)
        backend.reset()
        LocalCacheManager.getInstance().put(Urls.DOMAIN_KEY, backend.url)
    }

    companion object {
        /** each singleton that keeps state: its class and the static field that holds it */
        val SINGLETONS = listOf(
            "com.garneno.jztcache.DataStoreImpl" to "instance",
            "com.garneno.commmanager.LocalCacheHelper" to "instance",
            "com.garneno.dataservice.utils.AccountManager" to "instance",
            "com.garneno.dataservice.modulmanager.PushManager" to "mManager",
            "com.garneno.jztjpush.PushHelper" to "instance",
            "com.liulishuo.okdownload.OkDownload" to "singleton",
            "com.baidu.idl.face.platform.FaceSDKManager" to "instance",
            "com.garneno.consultation.face.QualityConfigManager" to "instance",
            "com.garneno.consultation.face.FaceResultUtils" to "instance",
        )

        /** One backend per JVM: the app builds its Retrofit service once per process. */
        val backend by lazy { Backend.start(0) }
    }
}

/** Runs the main looper (network answers resume there) until [done] holds. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Taps the view reading exactly [text] in the showing dialogs, the latest first; false if none. */
fun tapInDialog(text: String): Boolean {
    val view = dialogViews(text).firstOrNull { (it as? TextView)?.text?.toString() == text } ?: return false
    return shadowOf(view).checkedPerformClick()
}

/** Whether a showing dialog has a text that contains [part]. */
fun dialogShows(part: String) = dialogViews(part).isNotEmpty()

/** [view] and every view below it. */
fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Every row of the list, laid out at once. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 320, 4000)
    return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

private fun dialogViews(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().flatMap {
    ArrayList<View>().apply { it.window!!.decorView.findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT) }
}

/** The text of the last toast; the app's ToastUtils shows it in a view of its own. */
fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
