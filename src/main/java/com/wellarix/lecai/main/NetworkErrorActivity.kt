/*
 * Blocks the user until the network is back: the refresh button checks connectivity and either
 * finishes with RESULT_OK or shows a toast. Back presses are ignored, so refresh is the only way
 * out of this screen.
 */
package com.wellarix.lecai.main

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.databinding.ActivityNetworkErrorBinding

class NetworkErrorActivity : AppBaseActivity<ActivityNetworkErrorBinding, MainViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_network_error
    }
    override fun initVariableId(): Int {
        return BR.vm
    }
    override fun initData() {
        super.initData()
        binding.refresh.setOnClickListener {
            if(NetworkUtils.isConnected()){
                // RESULT_OK tells the calling screen that connectivity has returned.
                setResult(Activity.RESULT_OK)
                finish()
            }else{
                ToastUtils.showShort(getString(R.string.ndwlhx))
            }
        }
    }

    // Back navigation is blocked on this screen
    override fun onBackPressed() {
    }
}
