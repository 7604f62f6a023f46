/*
 * Trampoline activity: opens StartUpActivity and finishes at once, so it does not stay on the back
 * stack.
 */
package com.cyratia.cyratia.features.startup

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class LauncherActivity: AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, StartUpActivity::class.java))
        finish()
    }
}
