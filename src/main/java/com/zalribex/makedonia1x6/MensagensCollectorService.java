package com.zalribex.makedonia1x6;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Checks the server for messages once on each start, as SplashScreen.verificaMensagens does.
 */
public class MensagensCollectorService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //Busca as mensagens no servidor se houver conexão
        if (MensagemHttp.temConexao(getBaseContext())) {
            new MensagensTask(new ArrayList<Mensagem>()).execute();
        }
        // A tarefa segue sozinha com o contexto da aplicação
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
