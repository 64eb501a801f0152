/*
 * Embeds a LibFetusFragment in the fl_3d container and passes it a model file name and flags
 * through its arguments Bundle. Each tap on bt_3d replaces it with a freshly built fragment.
 */
package com.norleria.f3d

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class LibFetusActivity : AppCompatActivity() {
    private var x: Float = 0f
    private var xRot: Float = 0f
    private var z: Float = 0f
    private var multFactor: Float = 0.1f
    private var fragment3d: LibFetusFragment = LibFetusFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        fragment3d.arguments = Bundle()
        fragment3d.arguments?.putString("file_name", "test_fetus.glb")
        fragment3d.arguments?.putBoolean("test", true)
        fragment3d.arguments?.putInt("fetus_week", 7)
        fragment3d.arguments?.putBoolean("twins", true)
        // commitNow runs the add synchronously, so the fragment is attached before onCreate
        // returns.
        val restored = supportFragmentManager.findFragmentById(R.id.fl_3d) as? LibFetusFragment
        if (restored != null) fragment3d = restored
        else supportFragmentManager.beginTransaction().add(R.id.fl_3d, fragment3d).commitNow()
        findViewById<Button>(R.id.bt_3d).setOnClickListener {
            reset()
        }
    }

    private fun reset() {
        // The old fragment is removed first so that only one instance occupies fl_3d. The
        // replacement's Bundle carries only file_name and test, without fetus_week or twins.
        supportFragmentManager.beginTransaction().remove(fragment3d).commitNow()
        fragment3d =
            LibFetusFragment()
        fragment3d.arguments = Bundle()
        fragment3d.arguments?.putString("file_name", "test_fetus.glb")
        fragment3d.arguments?.putBoolean("test", true)
        supportFragmentManager.beginTransaction().add(R.id.fl_3d, fragment3d).commitNow()
    }
}
