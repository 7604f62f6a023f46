/*
 * Shows a developer options screen. It inflates a layout with a toolbar, makes the toolbar's
 * navigation button run back handling, and places an injected DeveloperOptionsFragment in the
 * fragment container. Other code opens it through the companion newIntent factory.
 */
package com.cyratia.cyratia.features.about.devoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyratia.cyratia.R
import com.cyratia.cyratia.databinding.ActivityDeveloperOptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class DeveloperOptionsActivity : Hilt_DeveloperOptionsActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, DeveloperOptionsActivity::class.java)
        }
    }

    /**
     * Hilt sets this field during super.onCreate, so it may only be read after that call, as the
     * transaction below does.
     */
    @Inject
    lateinit var fragment: DeveloperOptionsFragment

    private lateinit var binding: ActivityDeveloperOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeveloperOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
}
