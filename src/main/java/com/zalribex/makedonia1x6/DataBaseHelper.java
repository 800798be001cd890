package com.zalribex.makedonia1x6;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * SQLiteOpenHelper for the file named DB_NAME, version 1. Most helpers open a connection, run one
 * statement and close it again. The Cursor getters leave their cursor open, and the caller must
 * close it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Must name the same file SQLiteOpenHelper opens for DB_NAME, because checkDataBase and
     * copyDataBase address it by this path directly.
     */
    private static String DB_PATH = "/data/data/com.zalribex.makedonia1x6/databases/"; // caminho do diretorio do banco de dados no android
    private static String DB_NAME = "Database"; // Nome do banco de dados
    private SQLiteDatabase myDataBase; // instancia de manipular o banco de dados
    private final Context myContext;

    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_AUTHOR = "author";

    private static final String TABLE_BOOKS = "books";

    //Versão da base de dados
    private static final int DATABASE_VERSION = 1;

    /**
     * Lazily created shared instance. The public constructor still allows other, independent
     * instances.
     */
    private static DataBaseHelper mInstance = null;

    public DataBaseHelper(Context contexto) {
        super(contexto, DB_NAME,null ,DATABASE_VERSION);
        this.myContext = contexto;
    }
    /**
     * Holds the application context, so the shared instance never keeps a shorter-lived context
     * alive.
     */
    public static DataBaseHelper getInstance(Context ctx) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (mInstance == null) {
            mInstance = new DataBaseHelper(ctx.getApplicationContext());
        }
        return mInstance;
    }
    /**
     * When the file is absent, getReadableDatabase creates it (running onCreate) and the bundled
     * asset is then copied over it, replacing those empty tables. A failed copy surfaces as an
     * Error, not an IOException.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase(); // revisar se a base de dados ja existe
        if(!dbExist){
            // Opening the helper first makes the databases directory and file exist, so the
            // FileOutputStream in copyDataBase can open the path.
            this.getReadableDatabase();
            try{
                copyDataBase();
            }catch(IOException e){
                throw new Error("Error copying database");
            }
        }
    }
    /**
     * Any SQLiteException, such as a missing or unreadable file, counts as "does not exist". The
     * probe handle is read-only and is closed straight away.
     */
    private boolean checkDataBase(){ // verificar se a base de dados ja existe localmente no aplicativo
        SQLiteDatabase checkDB = null;
        try{
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }catch(SQLiteException e){
        }
        if(checkDB != null){
            checkDB.close();
        }
        return checkDB != null;
    }
    /**
     * Truncates the database file and streams the asset of the same name into it in 1024-byte
     * chunks, until read returns -1.
     */
    private void copyDataBase() throws IOException {
        InputStream myInput = myContext.getAssets().open(DB_NAME); //Abrir o BD como um inputstream
        String outFileName = DB_PATH + DB_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName); //Abrir o BD vazio como output stream
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer))>0){ //transferir os bytes de entrada para os de saida.
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }
    /**
     * Separate read-only handle kept in myDataBase, independent of the getWritableDatabase
     * connection. Only close() releases it.
     */
    public void openDataBase() throws SQLException{
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }
    @Override
    public synchronized void close(){
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is a contract. findMensagem and mostraMensagens read Mensagem by index
        // 0..13 in this order (codigo2 is 6, text3 is 12). The IgrejaDb readers use idlocal 1,
        // codapagatudo 6, countapagatudo 7 and notifica 8. ListaUsuariosSistemaDb readers use nome
        // 1 and codigounico 5. Inserting or reordering a column shifts every one of those indexes.
        String CREATE_MENSAGEM_TABLE = "CREATE TABLE Mensagem" + // criar tabela Mensagem no banco de dados SQL
                "(_id INTEGER PRIMARY KEY, titulo TEXT, texto TEXT, tamanho INTEGER, data TEXT, ativo INTEGER, codigo2 INTEGER, " +
                "codunico TEXT, submenus INTEGER, itenstabela INTEGER, text1 TEXT, text2 TEXT, text3 TEXT, text4 TEXT)"; //AQUI NESSA VARIAVEL FOI LISTADO TODOS OS ITENS QUE COMPOEM TODA A TABELA
        db.execSQL(CREATE_MENSAGEM_TABLE); // executar script acima


        String CREATE_PREGACOES_TABLE = "CREATE TABLE Pregacoes" + // criar a tabela
                "(_id INTEGER PRIMARY KEY, titulo TEXT, data TEXT, preletor TEXT, " +
                "codigo TEXT)";
        db.execSQL(CREATE_PREGACOES_TABLE);

        String CREATE_IGREJADB_TABLE = "CREATE TABLE IgrejaDb" + // criar tabela IgrejaDb no banco de dados SQL
                "(_id INTEGER PRIMARY KEY, idlocal TEXT, igreja TEXT, php TEXT, datainiciostat TEXT, qtdestat TEXT, " +
                "codapagatudo TEXT, countapagatudo INTEGER, notifica INTEGER)"; //AQUI NESSA VARIAVEL FOI LISTADO TODOS OS ITENS QUE COMPOEM TODA A TABELA
        db.execSQL(CREATE_IGREJADB_TABLE); // executar script acima

        String CREATE_LISTAUSUARIOSSISTEMA_TABLE = "CREATE TABLE ListaUsuariosSistemaDb" + // criar tabela ListaUsuariosSistemaDb no banco de dados SQL
                "(_id INTEGER PRIMARY KEY, nome TEXT, cpf TEXT, cidade TEXT, dataativacao TEXT, codigounico TEXT)"; //AQUI NESSA VARIAVEL FOI LISTADO TODOS OS ITENS QUE COMPOEM TODA A TABELA
        db.execSQL(CREATE_LISTAUSUARIOSSISTEMA_TABLE); // executar script acima

        String CREATE_ENVIADASDB_TABLE = "CREATE TABLE EnviadasDb" + // criar tabela EnviadasDb no banco de dados SQL
                "(_id INTEGER PRIMARY KEY, nome TEXT, email TEXT, dataenvio TEXT, texto TEXT, enviado INTEGER, codunico TEXT)"; //AQUI NESSA VARIAVEL FOI LISTADO TODOS OS ITENS QUE COMPOEM TODA A TABELA
        db.execSQL(CREATE_ENVIADASDB_TABLE); // executar script acima

        String CREATE_LISTAS_TABLE = "CREATE TABLE ListasDb" + // criar tabela ListasDb no banco de dados SQL
                "(_id INTEGER PRIMARY KEY, nome TEXT, codigounico TEXT)"; //AQUI NESSA VARIAVEL FOI LISTADO TODOS OS ITENS QUE COMPOEM TODA A TABELA
        db.execSQL(CREATE_LISTAS_TABLE); // executar script acima
    }

    /**
     * Any bump of DATABASE_VERSION drops all six tables and recreates them empty, so every stored
     * row is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Mensagem"); // apagar as tabelas se existirem
        db.execSQL("DROP TABLE IF EXISTS Pregacoes");
        db.execSQL("DROP TABLE IF EXISTS IgrejaDb");
        db.execSQL("DROP TABLE IF EXISTS ListaUsuariosSistemaDb");
        db.execSQL("DROP TABLE IF EXISTS EnviadasDb");
        db.execSQL("DROP TABLE IF EXISTS ListasDb");
        onCreate(db);

    }

    /**
     * Deduplicates on codigo2: a message whose codigo2 is already stored is silently skipped. The
     * lower-case table name still matches Mensagem because SQLite table names are
     * case-insensitive.
     */
    public void addMensagem(Mensagem mensagem) {
        String query = "SELECT * FROM mensagem WHERE codigo2 = " + mensagem.getCodigo2();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // so insere se ainda nao existir mensagem com esse codigo2
        if (cursor.getCount() <=0) {

            ContentValues values = new ContentValues(); // criar um pacote com os valores de um registro a ser inserido
            values.put("titulo", mensagem.getTitulo()); //colocar titulo no espaço correspondente
            values.put("texto", mensagem.getTexto());
            values.put("tamanho", mensagem.getTamanho());
            values.put("data", mensagem.getData());
            values.put("ativo", mensagem.getAtivo());
            values.put("codigo2", mensagem.getCodigo2());
            values.put("codunico", mensagem.getCodunico());
            values.put("submenus", mensagem.getSubmenus());
            values.put("itenstabela", mensagem.getItenstabela());
            values.put("text1", mensagem.getText1());
            values.put("text2", mensagem.getText2());
            values.put("text3", mensagem.getText3());
            values.put("text4", mensagem.getText4());

            db.insert("Mensagem", null, values); //inserir os valores no banco e depois executar o banco e colocar assim que nova linha foi criada.
        }
            db.close(); //fechar a conexão com o banco de dados

        }

    /**
     * No duplicate check. Each call adds a row, so userRegistrado (first row) and
     * getNomeUsuarioRegistrado (highest _id) can see different users.
     */
    public void addUsuarioSistema(ListaUsuariosSistemaDb usuario) {
        ContentValues values = new ContentValues(); // criar um pacote com os valores de um registro a ser inserido
        values.put("nome", usuario.getNome());
        values.put("cpf", usuario.getCpf());
        values.put("cidade", usuario.getCidade());
        values.put("dataativacao", usuario.getDataativacao());
        values.put("codigounico", usuario.getCodigounico());
        //abrir o banco em modo de escrita
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("ListaUsuariosSistemaDb", null, values); //inserir os valores no banco e depois executar o banco e colocar assim que nova linha foi criada.
        db.close(); //fechar a conexão com o banco de dados

    }

    public void addPregacoes(Pregacoes pregacoes) {
        ContentValues values = new ContentValues(); // criar um pacote com os valores de um registro a ser inserido
        values.put("titulo", pregacoes.getTitulo());
        values.put("data", pregacoes.getData());
        values.put("preletor", pregacoes.getPreletor());
        values.put("codigo", pregacoes.getCodigo());

        //abrir o banco em modo de escrita
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("Pregacoes", null, values); //inserir os valores no banco e depois executar o banco e colocar assim que nova linha foi criada.
        db.close(); //fechar a conexão com o banco de dados

    }

    public void addEnviadasDb(EnviadasDb enviadas) {
        ContentValues values = new ContentValues(); // criar um pacote com os valores de um registro a ser inserido
        values.put("nome", enviadas.getNome());
        values.put("email", enviadas.getEmail());
        values.put("dataenvio", enviadas.getDataenvio());
        values.put("texto", enviadas.getTexto());
        values.put("enviado", enviadas.getEnviado());
        values.put("codunico", enviadas.getCodunico());
        //abrir o banco em modo de escrita
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("EnviadasDb", null, values); //inserir os valores no banco e depois executar o banco e colocar assim que nova linha foi criada.
        db.close(); //fechar a conexão com o banco de dados

    }

    public void addLista(ListasDb lista) {
        ContentValues values = new ContentValues(); // criar um pacote com os valores de um registro a ser inserido
        values.put("nome", lista.getNome());
        values.put("codigounico", lista.getCodigounico());
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("ListasDb", null, values); //inserir os valores no banco e depois executar o banco e colocar assim que nova linha foi criada.
        db.close(); //fechar a conexão com o banco de dados

    }

    /**
     * Returns how many rows were deleted; 0 when no list has this codigounico.
     */
    public int removeLista(String codun){
        SQLiteDatabase db = this.getWritableDatabase();
        int rnumber = db.delete("ListasDb", "codigounico=?", new String[]{codun});
        db.close();
        return rnumber;
    }


    /**
     * Returns null when no row has this codigo2, and uses only the first match. Integer columns go
     * through parseInt, so a NULL in tamanho, ativo, codigo2, submenus or itenstabela throws
     * NumberFormatException.
     */
    public Mensagem findMensagem(String CodMensagem) {
        String query = "Select * FROM Mensagem WHERE codigo2 = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(CodMensagem)}); // Cursor aponta para um endereço de resultado do banco de dados
        Mensagem mensagem = new Mensagem(); // Nova variavel Tipo mensagem
        if (cursor.moveToFirst()) { // verificar se a variavel Cursor possui um registro com o id
            cursor.moveToFirst(); // apontar para o inicio da lista
            mensagem = lerMensagem(cursor);
            cursor.close();
        } else { // está nulo por que nao retornou nada do banco
            mensagem = null;
        }
        db.close(); //Fecha o banco
        return mensagem; // Retorna a Mensagem com tod aa lista incluant o o ID
    }

    /**
     * Reads the cursor's current Mensagem row by column index, in onCreate's order.
     */
    static Mensagem lerMensagem(Cursor cursor) {
        Mensagem mensagem = new Mensagem();
        mensagem.setID(Integer.parseInt(cursor.getString(0))); //localiza objetos após a lista através do indice
        mensagem.setTitulo(cursor.getString(1));
        mensagem.setTexto(cursor.getString(2));
        mensagem.setTamanho(Integer.parseInt(cursor.getString(3)));
        mensagem.setData(cursor.getString(4));
        mensagem.setAtivo(Integer.parseInt(cursor.getString(5)));
        mensagem.setCodigo2(Integer.parseInt(cursor.getString(6)));
        mensagem.setCodunico(cursor.getString(7));
        mensagem.setSubmenus(Integer.parseInt(cursor.getString(8)));
        mensagem.setItenstabela(Integer.parseInt(cursor.getString(9)));
        mensagem.setText1(cursor.getString(10));
        mensagem.setText2(cursor.getString(11));
        mensagem.setText3(cursor.getString(12));
        mensagem.setText4(cursor.getString(13));
        return mensagem;
    }

    public Cursor getMensagens() {
        String selectQuery = "select * from Mensagem";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        return cursor;
    }

    public Cursor getListas() {
        String selectQuery = "select * from ListasDb";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        return cursor;
    }

    public Cursor getUsuariosSistema() {
        String selectQuery = "select * from ListaUsuariosSistemaDb";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        return cursor;
    }
    /**
     * Fills only id, nome and codigounico from the first row; the other fields keep their
     * defaults. Returns null when the table is empty.
     */
    public ListaUsuariosSistemaDb userRegistrado(){

        String query = "Select * FROM ListaUsuariosSistemaDb";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null); // Cursor aponta para um endereço de resultado do banco de dados
        ListaUsuariosSistemaDb user = new ListaUsuariosSistemaDb();
        if (cursor.moveToFirst()) { // verificar se a variavel Cursor possui um registro
            cursor.moveToFirst(); // apontar para o inicio da lista
            user.setID(Integer.parseInt(cursor.getString(0))); //localiza objetos após a lista através do indice
            user.setNome(cursor.getString(1));
            user.setCodigounico(cursor.getString(5));
            cursor.close();
        } else { // está nulo por que nao retornou nada do banco
            user = null;
        }
        db.close(); //Fecha o banco
        return user;
    }

    public Cursor getEnviadas() {
        String selectQuery = "SELECT * FROM EnviadasDb";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        return cursor;
    }
    /**
     * Only messages whose ativo is exactly 1.
     */
    public Cursor getMensagensFiltro() {
        String selectQuery = "select * FROM Mensagem WHERE ativo = 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        return cursor;
    }
    /**
     * Returns codigo2 of the row with the highest _id, not the highest codigo2. Returns -1 when
     * Mensagem is empty.
     */
    public int findUltimaMensagem(){
        String query = "SELECT * FROM Mensagem ORDER BY _id DESC LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null); // Cursor aponta para um endereço de resultado do banco de dados
        int ultimoCodigo2 = -1;
        if (cursor.moveToFirst()) { // verificar se a variavel Cursor possui um registro
            cursor.moveToFirst();
            ultimoCodigo2 = cursor.getInt(6);
            cursor.close();
        }
        db.close(); //Fecha o banco
        return ultimoCodigo2;
    }

    /**
     * Returns idlocal of the first IgrejaDb row, or null when the table is empty.
     */
    public String getIdLocalIgreja(){
       String query = "SELECT * FROM IgrejaDb";
       SQLiteDatabase db = this.getWritableDatabase();
       Cursor cursor = db.rawQuery(query, null); // Cursor aponta para um endereço de resultado do banco de dados
       String idlocal = "";
       if (cursor.getCount()>0) {
           if (cursor.moveToFirst()) { // verificar se a variavel Cursor possui um registro
               cursor.moveToFirst();
               idlocal = cursor.getString(1);
           }
           cursor.close();
           db.close(); //Fecha o banco
           return idlocal;
        }else{
       return null;}
    }

    /**
     * idlocal is the UUID without hyphens (32 hex characters) + "scr" + density. For density 480
     * that is 32 hex characters followed by "scr480". Each call inserts another row, while the
     * readers take whichever row comes first.
     */
    public void gerarIDlocal(int densidadeTela){
        UUID idOne = UUID.randomUUID();
        String idoneStr = idOne.toString().replace("-","");
        ContentValues values = new ContentValues();
        values.put("idlocal", idoneStr+"scr"+densidadeTela);
        values.put("countapagatudo", 0);
        values.put("notifica", 0);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("IgrejaDb", null, values);
        db.close();
    }

    /**
     * Deletes by codigo2 and returns the count; 0 when nothing matched.
     */
    public int apagarMensagem(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        int rnumber = db.delete("Mensagem", "codigo2=?", new String[]{id});
        db.close();
        return rnumber;
    }

    public void apagarAllMensagens(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from Mensagem");
        db.close();
    }

    /**
     * With no IgrejaDb row, idlocal is null. The concatenation then yields idlocal='null', which
     * matches no row, so nothing is stored. The same holds in AddCountApagarAll and
     * NotificacoesOnOff.
     */
    public void registraApagarAll(int id){

        String idlocal = getIdLocalIgreja();
        String idApaga = Integer.toString(id);
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("UPDATE IgrejaDb SET codapagatudo ='"+idApaga+"' WHERE idlocal='"+idlocal+"';");
        db.close();
    }

    /**
     * Returns "" when IgrejaDb is empty, and null when codapagatudo was never set (gerarIDlocal
     * leaves it NULL).
     */
    public String getRegistroApagaAll(){

        String query = "SELECT * FROM IgrejaDb";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null); // Cursor aponta para um endereço de resultado do banco de dados
        String idApagaAll = "";
        if (cursor.getCount()>0) {
            if (cursor.moveToFirst()) { // verificar se a variavel Cursor possui um registro
                cursor.moveToFirst();
                idApagaAll = cursor.getString(6);
                cursor.close();
            }
        db.close(); //Fecha o banco
        return idApagaAll;
        }else{return idApagaAll;}
    }

    /**
     * The quoted number is stored as an integer, because SQLite applies the INTEGER affinity of
     * countapagatudo.
     */
    public void AddCountApagarAll(int count){
        String idlocal = getIdLocalIgreja();
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("UPDATE IgrejaDb SET countapagatudo ='"+count+"' WHERE idlocal='"+idlocal+"';");
        db.close();
    }

    /**
     * Returns -1 when IgrejaDb is empty. A fresh row from gerarIDlocal gives 0.
     */
    public int getCountApagarAll(){

        String query = "SELECT * FROM IgrejaDb";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null); // Cursor aponta para um endereço de resultado do banco de dados
        int idCount = -1;
        if (cursor.getCount()>0) {
            if (cursor.moveToFirst()) { // verificar se a variavel Cursor possui um registro
                cursor.moveToFirst();
                idCount = cursor.getInt(7);
                cursor.close();
            }
            db.close(); //Fecha o banco
            return idCount;
        }else{return idCount;}
    }

    /**
     * Logs every column of every Mensagem row; NULL text columns print as "null".
     */
    public void mostraMensagens(){

        String query = "Select * FROM Mensagem";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null); // Cursor aponta para um endereço de resultado do banco de dados
         while (cursor.moveToNext()) { // percorrer todos os registros e mostrar no log

             Log.i("row0", Integer.toString(cursor.getInt(0))+" "+cursor.getColumnName(0)); //localiza objetos após a lista através do indice
             Log.i("row1", cursor.getString(1)+" "+cursor.getColumnName(1));
             Log.i("row2", cursor.getString(2)+" "+cursor.getColumnName(2));
             Log.i("row3", Integer.toString(cursor.getInt(3))+" "+cursor.getColumnName(3));
             Log.i("row4", cursor.getString(4)+" "+cursor.getColumnName(4));
             Log.i("row5", Integer.toString(cursor.getInt(5))+" "+cursor.getColumnName(5));
             Log.i("row6", Integer.toString(cursor.getInt(6))+" "+cursor.getColumnName(6));
             Log.i("row7", cursor.getString(7)+" "+cursor.getColumnName(7));
             Log.i("row8", Integer.toString(cursor.getInt(8))+" "+cursor.getColumnName(8));
             Log.i("row9", Integer.toString(cursor.getInt(9))+" "+cursor.getColumnName(9));
             Log.i("row10", cursor.getString(10)+" "+cursor.getColumnName(10));
             Log.i("row11", cursor.getString(11)+" "+cursor.getColumnName(11));
             Log.i("row12", cursor.getString(12)+" "+cursor.getColumnName(12));
             Log.i("row13", cursor.getString(13)+" "+cursor.getColumnName(13));

         }
        cursor.close();
        db.close(); //Fecha o banco
    }

    public void NotificacoesOnOff(int altera){

        String idlocal = getIdLocalIgreja();
        String alteracao = Integer.toString(altera);
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("UPDATE IgrejaDb SET notifica ='"+alteracao+"' WHERE idlocal='"+idlocal+"';");
        db.close();
    }

    /**
     * Returns column 8, notifica, as text, such as "0" after gerarIDlocal, or null when IgrejaDb
     * is empty.
     */
    public String getNotificacaoState(){

        String query = "SELECT * FROM IgrejaDb";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null); // Cursor aponta para um endereço de resultado do banco de dados
        String notifica = "";
        if (cursor.getCount()>0) {
            if (cursor.moveToFirst()) { // verificar se a variavel Cursor possui um registro
                notifica = cursor.getString(8);
            }
            cursor.close();
            db.close(); //Fecha o banco
            return notifica;
        }else{
            return null;}
    }

    public Boolean temUsuarioRegistrado(){
        String query = "SELECT * FROM ListaUsuariosSistemaDb";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null); // Cursor aponta para um endereço de resultado do banco de dados
        if (cursor.moveToFirst()) {
            cursor.close();
            db.close();
            return true;
        }else{cursor.close();
            db.close();
            return false;}
    }

    /**
     * True only when some row has exactly this codigounico.
     */
    public Boolean temUsuarioRegistradoEspecifico(String Cod){
        boolean retorno = false;
        String query = "SELECT * FROM ListaUsuariosSistemaDb WHERE codigounico = ?;";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(Cod)}); // Cursor aponta para um endereço de resultado do banco de dados
        if (cursor.moveToFirst()) {
            retorno = true; }
            cursor.close();
            db.close();
            return retorno;
        }

        /**
         * Name of the most recently inserted user (highest _id), or "" when there is none.
         */
        public String getNomeUsuarioRegistrado(){
            String query = "SELECT * FROM ListaUsuariosSistemaDb ORDER BY _id DESC LIMIT 1";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, null); // Cursor aponta para um endereço de resultado do banco de dados
            String nome = "";
            if (cursor.moveToFirst()) { // verificar se a variavel Cursor possui um registro
                cursor.moveToFirst(); // apontar para o inicio da lista
                nome = cursor.getString(1); //localiza objetos após a lista através do indice
                cursor.close();
            }
            db.close(); //Fecha o banco
            return nome;

    }

    /**
     * Values are bound, and id is matched against codigo2, not _id.
     */
    public void AlteraTituloTexto(String id,String NovoTitulo, String NovoTexto){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("UPDATE Mensagem SET titulo = ?, texto = ? WHERE codigo2 = ?;", new Object[]{NovoTitulo, NovoTexto, id});
        db.close();
    }

    /**
     * Takes the newest row with tamanho 11 and this submenus value, and returns its texto column
     * (index 2), not titulo. Returns "" when nothing matches.
     */
    public String findSubmenuNome(int codSubmenu){
        String SUBM = Integer.toString(codSubmenu);
        String query = "SELECT * FROM Mensagem WHERE tamanho = 11 AND submenus='"+SUBM+"' ORDER BY _id DESC LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null); // Cursor aponta para um endereço de resultado do banco de dados
        String nomeSM = "";
        if (cursor.moveToFirst()) { // verificar se a variavel Cursor possui um registro
            cursor.moveToFirst(); // apontar para o inicio da lista
            nomeSM = cursor.getString(2); //localiza objetos após a lista através do indice
            cursor.close();
        }
        db.close(); //Fecha o banco
        return nomeSM;

    }
    public int verificaBadge(String tipo, int cod){

        String strcod = Integer.toString(cod);
        // tipos que só atualizam retornam 1; tipo desconhecido retorna -1
        int returndata=1;
        if (tipo.equals("submenus")){
            // The quoted number still matches the INTEGER submenus column, because SQLite applies
            // the column's affinity to the literal.
            String query = "SELECT * FROM Mensagem WHERE tamanho = 21 AND submenus = '"+strcod+"' AND text3 = '-1'";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            returndata = cursor.getCount();
            cursor.close();
            db.close();

        }else if(tipo.equals("codigo2")){
            String query = "SELECT * FROM Mensagem WHERE codigo2 = '"+strcod+"' AND text3 = '-1'";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            returndata = cursor.getCount();
            cursor.close();
            db.close();

        }else if(tipo.equals("marcalido")){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("UPDATE Mensagem SET text3 = '1' WHERE codigo2 = '"+strcod+"';");
            db.close();

        } else if(tipo.equals("todos")){
            String query = "SELECT * FROM Mensagem WHERE text3 = '-1' AND tamanho = 21";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            returndata = cursor.getCount();
            cursor.close();
            db.close();

        } else if (tipo.equals("todoslido")){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("UPDATE Mensagem SET text3 = '1' WHERE tamanho = 21");
            db.close();

        } else {
            returndata = -1;
        }

        return returndata;
    }



    // Fim DataBaseHelper
}
