/*
 * Downloads the message list off the UI thread through MensagemHttp.carregarMensagensJson2. On the
 * UI thread it then copies the list into the caller's list and applies each new, active message to
 * the local database through DataBaseHelper. A message is new when its ID is above the value from
 * findUltimaMensagem. Negative tamanho codes act as commands on stored data, while 2, 4, 11 and 21
 * are stored as content. Types 2, 4 and 21 with text4 "1" are counted, and the last one counted
 * supplies the single notification posted through NotificationUtils. The list-taking constructor
 * is needed before execute, because onPostExecute clears and refills mMensagens.
 */
package com.zalribex.makedonia1x6;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.List;

class MensagensTask extends AsyncTask<Void, Void, List<Mensagem>> {

    /**
     * This is the caller's list, refilled in place when the task finishes. The no-argument
     * constructor leaves it null.
     */
    List<Mensagem> mMensagens;
    /**
     * Holds the codigo2 of the message used for the notification, and stays -1 until one is built.
     */
    public int idMsgNot = -1;
    /**
     * Counts the notifiable new messages found in one run. It is reset before the loop.
     */
    int CountMsg = 0;
    String TitText = "";
    Context ctx = ApplicationContextProvider.getContext();
    /**
     * True only on the run that first writes the "first" preference.
     */
    boolean firstBool = false;

    public MensagensTask(){
    }

    public MensagensTask(List<Mensagem> m) {
        this.mMensagens = m;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected List<Mensagem> doInBackground(Void... params) {
        // A null result makes onPostExecute skip all work and leave the caller's list unchanged.
        return MensagemHttp.carregarMensagensJson2();
    }

    @Override
    protected void onPostExecute(List<Mensagem> mensagens) {
        super.onPostExecute(mensagens);
        if (mensagens != null) {
            // Clearing and then adding keeps the caller's list object, so anything holding it sees
            // exactly the new result.
            mMensagens.clear();
            mMensagens.addAll(mensagens);

            if (mMensagens.size() > 0) {
                Mensagem m1 = mMensagens.get(0);

                Mensagem m1Hold = null;
                final DataBaseHelper dataBaseHelper = new DataBaseHelper(ctx);
                // Only IDs above this value are processed. For example, with 120 here and IDs 118
                // to 125, only 121 to 125 are handled, and only those with ativo 1.
                int UltCod2 = dataBaseHelper.findUltimaMensagem();
                CountMsg = 0;

                //Marca nas preferências a primeira execução do aplicativo
                SharedPreferences sharedPref = ctx.getSharedPreferences("configuracoes", Context.MODE_PRIVATE);
                // commit writes the key synchronously. Every later run finds it and leaves
                // firstBool false.
                if (!sharedPref.contains("first")) {  //caso já tenha entrado, não fara nada
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("first", "true");
                    editor.commit();
                    firstBool = true;
                }
                //Validar: Verificar se valor é maior que UltimoID (Se não .. nada)
                for (int j = 0; j < mMensagens.size(); j++) {
                    m1 = mMensagens.get(j);
                    int tamanhoAtual = m1.getTamanho();
                    // codigo2 is set to the server ID for every message, before any store, so
                    // stored rows and idMsgNot both carry that ID.
                    m1.setCodigo2(m1.getID());

                    if ((m1.getID() > UltCod2) && (m1.getAtivo() == 1)) {

                        // The negative check is implied by the listed values. Any other negative
                        // code, such as -102, matches no branch below and is ignored.
                        if ((tamanhoAtual < 0) && (tamanhoAtual == -1000 || tamanhoAtual == -999
                                || tamanhoAtual == -800 || tamanhoAtual == -998
                                || tamanhoAtual == -801 || tamanhoAtual == -802)) {
                            // -1000 apagar
                            if (tamanhoAtual == -1000) {
                                try {
                                    // texto names what to delete. The command message is stored
                                    // only if at least one row was deleted, and an exception is
                                    // swallowed so the loop continues.
                                    int validarApaga = dataBaseHelper.apagarMensagem(m1.getTexto()); //maior que 0 = ao menos um item apagado no banco
                                    if (validarApaga > 0) {
                                        dataBaseHelper.addMensagem(m1);
                                    }
                                } catch (Exception ex) {
                                }
                            }
                            // -999
                            else if (tamanhoAtual == -999) {
                                // The first time an ID is seen, all messages are deleted and that
                                // ID is recorded. Each later run with the same ID raises a
                                // counter. If the counter starts at 0, runs 2 to 4 raise it to 3,
                                // and run 5 resets it to 0 and stores the command message.
                                String idAlterar = Integer.toString(m1.getID());
                                String registroGravado = dataBaseHelper.getRegistroApagaAll(); //busca o indice gravado na hora de apagar all

                                // The ID is compared as a string against the stored value.
                                if (idAlterar.equals(registroGravado)) {
                                    int countApagar = dataBaseHelper.getCountApagarAll();
                                    if (countApagar == 3) {
                                        //zera a contagem de passada no apagarAll
                                        dataBaseHelper.AddCountApagarAll(0);
                                        dataBaseHelper.addMensagem(m1);
                                    } else {
                                        countApagar++;
                                        dataBaseHelper.AddCountApagarAll(countApagar);
                                    }
                                } else {
                                    dataBaseHelper.apagarAllMensagens();
                                    dataBaseHelper.registraApagarAll(m1.getID()); //id da mensagem, mas na verdade, ele será o valor do indice
                                }
                            }
                            // -800 criar lista query
                            else if (tamanhoAtual == -800) {
                                try {
                                    // titulo and texto become a new list. The message is stored
                                    // only after addLista returns, so a failure there skips both.
                                    ListasDb lista = new ListasDb(m1.getTitulo(), m1.getTexto());
                                    dataBaseHelper.addLista(lista);
                                    dataBaseHelper.addMensagem(m1);
                                } catch (Exception ex) {
                                }
                            }
                            // -801 (apaga registro lista)
                            else if (tamanhoAtual == -801) {
                                try {
                                    String  indiceApt = m1.getTexto();
                                    // texto is the index of the list to remove. The message is
                                    // stored only if at least one row was removed.
                                    int ehApt = dataBaseHelper.removeLista(indiceApt); //maior que 0 = ao menos um item apagado no banco
                                    if (ehApt > 0) {
                                        dataBaseHelper.addMensagem(m1);
                                    }
                                } catch (Exception ex) {
                                }
                            }
                            // -998
                            else if (tamanhoAtual == -998) {
                                try {
                                    // data, titulo and texto go to AlteraTituloTexto, and the
                                    // message is stored after the change.
                                    dataBaseHelper.AlteraTituloTexto(m1.getData(), m1.getTitulo(), m1.getTexto());
                                    dataBaseHelper.addMensagem(m1);
                                } catch (Exception ex) {
                                }
                            }
                        }
                        // 2 áudio
                        else if (tamanhoAtual == 2) {
                            dataBaseHelper.addMensagem(m1);
                            // text4 "1" marks a message for notification. m1Hold ends up as the
                            // last marked message in list order.
                            if (m1.getText4().equals("1")) {
                                CountMsg++;
                                m1Hold = m1;
                            }
                        }
                        // 4 vídeo
                        else if (tamanhoAtual == 4) {
                            dataBaseHelper.addMensagem(m1);
                            if (m1.getText4().equals("1")) {
                                CountMsg++;
                                m1Hold = m1;
                            }
                        }
                        // -102 não faz nada; 11 e 21 são gravados, só 21 é notificado
                        else if (tamanhoAtual != -102 && (tamanhoAtual == 11 || tamanhoAtual == 21)) {

                            dataBaseHelper.addMensagem(m1);
                            if ((m1.getText4().equals("1")) && (tamanhoAtual == 21)) {
                                CountMsg++;
                                m1Hold = m1;
                            }

                        }
                    }
                }
                //Cria a notificação se houver ao menos uma mensagem nova a notificar
                if (CountMsg >= 1 && m1Hold.getText4().equals("1")) {
                    if (firstBool){
                        //Na primeira execução marca todas como lidas (remove os badges "NOVO")
                        dataBaseHelper.verificaBadge("todoslido",-1);
                    }

                    String extra = String.valueOf(m1Hold.getSubmenus());

                    // Tipo da mensagem para o direcionamento do layout (Padrão = 0)
                    int tipo_msg = 0;
                    TitText = m1Hold.getTitulo();
                    idMsgNot = m1Hold.getCodigo2();
                    if (m1Hold.getTamanho() == 21) {
                        if ((m1Hold.getItenstabela() == 1) || (m1Hold.getItenstabela() == 5)) {
                            tipo_msg = -211;
                        } else if ((m1Hold.getItenstabela() == 6) || (m1Hold.getItenstabela() == 7)) {
                            tipo_msg = -216;
                        }
                    } else {
                        tipo_msg = m1Hold.getTamanho();
                    }


                    // A single message gets a title by its type. Tamanho 21 with itenstabela
                    // outside 1, 5, 6 and 7 posts no notification.
                    if (CountMsg == 1) {

                        if (m1Hold.getTamanho() == 2) {
                            NotificationUtils.criarNotificacaoSimples(ctx, "Novo Áudio", CountMsg, TitText, tipo_msg, extra, idMsgNot);
                        } else if (m1Hold.getTamanho() == 4) {
                            NotificationUtils.criarNotificacaoSimples(ctx, "Novo Vídeo", CountMsg, TitText, tipo_msg, extra, idMsgNot);
                        } else if (m1Hold.getTamanho() == 21) {
                            if ((m1Hold.getItenstabela() == 1) || (m1Hold.getItenstabela() == 5)) {
                                NotificationUtils.criarNotificacaoSimples(ctx, "Novo Conteúdo", CountMsg, TitText, tipo_msg, extra, idMsgNot);
                            } else if ((m1Hold.getItenstabela() == 6) || (m1Hold.getItenstabela() == 7)) {
                                NotificationUtils.criarNotificacaoSimples(ctx, "Nova Imagem", CountMsg, TitText, tipo_msg, extra, idMsgNot);
                            }
                        }

                    }
                    //Sempre verdadeira aqui, pois CountMsg é ao menos 1 e não é 1
                    else if (CountMsg > 1) {
                        // For example, a count of 3 gives "3 Novas mensagens", using the title,
                        // type and id of the last counted message.
                        NotificationUtils.criarNotificacaoSimples(ctx, CountMsg + " Novas mensagens", CountMsg, TitText, tipo_msg, extra, idMsgNot);
                    }
                }
                dataBaseHelper.close();
            }
        }
    }
}
