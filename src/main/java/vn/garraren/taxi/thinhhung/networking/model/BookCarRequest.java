/*
 * Gathers the data for a booking order in one mutable object: integer fare figures, two
 * DiaDiemModel locations, a pick time, a note and a list of BookCarCondition entries. It can be
 * built empty and filled by setters, or built through the nine-argument constructor. Both routes
 * need setIdBangGiaTuyen to give IdBangGiaTuyen a value other than 0.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import java.util.List;

import vn.garraren.taxi.thinhhung.models.DiaDiemModel;

public class BookCarRequest {
    private int LoaiCuoc;
    private int Distance;
    private int Money;
    /**
     * Not among the constructor's parameters, so it stays 0 unless setIdBangGiaTuyen is called
     * after construction.
     */
    private int IdBangGiaTuyen;
    private String ticket;
    private DiaDiemModel from;
    private DiaDiemModel target;
    private String pick_time;
    private String note;
    private List<BookCarCondition> condition;

    /**
     * Leaves every int at 0 and every reference null until the setters run.
     */
    public BookCarRequest() {
    }

    public BookCarRequest(int loaiCuoc, int distance, int money, String ticket, DiaDiemModel from, DiaDiemModel target, String pick_time, String note, List<BookCarCondition> condition) {
        LoaiCuoc = loaiCuoc;
        Distance = distance;
        Money = money;
        this.ticket = ticket;
        this.from = from;
        this.target = target;
        this.pick_time = pick_time;
        this.note = note;
        // Stores the caller's list reference itself, so later changes to that list show through
        // getCondition.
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
