/*
 * Models one account-statement movement: a concepto code, debe and haber amounts, and a date kept
 * as text. It has no Gson annotations or JSON helpers.
 */
package com.meldarex.emprendamos.db.entity;

public class EstadoCuentaMovimiento {

    /**
     * Codes start at 1, so a new object's default concepto of 0 matches no constant. Each code has
     * a matching label string beside it.
     */
    public static final int VENTA_CONTADO = 1;
    public static final String VENTA_CONTADO_STRING = "Venta de contado";
    public static final int VENTA_CREDITO = 2;
    public static final String VENTA_CREDITO_STRING = "Venta al credito";
    public static final int PAGO = 3;
    public static final String PAGO_STRING = "Pago realizado";

    private int id;

    private int concepto;

    private double debe;

    private double haber;

    private String fecha;

    public int getConcepto() {
        return concepto;
    }

    public double getDebe() {
        return debe;
    }

    public String getFecha() {
        return fecha;
    }

    public double getHaber() {
        return haber;
    }

    public int getId() {
        return id;
    }

    public void setConcepto(int concepto) {
        this.concepto = concepto;
    }

    public void setDebe(double debe) {
        this.debe = debe;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setHaber(double haber) {
        this.haber = haber;
    }

    public void setId(int id) {
        this.id = id;
    }
}
