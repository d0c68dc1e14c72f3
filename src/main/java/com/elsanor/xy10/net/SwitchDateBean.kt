package com.elsanor.xy10.net

/*
 * 切换日期补偿数据包
 */
data class SwitchDateBean(
    var switchIden:String? = null,
    var showFlag:Int? = 0,
)
