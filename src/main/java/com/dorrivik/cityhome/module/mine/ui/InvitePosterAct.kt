/*
 * Shows an invite code both as text and as a 137 by 137 QR image, the same size that
 * InviteFriendsAct saves. The code arrives only through the inviteCode extra that start puts on
 * the intent.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.view.QRcordTools
import kotlinx.android.synthetic.main.act_invite_poster.*

class InvitePosterAct : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_invite_poster)
        initData()
        initListener()
    }

    private fun initData() {
        val inviteCode = intent.getStringExtra("inviteCode")
        tvCode.text = inviteCode
        rvCode.setImageBitmap(QRcordTools.createQRImage(inviteCode, 137, 137))
    }

    private fun initListener() {
        ivLeft.setOnClickListener { finish() }
    }

    companion object {
        /**
         * The extra key inviteCode must match the key that initData reads.
         */
        fun start(context: Context, inviteCode: String) {
            val intent = Intent(context, InvitePosterAct::class.java)
            intent.putExtra("inviteCode", inviteCode)
            context.startActivity(intent)
        }
    }
}
