package com.zalribex.makedonia1x6;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tela principal: os menus de conteúdo (tamanho 11), os itens de um menu (21), os áudios (2) e
 * os vídeos (4). O extra "texto" escolhe a primeira lista.
 */
public class MainActivity extends Activity {

    /**
     * The message SplashScreen built from a push, kept for the screen while the message check has
     * not stored it yet.
     */
    public static Mensagem holdmsgFirebase;

    ListView listMensagens;
    TextView txtTituloLista;
    // Lista mostrada: tamanho das mensagens e, para 21, o submenu
    int tamanhoLista = 11;
    int submenuLista = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listMensagens = (ListView) findViewById(R.id.listMensagens);
        txtTituloLista = (TextView) findViewById(R.id.txtTituloLista);

        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        if (dataBaseHelper.getIdLocalIgreja() == null) {
            dataBaseHelper.gerarIDlocal(getResources().getDisplayMetrics().densityDpi);
        }
        dataBaseHelper.close();

        //VERIFICAR MENSAGENS NO SERVIDOR
        startService(new Intent(this, MensagensCollectorService.class));

        String rota = getIntent().getStringExtra("texto");
        if ("audio_notify".equals(rota)) {
            tamanhoLista = 2;
        } else if ("video_notify".equals(rota)) {
            tamanhoLista = 4;
        } else if ("conteudo_texto_notify".equals(rota) || "conteudo_imagem_notify".equals(rota)) {
            tamanhoLista = 21;
            submenuLista = Integer.parseInt(getIntent().getStringExtra("extra_submenu"));
            abrirDetalhe(getIntent().getIntExtra("extra_idmsg", -1));
        }

        View.OnClickListener botoes = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAudios) {
                    mostraLista(2, -1);
                } else if (v.getId() == R.id.btnVideos) {
                    mostraLista(4, -1);
                } else {
                    mostraLista(11, -1);
                }
            }
        };
        findViewById(R.id.btnConteudo).setOnClickListener(botoes);
        findViewById(R.id.btnAudios).setOnClickListener(botoes);
        findViewById(R.id.btnVideos).setOnClickListener(botoes);

        listMensagens.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Mensagem mensagem = (Mensagem) parent.getItemAtPosition(position);
                if (tamanhoLista == 11) {
                    mostraLista(21, mensagem.getSubmenus());
                } else if (tamanhoLista == 21) {
                    abrirDetalhe(mensagem.getCodigo2());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lê de novo, para mostrar o que a verificação gravou
        mostraLista(tamanhoLista, submenuLista);
    }

    void mostraLista(int tamanho, int submenu) {
        tamanhoLista = tamanho;
        submenuLista = submenu;
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        List<Mensagem> mensagens = new ArrayList<>();
        Cursor cursor = dataBaseHelper.getMensagensFiltro();
        while (cursor.moveToNext()) {
            Mensagem mensagem = DataBaseHelper.lerMensagem(cursor);
            if (mensagem.getTamanho() == tamanho && (tamanho != 21 || mensagem.getSubmenus() == submenu)) {
                mensagens.add(mensagem);
            }
        }
        cursor.close();

        ArrayAdapter<Mensagem> adapter;
        String titulo = "";
        if (tamanho == 21) {
            adapter = new SubmenusListAdapter(this, mensagens);
            titulo = dataBaseHelper.findSubmenuNome(submenu);
        } else if (tamanho == 2) {
            adapter = new PregacoesListAdapter(this, mensagens);
        } else if (tamanho == 4) {
            adapter = new VideosListAdapter(this, mensagens);
        } else {
            adapter = new TabelasMenuListAdapter(this, mensagens);
        }
        dataBaseHelper.close();
        txtTituloLista.setText(titulo);
        listMensagens.setAdapter(adapter);
    }

    void abrirDetalhe(int codigo2) {
        Intent intent = new Intent(this, DetalheActivity.class);
        intent.putExtra("extra_idmsg", codigo2);
        startActivity(intent);
    }
}
