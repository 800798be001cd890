package com.zalribex.makedonia1x6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Rule
    public ServidorRule servidor = new ServidorRule();

    Application app = RuntimeEnvironment.getApplication();

    /** A push as Firebase delivers it: the notification's keys beside the data keys. */
    static Bundle push(boolean notificacao, String itenstabela) {
        Bundle b = new Bundle();
        b.putString("from", "/topics/igreja");
        if (notificacao) {
            b.putString("gcm.n.e", "1");
            b.putString("gcm.n.title", "Novo estudo");
            b.putString("gcm.n.body", "Salmo 23");
        }
        b.putString("tamanho", "21");
        b.putString("texto", "Salmo 23");
        b.putString("submenu", "7");
        b.putString("cod2", "42");
        if (itenstabela != null) {
            b.putString("itenstabela", itenstabela);
        }
        return b;
    }

    List<Notification> receber(Bundle push) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(push));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    Intent toque(Notification n) {
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    @Test
    public void textContentNotificationOpensItsRoute() {
        List<Notification> all = receber(push(true, "1"));
        assertEquals(1, all.size());
        assertEquals("Novo estudo", all.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Salmo 23", all.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent tap = toque(all.get(0));
        assertEquals("conteudo_texto_notify", tap.getStringExtra("texto"));
        assertEquals("7", tap.getStringExtra("extra_submenu"));
        assertEquals(42, tap.getIntExtra("extra_idmsg", -1));
    }

    @Test
    public void imageContentAndMissingKeysChangeTheRoute() {
        assertEquals("conteudo_imagem_notify", toque(receber(push(true, "6")).get(0)).getStringExtra("texto"));
        assertEquals("nada", toque(receber(push(true, null)).get(0)).getStringExtra("texto"));
    }

    @Test
    public void dataAloneSchedulesTheJob() {
        assertTrue(receber(push(false, "1")).isEmpty());
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());

        Robolectric.buildService(MyJobService.class, job).create().startCommand(0, 1);
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(MensagensCollectorService.class.getName(), check.getComponent().getClassName());
    }
}
