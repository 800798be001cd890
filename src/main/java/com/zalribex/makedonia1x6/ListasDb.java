/*
 * Holds one list entry as a mutable record with an integer id, a name and a unique code. Values
 * are set through a constructor or the setters and read back unchanged by the getters.
 */
package com.zalribex.makedonia1x6;

// lista de listas
public class ListasDb {
    //nomes das colunas
    private int _id;
    private String _nome;
    private String _codigounico;

    public ListasDb() {
    }
    public ListasDb(int id, String nome, String codigounico) {
        this._id = id;
        this._nome = nome;
        this._codigounico = codigounico;
    }
    /**
     * With no id argument, _id stays 0 until setID assigns one.
     */
    public ListasDb(String nome, String codigounico) {
        this._nome = nome;
        this._codigounico = codigounico;
    }
    // id coluna
    public void setID(int id){ _id = id;}
    public int getID(){ return this._id;}
    //nome
    public void setNome(String nome){ _nome = nome;}
    public String getNome(){
        return this._nome;
    }
    //código único
    public void setCodigounico(String codigounico){ _codigounico = codigounico;}
    public String getCodigounico(){
        return this._codigounico;
    }

}
