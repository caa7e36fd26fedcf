package com.wellarix.lecai.download

data class Result(
    val alertType: Int, //"更新执行方式 -1应用内提示 1程序内提示",
    val packageUrl: String, //"apk链接地址 alertType=1时必填",
    val popupFrequency: Int, //"弹窗频率 ; 1每次访问都弹出 2弹窗间隔频率 ",
    val popupFrequencyAmount: Int, //"popupFrequency=2时使用 ",
    val success: Boolean, //"是否成功 ",
    val updateContent: String, //"更新内容",
    val updateType: Int, //"更新类型 1强制更新 2非强制 ",
    val version: String //"版本号"
)
