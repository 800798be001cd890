package com.zalribex.makedonia1x6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Rule
    public ServidorRule servidor = new ServidorRule();

    @After
    public void tearDown() {
        MainActivity.holdmsgFirebase = null;
    }

    @Test
    public void launcherOpensMainActivityAfter1100ms() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).create().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1099));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pushExtrasOpenMainActivityAtTheirRouteAndHoldTheMessage() {
        Intent push = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("tamanho", "21").putExtra("itenstabela", "6").putExtra("submenu", "7")
                .putExtra("cod2", "42").putExtra("titulo", "Cartaz").putExtra("texto", "cartaz.png")
                .putExtra("text4", "1");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, push).create().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals("conteudo_imagem_notify", main.getStringExtra("texto"));
        assertEquals("7", main.getStringExtra("extra_submenu"));
        assertEquals(42, main.getIntExtra("extra_idmsg", -1));
        assertEquals("1", main.getStringExtra("firebase_on"));
        Mensagem held = MainActivity.holdmsgFirebase;
        assertEquals(42, held.getCodigo2());
        assertEquals("Cartaz", held.getTitulo());
        assertEquals("cartaz.png", held.getTexto());
        assertEquals(21, held.getTamanho());
        assertEquals(6, held.getItenstabela());
        assertEquals(7, held.getSubmenus());
        assertEquals("1", held.getText4());
    }
}
