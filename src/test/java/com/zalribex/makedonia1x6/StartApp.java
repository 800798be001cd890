package com.zalribex.makedonia1x6;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, as Android starts it (README: Start): the
 * launcher opens SplashScreen, which opens MainActivity after 1100 ms; MainActivity's message
 * check runs; then the rows of the main screen are printed and its screenshot is written to
 * target/main-screen.png. Not a test: surefire runs it only when asked with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The message check's background work runs in line, so that its end can be awaited
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        Intent check = shadowOf(main.get()).getNextStartedService();
        Robolectric.buildService(MensagensCollectorService.class, check).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The user comes back to the screen: onResume reads the list again
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) main.get().findViewById(R.id.listMensagens);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("row " + i + ": " + ((Mensagem) list.getAdapter().getItem(i)).getTitulo());
        }
        View screen = main.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
