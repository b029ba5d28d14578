package com.solrito.commentsoldkit

import android.graphics.Bitmap
import android.graphics.Canvas
import com.solrito.commentsoldkit.modules.landing.LandingActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/** The app's start in its host here, Robolectric: the launcher screen, with the stand-in API running, saved as target/landing.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @get:Rule
    val api = TestServer()

    @Test
    fun start() {
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has been laid out and has a size.
        val screen = Robolectric.buildActivity(LandingActivity::class.java).setup().get().window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // Fails if target/ does not exist; PNG ignores the quality value.
        FileOutputStream("target/landing.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
