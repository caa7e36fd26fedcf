/*
 * Downloads an APK from a URL into the cache directory as update.apk through an OkDownload task
 * that starts when the popup content is set up. As bytes arrive it slides a progress indicator and
 * updates the percentage text, then installs the file if the download completes without error.
 * Progress callbacks post their UI changes to the main handler and read the indicator travel width
 * that a posted layout pass measures. taskEnd dismisses the popup, and dismiss cancels the task,
 * so closing the popup by any path stops the download.
 */
package com.wellarix.lecai.download

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.shape.view.ShapeView
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.lxj.xpopup.core.BottomPopupView
import com.wellarix.lecai.R

class DownloadFileDialog(context: Context, val url: String) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_file_download
    }

    /**
     * Total bytes received so far, summed over the fetchProgress calls of every block.
     */
    private var currentLength = 0L
    private var contentLength = 0L // 总大小
    private var task: DownloadTask? = null
    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.tv_size).text =
            context.resources.getString(
                R.string.wjdx,
                "12.3"
            )
        val tvProgress = findViewById<TextView>(R.id.tv_progress)
        val svProcess = findViewById<ShapeView>(R.id.sv_process)
        // full travel width of the progress indicator, measured once laid out
        var max = 0
        // The post runs after layout, when the width is known; until it runs, max stays 0 and
        // progress updates do not move the indicator.
        svProcess.post {
            val width = svProcess.width
            val params = svProcess.layoutParams as? ViewGroup.MarginLayoutParams
            max = width + (params?.leftMargin ?: 0)
        }
        // A file that was already completed is downloaded again rather than reported as done at
        // once, and progress callbacks come at most once every 16 ms.
        task = DownloadTask.Builder(url, context.cacheDir)
            .setFilename("update.apk")
            .setMinIntervalMillisCallbackProcess(16)
            .setPassIfAlreadyCompleted(false)
            .build()
        task?.enqueue(object : DownloadListener {
            override fun taskStart(task: DownloadTask) {

            }

            override fun connectTrialStart(
                task: DownloadTask,
                requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {

            }

            override fun connectTrialEnd(
                task: DownloadTask,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {

            }

            override fun downloadFromBeginning(
                task: DownloadTask,
                info: BreakpointInfo,
                cause: ResumeFailedCause
            ) {

            }

            override fun downloadFromBreakpoint(
                task: DownloadTask,
                info: BreakpointInfo
            ) {

            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {

            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                Log.e("sdfsdfsdf", "connectEnd")
            }

            override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                this@DownloadFileDialog.contentLength = contentLength
            }

            override fun fetchProgress(
                task: DownloadTask,
                blockIndex: Int,
                increaseBytes: Long
            ) {
                // Bytes are not counted while the task has no breakpoint info yet.
                task.info?.totalLength ?: return
                currentLength += increaseBytes
                // For example, 3,000,000 of 12,000,000 bytes gives 0.25, so with max 800 the left
                // margin becomes 200 and the text shows 25%.
                val percent: Float = currentLength * 1f / (task.info?.totalLength ?: 1L)
                Log.e("sdfsdfsdf" + blockIndex, percent.toString())
                // Listener callbacks are not tied to the UI thread, so view changes go through the
                // main handler.
                ThreadUtils.getMainHandler().post {
                    val params = svProcess.layoutParams as ViewGroup.MarginLayoutParams
                    // The left margin grows in step with the fraction downloaded, which slides the
                    // indicator to the right.
                    params.leftMargin = (max * percent).toInt()
                    svProcess.layoutParams = params
                    tvProgress.text = context.getString(R.string.yxz) + (percent * 100).toInt() + "%"
                }

                if (percent >= 1F) {
                    Log.e("sdfsdfsdf", task.file?.absolutePath.toString())
                }
            }

            override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {

            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: java.lang.Exception?) {
                Log.e("sdfsdfsdf", "taskEnd")
                // Installation happens only on a clean completion; cancellation or any error just
                // closes the popup.
                if (cause == EndCause.COMPLETED && realCause == null) {
                    AppUtils.installApp(task.file)
                }
                dismiss()
            }
        })
    }

    override fun dismiss() {
        // Cancelling here stops a running download whenever the popup closes, including the close
        // triggered from taskEnd.
        task?.cancel()
        super.dismiss()
    }
}
