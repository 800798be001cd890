package com.zalribex.makedonia1x6;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one content item, the one whose codigo2 is extra_idmsg, and marks it read.
 */
public class DetalheActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listDetalhe = new ListView(this);
        setContentView(listDetalhe);

        int idmsg = getIntent().getIntExtra("extra_idmsg", -1);
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        Mensagem mensagem = dataBaseHelper.findMensagem(String.valueOf(idmsg));
        // Mensagem da notificação que a verificação ainda não gravou
        if (mensagem == null && MainActivity.holdmsgFirebase != null
                && MainActivity.holdmsgFirebase.getCodigo2() == idmsg) {
            mensagem = MainActivity.holdmsgFirebase;
        }
        List<Mensagem> mensagens = new ArrayList<>();
        if (mensagem != null) {
            mensagens.add(mensagem);
            dataBaseHelper.verificaBadge("marcalido", idmsg);
        }
        dataBaseHelper.close();
        listDetalhe.setAdapter(new MensagensListAdapter(this, mensagens));
    }
}
