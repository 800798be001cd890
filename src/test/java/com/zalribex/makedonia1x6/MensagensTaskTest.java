package com.zalribex.makedonia1x6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MensagensTaskTest {

    @Rule
    public ServidorRule servidor = new ServidorRule();

    Application app;
    DataBaseHelper db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = new DataBaseHelper(app);
    }

    static String msg(int id, int tamanho, String campos) {
        return "{\"id\": " + id + ", \"tamanho\": " + tamanho + ", \"ativo\": 1" + campos + "}";
    }

    void verificar(String... mensagens) throws Exception {
        servidor.servir("[" + String.join(",", mensagens) + "]");
        new MensagensTask(new ArrayList<Mensagem>()).execute();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int contaMensagens() {
        Cursor cursor = db.getMensagens();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void fetchStoresNewMessagesOfTheStoredKinds() throws Exception {
        verificar(msg(5, 2, ""));
        verificar(msg(3, 2, ""), msg(6, 2, ", \"titulo\": \"Culto\""), msg(7, 4, ""),
                msg(8, 11, ", \"submenus\": 7"), msg(9, 21, ", \"submenus\": 7, \"itenstabela\": 1"),
                "{\"id\": 10, \"tamanho\": 2, \"ativo\": 0}", msg(11, 1, ""));

        assertEquals("Culto", db.findMensagem("6").getTitulo());
        assertEquals(7, db.findMensagem("7").getCodigo2());
        assertEquals(7, db.findMensagem("9").getSubmenus());
        assertNotNull(db.findMensagem("8"));
        assertNull(db.findMensagem("3"));
        assertNull(db.findMensagem("10"));
        assertNull(db.findMensagem("11"));
        assertEquals(5, contaMensagens());
    }

    @Test
    public void commandsChangeTheStore() throws Exception {
        verificar(msg(1, 2, ""), msg(2, 21, ", \"titulo\": \"Velho\", \"itenstabela\": 1"));

        verificar(msg(3, -1000, ", \"texto\": \"1\""));
        assertNull(db.findMensagem("1"));

        verificar(msg(4, -800, ", \"titulo\": \"Jovens\", \"texto\": \"L1\""));
        Cursor listas = db.getListas();
        assertEquals(1, listas.getCount());
        listas.close();
        verificar(msg(5, -801, ", \"texto\": \"L1\""));
        assertEquals(0, db.removeLista("L1"));

        verificar(msg(6, -998, ", \"data\": \"2\", \"titulo\": \"Novo\", \"texto\": \"Novo texto\""));
        assertEquals("Novo", db.findMensagem("2").getTitulo());
        assertEquals("Novo texto", db.findMensagem("2").getTexto());

        // -999 needs the IgrejaDb row that MainActivity makes
        db.gerarIDlocal(480);
        verificar(msg(7, -999, ""));
        assertEquals(0, contaMensagens());
        assertEquals("7", db.getRegistroApagaAll());
        for (int pass = 1; pass <= 3; pass++) {
            verificar(msg(7, -999, ""));
            assertEquals(pass, db.getCountApagarAll());
            assertEquals(0, contaMensagens());
        }
        verificar(msg(7, -999, ""));
        assertNotNull(db.findMensagem("7"));
        assertEquals(0, db.getCountApagarAll());
    }

    @Test
    public void failedFetchChangesNothing() throws Exception {
        verificar(msg(1, 2, ""));
        servidor.servidor.stop(0);
        verificar(msg(2, 2, ""));
        assertEquals(1, contaMensagens());
        assertNull(db.findMensagem("2"));
    }

    Notification notificacao() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void oneNewAudioNotifies() throws Exception {
        verificar(msg(4, 2, ", \"titulo\": \"Culto\", \"text4\": \"1\""));
        Notification n = notificacao();
        assertEquals("Novo Áudio", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Culto", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, n.number);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("audio_notify", tap.getStringExtra("texto"));
        assertEquals(4, tap.getIntExtra("extra_idmsg", -1));
    }

    @Test
    public void severalNewMessagesNotifyOnceAndFirstRunMarksRead() throws Exception {
        verificar(msg(4, 2, ", \"text4\": \"1\""), msg(5, 4, ""),
                msg(6, 21, ", \"titulo\": \"Cartaz\", \"texto\": \"cartaz.png\", \"submenus\": 7,"
                        + " \"itenstabela\": 6, \"text3\": \"-1\", \"text4\": \"1\""));
        Notification n = notificacao();
        assertEquals("2 Novas mensagens", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(2, n.number);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("conteudo_imagem_notify", tap.getStringExtra("texto"));
        assertEquals("7", tap.getStringExtra("extra_submenu"));
        assertEquals(6, tap.getIntExtra("extra_idmsg", -1));
        assertEquals(0, db.verificaBadge("todos", -1));
    }

    @Test
    public void bootStartsTheMessageCheck() throws Exception {
        servidor.servir("[" + msg(1, 2, "") + "]");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MensagensCollectorService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MensagensCollectorService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(db.findMensagem("1"));
    }
}
