package com.elsanor.xy10.ui.brecord

/** Told when the user confirms adding a record. */
interface AddRecordListener {
    fun onConfirm()
}
