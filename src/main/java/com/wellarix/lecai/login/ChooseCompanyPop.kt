/*
 * Shows a bottom popup listing the companies tied to a phone number and reports the one the user
 * taps. The constructor wraps each company in a row item and flags the row whose companyId matches
 * the current company. The popup library then calls addInnerContent, which inflates the layout and
 * binds this popup to it, and after that initPopupContent, which fills in the masked number.
 * Tapping a row passes its company to onChoose and closes the popup.
 */
package com.wellarix.lecai.login

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.data.CompanyData
import com.wellarix.lecai.databinding.PopChooseCompanyBinding
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChooseCompanyPop(
    context: Context,
    private val phone: String,
    companyList: List<CompanyData>,
    private val current: CompanyData?,
    val onChoose: (CompanyData) -> Unit
) : BottomPopupView(context) {

    /**
     * def is true only for the row matching current by companyId; when current is null no row is
     * flagged.
     */
    inner class CompanyPopItem(val data: CompanyData, val def: Boolean) {

        val clickRoot by lazy {
            BindingCommand<Any> {
                // The callback runs before dismiss, so the caller gets the choice first.
                onChoose(data)
                this@ChooseCompanyPop.dismiss()
            }
        }
    }

    companion object {
        fun show(
            context: Context,
            phone: String,
            companyList: List<CompanyData>,
            current: CompanyData?,
            onChoose: (CompanyData) -> Unit
        ) {
            val pop = ChooseCompanyPop(context, phone, companyList, current, onChoose)
            XPopup.Builder(context)
                .asCustom(pop)
                .show()
        }
    }

    /**
     * Set in addInnerContent; reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: PopChooseCompanyBinding

    val observableItems: ObservableArrayList<CompanyPopItem> by lazy { ObservableArrayList() }
    val itemBinding: ItemBinding<CompanyPopItem> by lazy {
        ItemBinding.of(BR.item, R.layout.item_choose_company)
    }

    init {
        companyList.forEach { data: CompanyData ->
            val def = current != null && current.companyId == data.companyId
            observableItems.add(CompanyPopItem(data, def))
        }
    }

    override fun addInnerContent() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.pop_choose_company, bottomPopupContainer, false
        )
        // Lets the layout bind to this popup's public members, such as observableItems and
        // itemBinding.
        binding.setVariable(BR.pop, this)
        bottomPopupContainer.addView(binding.root)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Depends on binding having been set by addInnerContent.
        binding.tvNumber.text =
            " +86 ${hidePhoneNumber(phone)} ${context.getString(R.string.yzyxqy)}"
    }

    // Masks an 11-digit number, keeping the first three and the last two digits
    private fun hidePhoneNumber(phoneNumber: String?): String? {
        if (phoneNumber != null && phoneNumber.length == 11) {
            val start = phoneNumber.substring(0, 3)
            // substring(9) keeps the last two characters, so "13812345678" becomes "138******78";
            // any other length or null comes back unchanged.
            val end = phoneNumber.substring(9)
            return "$start******$end"
        }
        return phoneNumber
    }
}
