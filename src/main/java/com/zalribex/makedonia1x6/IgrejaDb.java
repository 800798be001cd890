/*
 * Holds one row of church data as a plain mutable record: an integer id plus a local id, name, php
 * link text, stat start date and quantity, a delete-all code and counter, and a notify flag.
 * Values go in through a constructor or the setters and come out through the matching getters. No
 * method checks or converts anything, so nulls and any text pass through unchanged. The two full
 * constructors differ only in whether the id is given.
 */
package com.zalribex.makedonia1x6;

//dados e links de cada igreja
public class IgrejaDb {
    //nomes das colunas
    private int _id;
    private String _idlocal;
    private String _igreja;
    private String _php;
    /**
     * The start date and the quantity are kept as text and never parsed here, so whatever format
     * the caller stores is returned as is.
     */
    private String _datainiciostat;
    private String _qtdestat;
    private String _codapagatudo;
    /**
     * The counter and the notify flag are plain ints with no range check, and both are 0 after the
     * no-argument constructor.
     */
    private int _countapagatudo;
    private int _notifica;

    /**
     * Leaves every field at its Java default, with the id, counter and notify flag at 0 and the
     * text fields null, to be filled through the setters.
     */
    public IgrejaDb() {
    }

    public IgrejaDb(int id, String idlocal, String igreja, String php, String datainiciostat, String qtdestat, String codapagatudo, int countapagatudo, int notifica) {
        this._id = id;
        this._idlocal = idlocal;
        this._igreja = igreja;
        this._php = php;
        this._datainiciostat = datainiciostat;
        this._qtdestat = qtdestat;
        this._codapagatudo = codapagatudo;
        this._countapagatudo = countapagatudo;
        this._notifica = notifica;

    }
    /**
     * Builds the record without an id, so _id stays 0 until setID is called.
     */
    public IgrejaDb(String idlocal, String igreja, String php, String datainiciostat, String qtdestat, String codapagatudo, int countapagatudo, int notifica) {
        this._idlocal = idlocal;
        this._igreja = igreja;
        this._php = php;
        this._datainiciostat = datainiciostat;
        this._qtdestat = qtdestat;
        this._codapagatudo = codapagatudo;
        this._countapagatudo = countapagatudo;
        this._notifica = notifica;

    }
    // id coluna
    public void setID(int id){ _id = id;}
    public int getID(){ return this._id;}
    //id local
    public void setIdlocal(String idlocal){ _idlocal = idlocal;}
    public String getIdlocal(){
        return this._idlocal;
    }
    // nome da igreja
    public void setIgreja(String igreja){ _igreja = igreja;}
    public String getIgreja(){
        return this._igreja;
    }
    // link php
    public void setPhp(String php){ _php = php;}
    public String getPhp(){
        return this._php;
    }
    //data inicio stat
    public void setDatainiciostat(String datainiciostat){ _datainiciostat = datainiciostat;}
    public String getDatainiciostat(){
        return this._datainiciostat;
    }

    //quantidade stat
    public void setQtdestat(String qtdestat){ _qtdestat = qtdestat;}
    public String getQtdestat(){
        return this._qtdestat;
    }

    //código apagar tudo
    public void setCodapagatudo(String codapagatudo){ _codapagatudo = codapagatudo;}
    public String getCodapagatudo(){
        return this._codapagatudo;
    }

    //contador apagar tudo
    public void setCountapagatudo(int countapagatudo){ _countapagatudo = countapagatudo;}
    public int getCountapagatudo(){
        return this._countapagatudo;
    }
    //notifica
    public void setNotifica(int notifica){ _notifica = notifica;}
    public int getNotifica(){
        return this._notifica;
    }

}
