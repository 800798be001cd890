package com.zalribex.makedonia1x6;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Acesso ao servidor de mensagens
 */
public class MensagemHttp {

    // Lista de mensagens no servidor, em JSON
    static final String URL_MENSAGENS = "http://www.app-server.example/mensagens.json";

    public static boolean temConexao(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Returns null when the fetch or the parse fails; MensagensTask then changes nothing. A text
     * field that an entry lacks is "".
     */
    public static List<Mensagem> carregarMensagensJson2() {
        try {
            HttpURLConnection conexao = (HttpURLConnection) new URL(URL_MENSAGENS).openConnection();
            conexao.setConnectTimeout(15000);
            conexao.setReadTimeout(15000);
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            try (InputStream in = conexao.getInputStream()) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    json.write(buffer, 0, length);
                }
            } finally {
                conexao.disconnect();
            }
            JSONArray lista = new JSONArray(json.toString("UTF-8"));
            List<Mensagem> mensagens = new ArrayList<>();
            for (int i = 0; i < lista.length(); i++) {
                JSONObject m = lista.getJSONObject(i);
                int id = m.getInt("id");
                mensagens.add(new Mensagem(id, m.optString("titulo"), m.optString("texto"),
                        m.getInt("tamanho"), m.optString("data"), m.getInt("ativo"), id,
                        m.optString("codunico"), m.optInt("submenus"), m.optInt("itenstabela"),
                        m.optString("text1"), m.optString("text2"), m.optString("text3"),
                        m.optString("text4")));
            }
            return mensagens;
        } catch (IOException | JSONException e) {
            Log.e("MensagemHttp", "carregarMensagensJson2: " + e);
            return null;
        }
    }
}
