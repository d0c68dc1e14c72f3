package com.elsanor.xy10.net

/*
 * 图表JSON数据包
 */
data class PlotBean(
    var code:String,
    var msg:String,
    var data:List<SwitchDateBean>? = null,
)
