/*
 * Loads the tenant list, builds one TenantItemViewModel per tenant and tracks which tenant, and
 * which of two H5 pages, is on display. getTenantList picks the displayed item from the cached
 * tenant and page, or else from the server's currentFlag, and posts the chosen URL through
 * liveReloadUrl before firing liveTenantLoaded. An item's click calls changeApp, which either
 * reuses cached login data for the same tenant or calls switchTenant first, then passes control to
 * doWebLoginCache. selectTenantItem redraws the selection from currentDisplayItem and
 * currentDisplayItemIndex, the state these methods share.
 */
package com.wellarix.lecai.main

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseViewModel
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.base.Config
import com.wellarix.lecai.data.LoginUserData
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MainViewModel(application: Application) : AppBaseViewModel(application)  {
    val obTitle by lazy { ObservableField<String>() }
    val liveLeftButton by lazy { SingleLiveEvent<String>() }
    val liveChangeWebUrl by lazy { SingleLiveEvent<String>() }
    val liveTenantLoaded by lazy { SingleLiveEvent<String>() }
    val liveReloadUrl by lazy { SingleLiveEvent<String>() }

    /**
     * Null until getTenantList finds a matching tenant; if several match, the last one in the list
     * wins.
     */
    var currentDisplayItem:TenantItemViewModel? = null
    /**
     * Page index of the displayed item, copied from its obCurrent, so 0 or 1.
     */
    var currentDisplayItemIndex = 0

    val obTenantList by lazy { ObservableArrayList<TenantItemViewModel>() }

    /**Item的ViewModel类型为TenantItemViewModel*/
    val obTenantItemBinding by lazy {
        ItemBinding.of<TenantItemViewModel>(BR.item, R.layout.item_main_tenant)
    }

    fun getTenantList(){
        // Cleared first so a tenant from an earlier load is not kept when no tenant in the new
        // list matches.
        currentDisplayItem = null
        val map = HashMap<String,String>()
        netResult(mClient.getTenantForApp(map),
            {
                // The list is rebuilt from scratch on every successful response.
                obTenantList.clear()
                it?.let {
                    it.forEachIndexed{
                            i, data ->
                        val chooseTenant = CacheUtil.getChooseTenant()
                        val model = TenantItemViewModel(this, data)
                        // A blank cached tenant means no earlier choice, so the server's
                        // currentFlag decides instead.
                        if(chooseTenant.isBlank()){
                            if(data.currentFlag == true){
                                // obCurrent 0 shows the LECAI page, 1 the WOCAI page
                                if(data.belongtoTenantIdList.contains("2")){
                                    model.obCurrent.set(0)
                                    liveReloadUrl.value = Config.LECAI_H5_URL
                                }else{
                                    model.obCurrent.set(1)
                                    liveReloadUrl.value = Config.WOCAI_H5_URL
                                }
                                currentDisplayItem = model
                                currentDisplayItemIndex = model.obCurrent.get()!!
                            }
                        }else{
                            // With a cached tenant, only the tenant whose companyId equals it is
                            // selected, and currentFlag is ignored.
                            if(chooseTenant == data.companyId){
                                val chooseWeb = CacheUtil.getChooseWeb()
                                if(chooseWeb == Config.LECAI_H5_URL){
                                    model.obCurrent.set(0)
                                    liveReloadUrl.value = Config.LECAI_H5_URL
                                }else if(chooseWeb == Config.WOCAI_H5_URL){
                                    model.obCurrent.set(1)
                                    liveReloadUrl.value = Config.WOCAI_H5_URL
                                }else{
                                    model.obCurrent.set(0)
                                    liveReloadUrl.value = Config.LECAI_H5_URL
                                }
                                currentDisplayItem = model
                                currentDisplayItemIndex = model.obCurrent.get()!!
                            }
                        }
                        obTenantList.add(model)
                    }
                }
                // Fired even when the response is null and the list stays empty.
                liveTenantLoaded.call()
            }) {code, msg ->
                when(code){
                    "401001"->{
                        logout()
                    }
                }
        }
    }

    fun changeApp(item:TenantItemViewModel, index:Int) {
        // If no item is displayed yet, a click does nothing.
        currentDisplayItem?.let {
            if(item == it){
                // Same tenant and same page: nothing to do. Same tenant with the other page, for
                // example 0 to 1, skips the network call and reuses the cached login info.
                if(currentDisplayItem?.obCurrent?.get() == index){
                    return
                }
                currentDisplayItem = item
                currentDisplayItemIndex = index
                val data = GsonUtils.fromJson<LoginUserData>(CacheUtil.getLoginUserInfo(), LoginUserData::class.java)
                showDialog()
                doWebLoginCache(data, index)
            }else{
                // A different tenant needs switchTenant first; the selection changes only on
                // success, so a failure keeps the previous item and index.
                val map = hashMapOf("tenantId" to item.data.companyId)
                showDialog()
                netResult(mClient.switchTenant(map),
                    {
                        currentDisplayItem = item
                        currentDisplayItemIndex = index
                        doWebLoginCache(it, index)
                    }, {code,msg->
                        dismissDialog()
                        ToastUtils.showShort(msg)
                    })
            }
        }
    }

    /**
     * Example: with three items and the second shown on page 1, all three become -1, then the
     * second is set back to 1.
     */
    fun selectTenantItem(){
        obTenantList.forEach {
            it.obCurrent.set(-1)
        }
        currentDisplayItem?.obCurrent?.set(currentDisplayItemIndex)
    }
}
