/*
 * Fills each address row with name, phone, a joined address line and a default checkbox.
 */
package com.dorrivik.cityhome.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.AddressListBean

class AddressAdapter(layoutResId: Int, list: List<AddressListBean.Data>) :
    BaseQuickAdapter<AddressListBean.Data, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: AddressListBean.Data) {
        // The address parts are concatenated with no separator between them; delete, default and
        // edit are registered for the adapter's child-click callback.
        helper.setText(R.id.tvName, item.name)
            .setText(R.id.tvTel, item.phone)
            .setText(
                R.id.mTvAddress,
                item.province + item.city + item.area + item.address
            )
            .addOnClickListener(R.id.tvDeleteAddress)
            .addOnClickListener(R.id.cbDefault)
            .addOnClickListener(R.id.edit)
        // The box is checked only when ifDefault equals "1"; any other value unchecks it.
        helper.setChecked(R.id.cbDefault,item.ifDefault=="1")
    }
}
