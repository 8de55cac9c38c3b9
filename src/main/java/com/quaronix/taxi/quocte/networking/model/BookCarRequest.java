/*
 * Mutable request that gathers the values for one car booking: integer LoaiCuoc, Distance and
 * Money values, a ticket string, from and target DiaDiemModel objects, a pickup time string, a
 * note and a list of BookCarCondition. It is filled either through the full constructor or through
 * the empty constructor and the setters. No value is validated, and the list and model objects are
 * kept by reference, so later changes by the caller show up here.
 */
package com.quaronix.taxi.quocte.networking.model;

import vn.garraren.taxi.thinhhung.networking.model.BookCarCondition;
import vn.garraren.taxi.thinhhung.models.DiaDiemModel;

import java.util.List;

public class BookCarRequest {

    private int LoaiCuoc;
    /**
     * Distance and Money are ints, so the caller must round any fractional distance or amount
     * before setting them.
     */
    private int Distance;
    private int Money;
    /**
     * IdBangGiaTuyen is the only field the full constructor does not set; it stays 0 until
     * setIdBangGiaTuyen is called.
     */
    private int IdBangGiaTuyen;
    private String ticket;
    private DiaDiemModel from;
    private DiaDiemModel target;
    /**
     * Kept as a raw string; this class enforces no time format.
     */
    private String pick_time;
    private String note;
    private List<BookCarCondition> condition;

    /**
     * Leaves every int at 0 and every reference null, for filling through the setters.
     */
    public BookCarRequest() {
    }

    public BookCarRequest(int loaiCuoc, int distance, int money, String ticket, DiaDiemModel from, DiaDiemModel target, String pick_time, String note, List<BookCarCondition> condition) {
        this.LoaiCuoc = loaiCuoc;
        this.Distance = distance;
        this.Money = money;
        this.ticket = ticket;
        this.from = from;
        this.target = target;
        this.pick_time = pick_time;
        this.note = note;
        // The list is stored as given, not copied, so the caller and this request share the same
        // list.
        this.condition = condition;
    }

    public int getLoaiCuoc() {
        return LoaiCuoc;
    }

    public void setLoaiCuoc(int loaiCuoc) {
        LoaiCuoc = loaiCuoc;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }

    public int getIdBangGiaTuyen() {
        return IdBangGiaTuyen;
    }

    public void setIdBangGiaTuyen(int idBangGiaTuyen) {
        IdBangGiaTuyen = idBangGiaTuyen;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public DiaDiemModel getFrom() {
        return from;
    }

    public void setFrom(DiaDiemModel from) {
        this.from = from;
    }

    public DiaDiemModel getTarget() {
        return target;
    }

    public void setTarget(DiaDiemModel target) {
        this.target = target;
    }

    public String getPick_time() {
        return pick_time;
    }

    public void setPick_time(String pick_time) {
        this.pick_time = pick_time;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<BookCarCondition> getCondition() {
        return condition;
    }

    public void setCondition(List<BookCarCondition> condition) {
        this.condition = condition;
    }

}
