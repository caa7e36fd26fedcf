/*
 * IS_DEBUG, fixed at false, selects once between two sets of values: the API base URL and the two
 * H5 site roots used for cookies and the default web page.
 */
package com.wellarix.lecai.base

class Config {

    companion object {
        val IS_DEBUG = false
        val BASE_URL = if (IS_DEBUG) "https://tes-app.platform-a.example/tes/api/" else "https://app.platform-a.example/pro/api/"

        val LECAI_H5_URL = if (IS_DEBUG) "https://tes.c.platform-a.example" else "https://c.platform-a.example"

        val WOCAI_H5_URL = if (IS_DEBUG) "https://tes-app.platform-b.example" else "https://c.platform-b.example"
    }
}
