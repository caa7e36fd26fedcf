/*
 * Immutable value record of one user's profile, with ids, names, organization path, phone and
 * entry date.
 */
package com.wellarix.lecai.data

/**
 * Every field is non-null, and entryDate is a Long whose unit is not fixed here.
 */
data class WebUserInfoResult(
    val companyId: String,
    val empNo: String,
    val entryDate: Long,
    val gangweiId: String,
    val gangweiName: String,
    val headPic: String,
    val organId: String,
    val organName: String,
    val organPath: String,
    val phone: String,
    val resumeId: String,
    val userName: String,
    val zhiji: String,
    val zhiweiId: String,
    val zhiweiName: String
)
