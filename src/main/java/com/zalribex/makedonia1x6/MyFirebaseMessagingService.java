/*
 * Handles incoming FCM messages. A data payload schedules MyJobService through
 * FirebaseJobDispatcher. A notification payload starts a MensagensTask refresh and posts a system
 * notification. The notification's tap target is built by criarPendingIntent from the data keys
 * tamanho, submenu, itenstabela and cod2, which are copied into static fields that persist between
 * messages. The refresh runs asynchronously, so this notification does not wait for it, and
 * MensagensTask may post a notification of its own.
 */
package com.zalribex.makedonia1x6;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Receber mensagens do FCM
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    Context ctx = ApplicationContextProvider.getContext();

    PendingIntent resultPendingIntent;
    /**
     * These static values survive across messages. If a notification lacks any of the five data
     * keys, Cod2 and itenstabela keep their previous values, starting as "-100" and "".
     */
    static String Cod2 = "-100";
    static String itenstabela = "";
    static int Tipo =-9696;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "From: entrou FCM");
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payloadd: " + remoteMessage.getData());
            scheduleJob();
        } else {
            Log.d(TAG, "Message data payloadd <= 0: ");
        }

        // Mensagem com notificação: atualiza o banco local e notifica
        if (remoteMessage.getNotification() != null) {

            verificaMensagens();
            String texto = remoteMessage.getNotification().getBody();

            String titulo = remoteMessage.getNotification().getTitle();

            // Tipo is reset to -1 for every notification, and is replaced only when all five keys
            // are present. A non-numeric tamanho makes parseInt throw.
            Tipo =  -1;
            String submenu = "";
            if (remoteMessage.getData().containsKey("tamanho") &&
                    (remoteMessage.getData().containsKey("texto")) &&
                    (remoteMessage.getData().containsKey("submenu")) &&
                    (remoteMessage.getData().containsKey("cod2")) &&
                    (remoteMessage.getData().containsKey("itenstabela"))) {
                Tipo = Integer.parseInt(remoteMessage.getData().get("tamanho")); // inteiros onde 21 é conteúdo
                submenu = remoteMessage.getData().get("submenu");
                itenstabela = remoteMessage.getData().get("itenstabela");
                Cod2 = remoteMessage.getData().get("cod2");
            }

            // The field must be set before sendNotification, which reads it as the content intent.
            // Request code 1 is used.
            resultPendingIntent = criarPendingIntent(ctx, texto, 1, Tipo, submenu );
            sendNotification(texto, titulo);
        }

    }


    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendNotification(String messageBody, String titulo) {
        Log.d(TAG, "FCM Notificou");
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_notificacao_big)
                        .setContentTitle(titulo)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(resultPendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 means each new notification from here replaces the previous one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    public void verificaMensagens() {
        if (MensagemHttp.temConexao(getBaseContext())) {
            // The list exists only as the task's target and is not kept after this method returns.
            List<Mensagem> mMensagens = new ArrayList<>();
            {
                MensagensTask mTask = new MensagensTask(mMensagens);
                mTask.execute();


            }
        }
    }


    // Monta o PendingIntent que abre a MainActivity no tipo de mensagem notificado
    private static PendingIntent criarPendingIntent(Context ctx,String texto, int id, int Tipo, String submenu){
        // Tipo 21 becomes -211 for itenstabela "1" or "5" and -216 for "6" or "7". With any other
        // itenstabela it stays 21, and every other Tipo is unchanged. The default Cod2 "-100"
        // gives extra_idmsg -100. FLAG_UPDATE_CURRENT replaces the extras of an earlier pending
        // intent that has the same request code.
        Log.d("findid_1", "Tipo "+Tipo);
        if (Tipo == 21 ) {
            if ((itenstabela.equals("1")) || (itenstabela.equals("5"))) {
                Tipo = -211;
            } else if ((itenstabela.equals("6")) || (itenstabela.equals("7"))) {
                Tipo = -216; //Imagem
            }
        }
        String Tipo_Mensagem = NotificationUtils.tipoMensagem(Tipo);
        Log.d(TAG,"Tipo_Mensagem "+Tipo_Mensagem);
        Intent resultIntent = new Intent(ctx, MainActivity.class);
        resultIntent.putExtra("texto", Tipo_Mensagem);
        resultIntent.putExtra("extra_submenu", submenu);
        resultIntent.putExtra("extra_idmsg", Integer.parseInt(Cod2)); //cod2 é o indentificador code2
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
        stackBuilder.addParentStack(DetalheActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        return stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT);
    }


}
