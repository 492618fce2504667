package unnamed

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The brand kit creation screen, opened by the brand kit selector's create button. */
class BrandKitActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, BrandKitActivity::class.java))
    }
}
