package com.zalribex.makedonia1x6;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

public class NotificationUtils {

    /**
     * Posts one notification whose tap opens MainActivity at the route of tipo, with the submenu
     * and the message's codigo2.
     */
    public static void criarNotificacaoSimples(Context ctx, String titulo, int count, String texto, int tipo, String submenu, int idMsg) {
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.putExtra("texto", tipoMensagem(tipo));
        intent.putExtra("extra_submenu", submenu);
        intent.putExtra("extra_idmsg", idMsg);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, idMsg, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(ctx)
                        .setSmallIcon(R.drawable.ic_notificacao_big)
                        .setContentTitle(titulo)
                        .setContentText(texto)
                        .setNumber(count)
                        .setAutoCancel(true)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(idMsg, notificationBuilder.build());
    }

    // Rota da MainActivity para o tipo de mensagem (21 já convertido em -211 ou -216)
    static String tipoMensagem(int Tipo) {
        String Tipo_Mensagem = "nada";
        if ((Tipo == 1) || (Tipo == 5) || (Tipo == 6) || (Tipo == 7)) {
            Tipo_Mensagem = "aviso_notify";
        } else if (Tipo == 2) {
            Tipo_Mensagem = "audio_notify";
        } else if (Tipo == 4) {
            Tipo_Mensagem = "video_notify";
        } else if (Tipo == -211) {
            Tipo_Mensagem = "conteudo_texto_notify";
        } else if (Tipo == -216) {
            Tipo_Mensagem = "conteudo_imagem_notify";
        }
        return Tipo_Mensagem;
    }
}
