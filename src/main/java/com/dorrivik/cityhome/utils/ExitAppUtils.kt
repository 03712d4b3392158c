/*
 * Ends or restarts the app session from any screen. exit clears the stored login state and then
 * opens the login screen as a fresh task. reloadApp restarts the main screen the same way but
 * leaves the login state alone. Both finish the calling screen when the context is an Activity.
 */
package com.dorrivik.cityhome.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dorrivik.cityhome.module.home.MainAct
import com.dorrivik.cityhome.module.login.ui.LoginSecAct

class ExitAppUtils {
    companion object {
        fun exit(context: Context){
            clearUserInfo(context)
        }

        fun clearUserInfo(context: Context) {
            // Login state is cleared before the login screen starts, so that screen already reads
            // the logged-out values.
            LoginInfoManager.clear()
            context.startActivity(Intent(context, LoginSecAct::class.java).apply {
                // CLEAR_TASK only works together with NEW_TASK; the pair drops the whole back
                // stack, and NEW_TASK also lets a non-Activity context start the screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            (context as? Activity)?.finish()
        }

        fun reloadApp(context: Context) {
            context.startActivity(Intent(context, MainAct::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            (context as? Activity)?.finish()
        }
    }
}
