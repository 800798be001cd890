package com.zalribex.makedonia1x6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts MensagensCollectorService for every broadcast delivered here, whatever the intent's
 * action.
 */
public class BootUpReceiver extends BroadcastReceiver
{
    // inicia o serviço ao reiniciar o celular
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Intent serviceIntent = new Intent(ApplicationContextProvider.getContext(), MensagensCollectorService.class);
        context.startService(serviceIntent);
    }
}
