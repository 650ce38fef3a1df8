/*
 * Entry activity that, after the base class's own creation, opens the splash screen and
 * initialises Bugly crash reporting; on destroy it only logs.
 */
package elearning.zecollege

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.tencent.bugly.Bugly

import io.dcloud.PandoraEntry

class MyPandoraEntry : PandoraEntry() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
        startActivity(Intent(this, SplashActivity::class.java))
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
	}

	override fun onDestroy() {
		super.onDestroy()
		Log.d("MyPandoraEntry", "onDestroy");
	}
}
