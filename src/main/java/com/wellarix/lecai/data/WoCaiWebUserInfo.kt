/*
 * Holds a fixed set of user-related values as an immutable record; the class has no logic of its
 * own.
 */
package com.wellarix.lecai.data

/**
 * As a data class, its equality, hashCode, toString and copy use all 25 properties. Each property
 * is a non-null val, so every value must be supplied at construction and can change only through
 * copy.
 */
data class WoCaiWebUserInfo(
    val adminCertificateStatements: Int,
    val adminFeedback: Int,
    val adminIntegral: Int,
    val certificateCount: Int,
    val companyId: String,
    val empNo: String,
    val gangweiName: String,
    val headPic: String,
    val id: String,
    val integralName: String,
    val mobileAdmin: Int,
    val mobileAdminGeneralpostrank: Int,
    val organId: String,
    val organName: String,
    val phoneNumber: String,
    val resumeId: String,
    val rootOrganId: String,
    val rootOrganName: String,
    val signContinuous: Any,
    val signSwitch: Int,
    val studyDay: Int,
    val userIntegral: Int,
    val userName: String,
    val userScore: Float,
    val zhiweiName: String
)
