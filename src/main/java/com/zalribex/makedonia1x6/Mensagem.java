/*
 * Holds one message as a mutable record of fourteen fields: id, title, body text, a size, a date
 * string, an active flag, a second code, a unique code, submenu and table-item values, and four
 * free text slots. It implements Serializable so an instance can be written and read with Java
 * serialization. Every field is a primitive int or a String, so no field needs special handling to
 * serialize. Constructors and setters store values as given, and getters return them unchanged.
 */
package com.zalribex.makedonia1x6;

import java.io.Serializable;

public class Mensagem implements Serializable{
    //nomes das colunas
    private int _id;
    private String _titulo;
    private String _texto;
    private int _tamanho;
    /**
     * The date is stored as text and never parsed here, so its format is whatever the caller
     * supplies.
     */
    private String _data;
    /**
     * The active flag is an int rather than a boolean, and no range is enforced, so callers decide
     * which numbers mean active.
     */
    private int _ativo;
    private int _codigo2;
    private String _codunico;
    private int _submenus;
    private int _itenstabela;
    /**
     * Four text slots whose meaning this class does not fix; each getter returns null if its slot
     * was never set.
     */
    private String _text1;
    private String _text2;
    private String _text3;
    private String _text4;

    /**
     * Starts with every int at 0 and every String null, to be filled field by field through the
     * setters.
     */
    public Mensagem() {
    }

    // mensagem
    public Mensagem(int id, String titulo, String texto, int tamanho, String data, int ativo, int codigo2, String codunico, int submenus, int itenstabela, String text1, String text2, String text3, String text4) {

        this._id = id;
        this._titulo = titulo;
        this._texto = texto;
        this._tamanho = tamanho;
        this._data = data;
        this._ativo = ativo;
        this._codigo2 = codigo2;
        this._codunico = codunico;
        this._submenus = submenus;
        this._itenstabela = itenstabela;
        this._text1 = text1;
        this._text2 = text2;
        this._text3 = text3;
        this._text4 = text4;
    }
    /**
     * Same as the full constructor but without the id, which stays 0 until setID is called.
     */
    public Mensagem(String titulo, String texto, int tamanho, String data, int ativo, int codigo2, String codunico, int submenus, int itenstabela, String text1, String text2, String text3, String text4) {
        this._titulo = titulo;
        this._texto = texto;
        this._tamanho = tamanho;
        this._data = data;
        this._ativo = ativo;
        this._codigo2 = codigo2;
        this._codunico = codunico;
        this._submenus = submenus;
        this._itenstabela = itenstabela;
        this._text1 = text1;
        this._text2 = text2;
        this._text3 = text3;
        this._text4 = text4;
    }

    // id coluna
    public void setID(int id){ _id = id;}
    public int getID(){ return this._id;}

    public void setTitulo(String titulo){ _titulo = titulo;}
    public String getTitulo(){
        return this._titulo;
    }

    public void setTexto(String texto){ _texto = texto;}
    public String getTexto(){
        return this._texto;
    }

    public void setTamanho(int tamanho){ _tamanho = tamanho;}
    public int getTamanho(){
        return this._tamanho;
    }
    public void setData(String data){ _data = data;}
    public String getData(){
        return this._data;
    }
    public void setAtivo(int ativo){ _ativo = ativo;}
    public int getAtivo(){
        return this._ativo;
    }
    public void setCodigo2(int codigo2){ _codigo2 = codigo2;}
    public int getCodigo2(){
        return this._codigo2;
    }

    public void setCodunico(String codunico){ _codunico = codunico;}
    public String getCodunico(){

        return this._codunico;
    }

    public void setSubmenus(int submenus){ _submenus = submenus;}
    public int getSubmenus(){

        return this._submenus;
    }

    public void setItenstabela(int itenstabela){ _itenstabela = itenstabela;}
    public int getItenstabela(){
        return this._itenstabela;
    }

    public void setText1(String text1){ _text1 = text1;}
    public String getText1(){
        return this._text1;
    }

    public void setText2(String text2){ _text2 = text2;}
    public String getText2(){
        return this._text2;
    }

    public void setText3(String text3){ _text3 = text3;}
    public String getText3(){
        return this._text3;
    }

    public void setText4(String text4){ _text4 = text4;}
    public String getText4(){
        return this._text4;
    }
}
