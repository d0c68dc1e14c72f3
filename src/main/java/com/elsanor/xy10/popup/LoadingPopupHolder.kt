package com.elsanor.xy10.popup

import com.lxj.xpopup.impl.LoadingPopupView

/** The loading popup shown last, which dismissLoading closes. */
object LoadingPopupHolder {
    var popupView: LoadingPopupView? = null
}
