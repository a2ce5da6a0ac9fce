package app.settings.list

import app.util.AppLogger

internal object GoogleFitCancelCallback : (Int) -> Unit {
    /**
     * 取消 Google Fit 授权的结果回调
     *
     * @param result 结果，1 表示成功，其他表示失败
     */
    override fun invoke(result: Int) {
        // Only exactly 1 counts as success; any other value, including 0, logs failure.
        if (result == 1) {
            AppLogger.log("Google Fit 取消授权成功")
        } else {
            AppLogger.log("Google Fit 取消授权失败")
        }
    }

}
