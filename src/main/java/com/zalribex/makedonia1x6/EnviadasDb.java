package com.zalribex.makedonia1x6;

import java.io.Serializable;

/**
 * Serializable value object for one EnviadasDb row; the field order follows the table's columns.
 */
public class EnviadasDb implements Serializable {

    //variaveis Privadas
    private int _id;
    private String _nome;
    private String _email;
    private String _dataenvio;
    private String _texto;
    private int _enviado;
    private String _codunico;

    //Construtores
    public EnviadasDb(){
    }

    public EnviadasDb(int id, String nome, String email, String dataenvio,
                      String texto, int enviado, String codunico){

        this._id = id;
        this._nome = nome;
        this._email = email;
        this._dataenvio = dataenvio;
        this._texto = texto;
        this._enviado = enviado;
        this._codunico = codunico;

    }

    /**
     * For rows not yet inserted: _id stays 0 until setID is called.
     */
    public EnviadasDb(String nome, String email, String dataenvio,
                      String texto, int enviado, String codunico){

        this._nome = nome;
        this._email = email;
        this._dataenvio = dataenvio;
        this._texto = texto;
        this._enviado = enviado;
        this._codunico = codunico;
    }


    //Encapsulamentos
    public void setID(int id){
        this._id = id;
    }

    public int getID(){
        return this._id;
    }

    public void setNome(String nome){
        this._nome = nome;
    }

    public String getNome(){
        return this._nome;
    }

    public void setEmail(String email) { this._email = email; }

    public String getEmail(){
        return this._email;
    }

    public void setDataenvio(String dataenvio) { this._dataenvio = dataenvio; }

    public String getDataenvio(){
        return this._dataenvio;
    }

    public void setTexto(String texto) { this._texto = texto; }

    public String getTexto(){
        return this._texto;
    }

    public void setEnviado(int enviado){
        this._enviado = enviado;
    }

    public int getEnviado(){
        return this._enviado;
    }

    public void setCodunico(String codunico) { this._codunico = codunico; }

    public String getCodunico(){
        return this._codunico;
    }

    @Override
    public String toString() {
        return this._texto;
    }
}
