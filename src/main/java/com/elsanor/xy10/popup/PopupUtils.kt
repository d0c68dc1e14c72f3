/*
 * Shared helpers for a loading popup and long toasts. showLoading keeps its popup in
 * LoadingPopupHolder so dismissLoading can reach it later, and dismissLoading does nothing while
 * that holder is null.
 */
package com.elsanor.xy10.popup

import android.content.Context
import android.widget.Toast
import com.lxj.xpopup.XPopup

object PopupUtils {
    fun showLoading(context: Context, msg: String) {
        val popupView = XPopup.Builder(context)
            .h(false)
            .e(false)
            .d(false)
            .asLoading(msg)
        popupView.F()
        LoadingPopupHolder.popupView = popupView
    }

    fun dismissLoading() {
        LoadingPopupHolder.popupView?.m()
    }

    fun showToast(context: Context, message: String?) {
        message?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
    }
}
