package com.zalribex.makedonia1x6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    Application app = RuntimeEnvironment.getApplication();
    DataBaseHelper db = new DataBaseHelper(app);

    @Test
    public void systemUsers() {
        assertFalse(db.temUsuarioRegistrado());
        db.addUsuarioSistema(new ListaUsuariosSistemaDb("Ana", "1", "Skopje", "01/12/2026", "U1"));
        db.addUsuarioSistema(new ListaUsuariosSistemaDb("Bruno", "2", "Bitola", "02/12/2026", "U2"));
        assertTrue(db.temUsuarioRegistrado());
        ListaUsuariosSistemaDb first = db.userRegistrado();
        assertEquals(1, first.getID());
        assertEquals("Ana", first.getNome());
        assertEquals("U1", first.getCodigounico());
        assertEquals("Bruno", db.getNomeUsuarioRegistrado());
        assertTrue(db.temUsuarioRegistradoEspecifico("U2"));
        assertFalse(db.temUsuarioRegistradoEspecifico("U3"));
    }

    @Test
    public void deviceIdAndSwitches() {
        assertNull(db.getIdLocalIgreja());
        assertNull(db.getNotificacaoState());
        assertEquals("", db.getRegistroApagaAll());
        assertEquals(-1, db.getCountApagarAll());

        db.gerarIDlocal(480);
        assertTrue(db.getIdLocalIgreja().matches("[0-9a-f]{32}scr480"));
        assertEquals("0", db.getNotificacaoState());
        db.NotificacoesOnOff(1);
        assertEquals("1", db.getNotificacaoState());
    }

    @Test
    public void listsAndSentItems() {
        db.addLista(new ListasDb("Jovens", "L1"));
        assertEquals(0, db.removeLista("L2"));
        assertEquals(1, db.removeLista("L1"));

        db.addEnviadasDb(new EnviadasDb("Ana", "ana@example.org", "01/12/2026", "Oração", 1, "E1"));
        Cursor enviadas = db.getEnviadas();
        assertTrue(enviadas.moveToFirst());
        assertEquals("ana@example.org", enviadas.getString(2));
        assertEquals("E1", enviadas.getString(6));
        enviadas.close();
    }

    void guardar(int codigo2, String texto, int tamanho, int submenus, String text3) {
        db.addMensagem(new Mensagem("T" + codigo2, texto, tamanho, "", 1, codigo2, "", submenus, 1, "", "", text3, ""));
    }

    @Test
    public void messages() {
        assertEquals(-1, db.findUltimaMensagem());
        assertEquals("", db.findSubmenuNome(7));
        guardar(10, "Estudos", 11, 7, "");
        guardar(11, "Estudos bíblicos", 11, 7, "");
        guardar(12, "a", 21, 7, "-1");
        guardar(13, "b", 21, 7, "-1");
        guardar(14, "c", 21, 8, "-1");
        guardar(12, "repetida", 21, 7, "-1");
        assertEquals("a", db.findMensagem("12").getTexto());
        assertNull(db.findMensagem("99"));
        assertEquals(14, db.findUltimaMensagem());
        assertEquals("Estudos bíblicos", db.findSubmenuNome(7));

        assertEquals(2, db.verificaBadge("submenus", 7));
        assertEquals(1, db.verificaBadge("codigo2", 12));
        assertEquals(3, db.verificaBadge("todos", -1));
        db.verificaBadge("marcalido", 12);
        assertEquals(0, db.verificaBadge("codigo2", 12));
        assertEquals(2, db.verificaBadge("todos", -1));
        db.verificaBadge("todoslido", -1);
        assertEquals(0, db.verificaBadge("todos", -1));
        assertEquals(-1, db.verificaBadge("outro", 12));
    }

    @Test
    public void bundledAssetHasTheSchema() throws Exception {
        File copia = new File(app.getCacheDir(), "Database");
        try (InputStream in = app.getAssets().open("Database")) {
            Files.copy(in, copia.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDatabase asset = SQLiteDatabase.openDatabase(copia.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        SQLiteDatabase created = db.getReadableDatabase();
        assertEquals(1, asset.getVersion());
        String[] tables = {"Mensagem", "Pregacoes", "IgrejaDb", "ListaUsuariosSistemaDb", "EnviadasDb", "ListasDb"};
        for (String table : tables) {
            assertNotNull(table, esquema(asset, table));
            assertEquals(table, esquema(created, table), esquema(asset, table));
        }
        asset.close();
    }

    static String esquema(SQLiteDatabase d, String table) {
        Cursor c = d.rawQuery("SELECT sql FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        String sql = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return sql;
    }
}
