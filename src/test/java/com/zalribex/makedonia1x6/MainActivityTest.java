package com.zalribex.makedonia1x6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Rule
    public ServidorRule servidor = new ServidorRule();

    DataBaseHelper db;

    @Before
    public void setUp() {
        db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // Stored as MensagensTask stores them: codigo2 = id
        guardar(1, "Estudos", "Estudos bíblicos", 11, 7, 0, "");
        guardar(2, "Avisos", "Avisos", 11, 8, 0, "");
        guardar(3, "Salmo 23", "O Senhor é o meu pastor", 21, 7, 1, "-1");
        guardar(4, "Salmo 1", "Bem-aventurado", 21, 7, 1, "1");
        guardar(5, "Cartaz", "cartaz.png", 21, 8, 6, "-1");
        guardar(6, "Culto", "Pregação", 2, 0, 0, "");
        guardar(7, "Coral", "Cantata", 4, 0, 0, "");
    }

    @After
    public void tearDown() {
        MainActivity.holdmsgFirebase = null;
    }

    void guardar(int id, String titulo, String texto, int tamanho, int submenus, int itenstabela, String text3) {
        db.addMensagem(new Mensagem(id, titulo, texto, tamanho, "08/12/2026", 1, id, "", submenus, itenstabela, "", "", text3, ""));
    }

    static View linha(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static ListView lista(Activity a) {
        return (ListView) a.findViewById(R.id.listMensagens);
    }

    @Test
    public void contentMenusItemsAndDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ListView list = lista(main);
        assertEquals(2, list.getAdapter().getCount());
        View menu = linha(list, 0);
        assertEquals("Estudos", texto(menu, R.id.txtTitMenuTabelas));
        assertEquals("1", texto(menu, R.id.badgemenus));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.badgemenus).getVisibility());

        list.performItemClick(menu, 0, 0);
        assertEquals("Estudos bíblicos", ((TextView) main.findViewById(R.id.txtTituloLista)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Salmo 23", texto(linha(list, 0), R.id.txtTitTabelas));
        assertEquals(View.VISIBLE, linha(list, 0).findViewById(R.id.badgesubmenus).getVisibility());
        assertEquals(View.GONE, linha(list, 1).findViewById(R.id.badgesubmenus).getVisibility());

        list.performItemClick(linha(list, 0), 0, 0);
        Intent detalhe = shadowOf(main).getNextStartedActivity();
        assertEquals(DetalheActivity.class.getName(), detalhe.getComponent().getClassName());
        assertEquals(3, detalhe.getIntExtra("extra_idmsg", -1));

        // The detail shows the text item and marks it read: the menu's count drops
        View item = detalhe(3);
        assertEquals("Salmo 23", texto(item, R.id.txtTitulo));
        assertEquals("O Senhor é o meu pastor", texto(item, R.id.txtAutores));
        assertEquals("08/12/2026", texto(item, R.id.txtAno));
        assertEquals(0, db.verificaBadge("submenus", 7));
    }

    @Test
    public void recycledRowsDropTheBadge() {
        db.verificaBadge("marcalido", 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ListView list = lista(main);
        // Row 1 ("Avisos", nothing new) bound into the view that showed row 0's count
        View menu = list.getAdapter().getView(1, linha(list, 0), list);
        assertEquals("Avisos", texto(menu, R.id.txtTitMenuTabelas));
        assertEquals(View.GONE, menu.findViewById(R.id.badgemenus).getVisibility());

        main.mostraLista(21, 7);
        View item = list.getAdapter().getView(1, linha(list, 0), list);
        assertEquals("Salmo 1", texto(item, R.id.txtTitTabelas));
        assertEquals(View.GONE, item.findViewById(R.id.badgesubmenus).getVisibility());
    }

    @Test
    public void audioAndVideoButtonsAndRoutes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.btnAudios).performClick();
        assertEquals("Culto", texto(linha(lista(main), 0), R.id.txtNomePreg));
        main.findViewById(R.id.btnVideos).performClick();
        assertEquals("Cantata", texto(linha(lista(main), 0), R.id.textViewTxtPreg));

        Intent audio = new Intent().putExtra("texto", "audio_notify");
        main = Robolectric.buildActivity(MainActivity.class, audio).setup().get();
        assertEquals(1, lista(main).getAdapter().getCount());
        assertEquals("Culto", texto(linha(lista(main), 0), R.id.txtNomePreg));

        Intent imagem = new Intent().putExtra("texto", "conteudo_imagem_notify")
                .putExtra("extra_submenu", "8").putExtra("extra_idmsg", 5);
        main = Robolectric.buildActivity(MainActivity.class, imagem).setup().get();
        assertEquals("Cartaz", texto(linha(lista(main), 0), R.id.txtTitTabelas));
        assertEquals(5, shadowOf(main).getNextStartedActivity().getIntExtra("extra_idmsg", -1));
    }

    @Test
    public void startMakesTheDeviceIdAndAsksForACheck() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        assertTrue(db.getIdLocalIgreja().endsWith("scr" + main.getResources().getDisplayMetrics().densityDpi));
        assertEquals(MensagensCollectorService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    static void png(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Bitmap imagem(View item) {
        Drawable shown = ((ImageView) item.findViewById(R.id.imgCapa)).getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    @Test
    public void detailShowsTheCachedImage() throws Exception {
        png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "5.png"));
        View item = detalhe(5);
        assertEquals("Cartaz", texto(item, R.id.txtTitulo));
        assertEquals(3, imagem(item).getWidth());
        assertEquals(2, imagem(item).getHeight());
    }

    @Test
    public void detailDownloadsAnImageThatIsNotCached() throws Exception {
        png(new File(servidor.pasta.getRoot(), "includes/cartaz.png"));
        View item = detalhe(5);
        // Picasso loads on its own threads, whose delays run on the host's clock
        for (int i = 0; i < 100 && imagem(item).getWidth() != 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(3, imagem(item).getWidth());

        // Opened again, the image comes from the same loader, which starts no new threads
        long carregadores = threads("Picasso-Dispatcher");
        assertEquals(3, imagem(detalhe(5)).getWidth());
        assertEquals(carregadores, threads("Picasso-Dispatcher"));
    }

    static long threads(String nome) {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals(nome)).count();
    }

    @Test
    public void detailShowsAnItemOfAnotherKindAsText() {
        guardar(8, "Hino", "Castelo forte", 21, 7, 0, "-1");
        assertEquals("Castelo forte", texto(detalhe(8), R.id.txtAutores));
    }

    @Test
    public void detailShowsTheHeldPushMessage() {
        MainActivity.holdmsgFirebase = new Mensagem(99, "Novo estudo", "Salmo 91", 21, "09/12/2026", 1, 99, "", 7, 1, "", "", "-1", "1");
        assertEquals("Salmo 91", texto(detalhe(99), R.id.txtAutores));
    }

    View detalhe(int codigo2) {
        Intent intent = new Intent().putExtra("extra_idmsg", codigo2);
        DetalheActivity d = Robolectric.buildActivity(DetalheActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The row that the screen shows
        return ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }
}
