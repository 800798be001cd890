/*
 * Holds one system user as a mutable record: an integer id plus name, cpf, city, activation date
 * and a unique code, all stored as text. The full constructor sets every field and the shorter one
 * sets all but the id. Each getter returns exactly what its setter or constructor stored, with no
 * validation.
 */
package com.zalribex.makedonia1x6;

//usuários do sistema
public class ListaUsuariosSistemaDb {
    //nomes das colunas
    private int _id;
    private String _nome;
    /**
     * The cpf is kept as a String, so any formatting or leading zeros are kept, and nothing here
     * checks its digits.
     */
    private String _cpf;
    private String _cidade;
    /**
     * The activation date is plain text that is never parsed, so its format is whatever the caller
     * supplies.
     */
    private String _dataativacao;
    private String _codigounico;

    public ListaUsuariosSistemaDb() {
    }

    public ListaUsuariosSistemaDb(int id, String nome, String cpf, String cidade, String dataativacao, String codigounico) {
        this._id = id;
        this._nome = nome;
        this._cpf = cpf;
        this._cidade = cidade;
        this._dataativacao = dataativacao;
        this._codigounico = codigounico;
    }
    /**
     * Leaves _id at 0 until setID assigns one.
     */
    public ListaUsuariosSistemaDb(String nome, String cpf, String cidade, String dataativacao, String codigounico) {
        this._nome = nome;
        this._cpf = cpf;
        this._cidade = cidade;
        this._dataativacao = dataativacao;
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
    // cpf
    public void setCpf(String cpf){ _cpf = cpf;}
    public String getCpf(){
        return this._cpf;
    }
    //cidade text
    public void setCidade(String cidade){ _cidade = cidade;}
    public String getCidade(){
        return this._cidade;
    }

    //dataativacao texto
    public void setDataativacao(String dataativacao){ _dataativacao = dataativacao;}
    public String getDataativacao(){
        return this._dataativacao;
    }

    //codigounico
    public void setCodigounico(String codigounico){ _codigounico = codigounico;}
    public String getCodigounico(){
        return this._codigounico;
    }


}
