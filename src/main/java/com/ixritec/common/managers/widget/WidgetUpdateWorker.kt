/*
 * WorkManager task that refreshes widget data through WidgetManager.refreshData and reports
 * success whenever that call returns normally.
 */
package com.ixritec.common.managers.widget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.widget.WidgetManager

class WidgetUpdateWorker(appContext: Context, workerParams: WorkerParameters): Worker(appContext, workerParams) {

    override fun doWork(): Result {
        WidgetManager.refreshData()
        return Result.success()
    }
}
