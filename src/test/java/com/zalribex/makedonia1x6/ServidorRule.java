package com.zalribex.makedonia1x6;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import servidor.ServidorApp;

/**
 * The server stand-in from stubs/ on a free port, serving an empty message list until servir is
 * called, and reached through the proxy setting. Message checks run their background part in
 * line, so that a test sees their end.
 */
class ServidorRule extends ExternalResource {

    final TemporaryFolder pasta = new TemporaryFolder();
    HttpServer servidor;

    @Override
    protected void before() throws Throwable {
        pasta.create();
        servir("[]");
        servidor = ServidorApp.iniciar(0, pasta.getRoot());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Override
    protected void after() {
        servidor.stop(0);
        pasta.delete();
    }

    void servir(String json) throws Exception {
        Files.write(new File(pasta.getRoot(), "mensagens.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
