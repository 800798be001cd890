/*
 * Shows the splash layout for 1100 ms, then opens MainActivity and closes itself. When the
 * launching intent carries extras, as a notification tap does, it first starts a message fetch and
 * reads the notification fields. It then maps the numeric content type to a string tag passed as
 * an intent extra, and builds a Mensagem that it leaves in the static
 * MainActivity.holdmsgFirebase. All of this runs in one delayed Runnable on the main thread, so
 * the extras and the shared field are set before startActivity is called.
 */
package com.zalribex.makedonia1x6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SplashScreen extends Activity {

    // Duração da splash screen
    private static int SPLASH_TIME_OUT = 1100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // A Handler made with no Looper argument binds to the calling thread, here the main
        // thread, so the Runnable can start activities and call finish directly.
        new Handler().postDelayed(new Runnable() {

            /*
             * Exibindo na tela depois de um tempo
             */
            @Override
            public void run() {

                //Intent referente a tela principal (MainActivity)...
                Intent i = new Intent(SplashScreen.this, MainActivity.class);


                //*********FIREBASE********
                Intent intent_firebase = getIntent();

                // With no extras this block is skipped: MainActivity is started with no
                // notification extras and holdmsgFirebase is left as it was.
                if (getIntent().getExtras() != null) {
                    for (String key : getIntent().getExtras().keySet()) {
                        String value = getIntent().getExtras().getString(key);
                        Log.d("TAG_splash", "Key: " + key + " Value: " + value);
                    }
                    //VERIFICAR MENSAGENS NO SERVIDOR
                    verificaMensagens();

                    // Defaults for fields the notification may omit. The "-5001" strings stay
                    // parseable by the Integer.parseInt calls further down, while Tipo and Cod2
                    // start at -1.
                    int Tipo = -1;
                    int Cod2=-1;
                    String tamanho="-5001";
                    String submenu="-5001";
                    String titulo="";
                    String texto="";
                    String date="";
                    String codunico = "";
                    String itenstabela = "-5001";
                    String text1 ="";
                    String text2 ="";
                    String text3 ="";
                    String text4 ="";

                    //Conteúdo recebido pela notificação
                    if(intent_firebase.hasExtra("tamanho")) {
                        tamanho = intent_firebase.getStringExtra("tamanho");
                        // A non-numeric tamanho makes parseInt throw here. When the extra is
                        // absent, Tipo keeps -1 even though tamanho itself keeps "-5001".
                        Tipo = Integer.parseInt(tamanho); //Conversão para tipo de arquivo de audio, video ou texto
                    }

                    if(intent_firebase.hasExtra("submenu")) {
                        submenu = intent_firebase.getStringExtra("submenu");
                    }

                    if(intent_firebase.hasExtra("cod2")) {
                        Cod2 = Integer.parseInt(intent_firebase.getStringExtra("cod2"));
                    }

                    if(intent_firebase.hasExtra("date")) {
                        date = intent_firebase.getStringExtra("date");
                    }

                    if(intent_firebase.hasExtra("codunico")) {
                        codunico = intent_firebase.getStringExtra("codunico");
                    }

                    if(intent_firebase.hasExtra("itenstabela")) {
                        itenstabela = intent_firebase.getStringExtra("itenstabela");
                    }

                    if(intent_firebase.hasExtra("text1")) {
                        text1 = intent_firebase.getStringExtra("text1");
                    }

                    if(intent_firebase.hasExtra("text2")) {
                        text2 = intent_firebase.getStringExtra("text2");
                    }

                    if(intent_firebase.hasExtra("text3")) {
                        text3 = intent_firebase.getStringExtra("text3");
                    }

                    if(intent_firebase.hasExtra("text4")) {
                        text4 = intent_firebase.getStringExtra("text4");
                    }

                if(intent_firebase.hasExtra("titulo")) {
                        titulo = intent_firebase.getStringExtra("titulo");
                    }

                if(intent_firebase.hasExtra("texto")) {
                    texto = intent_firebase.getStringExtra("texto");
                }

                    String Tipo_Mensagem = "nada";
                    // Type 21 is split by itenstabela: "1" or "5" becomes -211 and "6" or "7"
                    // becomes -216. Any other itenstabela leaves Tipo at 21, which maps to "nada"
                    // below.
                    if(Tipo == 21){ //Tabela
                        if(itenstabela.equals("1") || itenstabela.equals("5")){ //Apenas texto
                            Tipo = -211; //Tabela tipo texto
                        }else{
                            if(itenstabela.equals("6") || itenstabela.equals("7")){ //Apenas imagens
                                Tipo = -216; //Tabela tipo imagem
                            }
                        }
                    }


                    // Example: tamanho "2" gives "audio_notify", and tamanho "21" with itenstabela
                    // "6" gives "conteudo_imagem_notify". Types such as -1 or 3 fall through every
                    // branch and keep "nada".
                    if (Tipo == 1 || Tipo == 5 || Tipo == 6 || Tipo == 7) {//Textos e tabelas não recebem tipo de notificação
                        Tipo_Mensagem = "nada";

                    }else {
                        if (Tipo == 2) {
                            Tipo_Mensagem = "audio_notify";
                        } else if (Tipo == 4) {
                            Tipo_Mensagem = "video_notify";
                        }else if(Tipo == -211){ //Tabela tipo texto
                            Tipo_Mensagem = "conteudo_texto_notify";
                        }else if(Tipo == -216){ //Tabela tipo imagem
                            Tipo_Mensagem = "conteudo_imagem_notify";
                        }
                    }

                // These extras carry the mapped tag, the raw submenu string, the numeric message
                // id and a flag marking that the launch came from a notification.
                i.putExtra("texto", Tipo_Mensagem);
                i.putExtra("extra_submenu", submenu);
                i.putExtra("extra_idmsg", Cod2);
                i.putExtra("firebase_on", "1");

                Mensagem mensagem = new Mensagem();

                // Cod2 fills both the ID and codigo2. Tamanho, submenu and itenstabela are parsed
                // again from their strings, so each must be numeric or still hold its "-5001"
                // default.
                mensagem.setID(Cod2);
                mensagem.setTitulo(titulo);
                mensagem.setTexto(texto);
                mensagem.setTamanho(Integer.parseInt(tamanho));
                mensagem.setData(date);
                mensagem.setAtivo(1);
                mensagem.setCodigo2(Cod2);
                mensagem.setCodunico(codunico);
                mensagem.setSubmenus(Integer.parseInt(submenu));
                mensagem.setItenstabela(Integer.parseInt(itenstabela));
                mensagem.setText1(text1);
                mensagem.setText2(text2);
                mensagem.setText3(text3);
                mensagem.setText4(text4);

                // The message travels through this static field rather than through the intent,
                // and it is assigned before startActivity below.
                MainActivity.holdmsgFirebase = mensagem;


            }
            ///*****FIM FIREBASE*****///

                startActivity(i);

                // fecha essa activity
                finish();


            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Starts MensagensTask with a new empty list only when MensagemHttp.temConexao reports a
     * connection. The call does not wait for a result here, so the splash flow goes on at once.
     */
    public void verificaMensagens() {

        //Busca as mensagens no servidor se houver conexão
        if (MensagemHttp.temConexao(getBaseContext())) {

            List<Mensagem> mMensagens = new ArrayList<>();
            MensagensTask mTask = new MensagensTask(mMensagens);
            mTask.execute();
        }

    }

}
