/*
 * Holds one record with an int id and four strings, titulo, data, preletor and codigo, through
 * plain getters and setters with no checks. The four-argument constructor leaves _id at 0.
 */
package com.zalribex.makedonia1x6;

public class Pregacoes {
    private int _id;
    private String _titulo;
    private String _data;
    private String _preletor;
    private String _codigo;

    public Pregacoes() {
    }

    public Pregacoes(int id, String titulo, String data, String preletor, String codigo){
        this._id = id;
        this._titulo = titulo;
        this._data = data;
        this._preletor = preletor;
        this._codigo = codigo;
    }

    /**
     * _id keeps its default of 0 until setID is called.
     */
    public Pregacoes(String titulo,  String data, String preletor, String codigo){
        this._titulo = titulo;
        this._data = data;
        this._preletor = preletor;
        this._codigo = codigo;
    }

    public void setID(int id){
        this._id = id;
    }

    public int getID(){
        return this._id;
    }

    public void setData(String data){
        this._data = data;
    }

    public String getData(){
        return this._data;
    }

    public void setTitulo(String titulo){
        this._titulo = titulo;
    }

    public String getTitulo(){
        return this._titulo;
    }

    public void setPreletor(String preletor){
        this._preletor = preletor;
    }

    public String getPreletor(){
        return this._preletor;
    }

    public void setCodigo(String codigo){
        this._codigo = codigo;
    }

    public String getCodigo(){
        return this._codigo;
    }
}
