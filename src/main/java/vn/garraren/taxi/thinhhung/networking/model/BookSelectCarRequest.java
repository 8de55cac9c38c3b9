/*
 * Carries a booking request addressed to chosen taxis, identified as strings in a list, together
 * with the two DiaDiemModel locations, pick time, note, ticket and two integer estimates. Unlike
 * BookCarRequest, it has only the empty constructor, so callers build it step by step through
 * setters before sending it.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import java.util.List;

import vn.garraren.taxi.thinhhung.models.DiaDiemModel;

public class BookSelectCarRequest {
    /**
     * Stores the caller's list reference itself, so later edits to that list show through
     * getTaxis.
     */
    private List<String> taxis;
    private DiaDiemModel from;
    private DiaDiemModel target;
    private String pick_time;
    private String note;
    private String ticket;
    private int giatiendukien;
    private int quangduongdukien;

    /**
     * The only constructor, so every field starts null or 0, and any setter that is skipped leaves
     * that default in the request.
     */
    public BookSelectCarRequest() {
    }

    public List<String> getTaxis() {
        return taxis;
    }

    public void setTaxis(List<String> taxis) {
        this.taxis = taxis;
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

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public int getGiatiendukien() {
        return giatiendukien;
    }

    public void setGiatiendukien(int giatiendukien) {
        this.giatiendukien = giatiendukien;
    }

    public int getQuangduongdukien() {
        return quangduongdukien;
    }

    public void setQuangduongdukien(int quangduongdukien) {
        this.quangduongdukien = quangduongdukien;
    }
}
