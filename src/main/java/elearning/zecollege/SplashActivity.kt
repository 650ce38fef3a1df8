/*
 * Shows a full-screen splash image for about two seconds while swallowing the back key. Two tasks
 * are posted to the main looper in onCreate. The one due at 300 ms sizes the image to fit the root
 * view at a 375:812 aspect ratio. The one due at 2000 ms logs the root size and finishes the
 * activity, so the image is fitted well before the screen closes.
 */
package elearning.zecollege

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import com.epro.zecollege.hd.R

import kotlinx.android.synthetic.main.fragment_splash.*

class SplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.fragment_splash)
        var handler = Handler(Looper.getMainLooper())
        // Closes the splash two seconds after creation, since the back key is swallowed below.
        handler.postDelayed({
            val w: Int = rootView.getWidth()
            Log.d("SplashActivity", "rootView.width:" + w.toString());
            val h: Int = rootView.getHeight()
            Log.d("SplashActivity", "rootView.height:" + h.toString());
            finish()
        }, 2000)
        handler.postDelayed({
            val H = 812;
            val W = 375;
            val w = rootView.getWidth()
            val h = rootView.getHeight()
            // Width over height; with a zero height this is infinity or NaN, which the fallback
            // replaces.
            var rootRatio: Float = w * (1.0f) / h;//w/h float
            var fitWidth = w
            var fitHeight = h
            // Before layout the root view can measure 0, so the sizes fall back to the display
            // size.
            if (rootView.getWidth() == 0 || rootView.getHeight() == 0) {
                val dm = getResources().getDisplayMetrics()
                fitWidth = dm.widthPixels
                fitHeight = dm.heightPixels
                rootRatio = fitWidth * (1.0f) / fitHeight/*w/h float*/
            }
            val imageRatio: Float = W * (1.0f) / H;//w/h float
            var params = ivSplash.getLayoutParams()
            // Fits the image inside the area: when the image is relatively wider, width is the
            // limit. For example, a 1080x2400 area has ratio 0.45, below 375/812 ≈ 0.462, so the
            // width becomes 1080 and the height 1080/0.462 ≈ 2338.
            if (imageRatio >= rootRatio) {
                Log.d("SplashActivity", "params1")
                params.width = fitWidth
                params.height = (fitWidth / imageRatio).toInt()
            } else {
                Log.d("SplashActivity", "params2")
                // Here height is the limit and the width shrinks; toInt truncates, so a side can
                // be a pixel under the exact ratio.
                params.width = (fitHeight * imageRatio).toInt()
                params.height = fitHeight
            }
            Log.d("SplashActivity", "params.width:" + params.width.toString());
            Log.d("SplashActivity", "params.height:" + params.height.toString());
            ivSplash.setLayoutParams(params)
        }, 300)
        val dm = getResources().getDisplayMetrics()
        val width = dm.widthPixels
        val height = dm.heightPixels
        Log.d("SplashActivity", "dm.widthPixels:$width")
        Log.d("SplashActivity", "dm.heightPixels$height")

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // ignore the back key
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
