/*
 * Holds one route entry with an order number, a name, a vehicle type and two limits, and turns its
 * one-way time value, treated as minutes, into display text. The setter for that time builds a
 * stored string at once, while getThoiGianTuyen1Chieu builds a shorter form from the field on each
 * call. compareTo sorts entries by Sothutu.
 */
package com.quaronix.taxi.quocte.models;

import androidx.annotation.NonNull;

import java.util.Locale;

public class TuyenModel implements Comparable<TuyenModel> {
    private int IdTuyen;
    private int Sothutu;
    private String TenTuyen;
    private String LoaiXe;
    private double KmKhongChe;
    private double ThoiGianKhongChe1Chieu;
    private String strThoiGianKhongChe1Chieu;

    public int getIdTuyen() {
        return IdTuyen;
    }

    public void setIdTuyen(int idTuyen) {
        IdTuyen = idTuyen;
    }

    public int getSothutu() {
        return Sothutu;
    }

    public void setSothutu(int sothutu) {
        Sothutu = sothutu;
    }

    public String getTenTuyen() {
        return TenTuyen;
    }

    public void setTenTuyen(String tenTuyen) {
        TenTuyen = tenTuyen;
    }

    public String getLoaiXe() {
        return LoaiXe;
    }

    public void setLoaiXe(String loaiXe) {
        LoaiXe = loaiXe;
    }

    public double getKmKhongChe() {
        return KmKhongChe;
    }

    public void setKmKhongChe(double kmKhongChe) {
        KmKhongChe = kmKhongChe;
    }

    public double getThoiGianKhongChe1Chieu() {
        return ThoiGianKhongChe1Chieu;
    }

    public void setThoiGianKhongChe1Chieu(double thoiGianKhongChe1Chieu) {
        ThoiGianKhongChe1Chieu = thoiGianKhongChe1Chieu;

        // Examples: 45 gives "45 phút ", 120 gives "2 giờ " and 150 gives "2 giờ 30 phút". A
        // fractional value such as 90.5 fails the %60 test, and the int casts, applied before the
        // division, drop the fraction, giving "1 giờ 30 phút". The text is built only here, so it
        // stays null until this setter runs.
        if (thoiGianKhongChe1Chieu < 60) {
            strThoiGianKhongChe1Chieu = String.format(Locale.ENGLISH, "%d phút ", (int) thoiGianKhongChe1Chieu);
        }
        else {
            if (thoiGianKhongChe1Chieu % 60 == 0) {
                strThoiGianKhongChe1Chieu = String.format(Locale.ENGLISH, "%d giờ ", (int) thoiGianKhongChe1Chieu / 60);
            }
            else {
                strThoiGianKhongChe1Chieu = String.format(Locale.ENGLISH, "%d giờ %d phút", (int) thoiGianKhongChe1Chieu / 60, (int) thoiGianKhongChe1Chieu % 60);
            }
        }
    }

    public String getStrThoiGianKhongChe1Chieu() {
        return strThoiGianKhongChe1Chieu;
    }

    @Override
    public int compareTo(@NonNull TuyenModel tuyenModel) {
        // Ascending by Sothutu: 3 against 5 returns -2, so entries with lower numbers come first.
        return this.getSothutu() - tuyenModel.getSothutu();
    }

    public String getThoiGianTuyen1Chieu() {
        String strThoiGianTuyen1Chieu = "";

        // Zero or negative times return the empty string. Otherwise 45 gives "45phút ", 120 gives
        // "2h" and 150 gives "2h30phút".
        if (ThoiGianKhongChe1Chieu > 0) {
            if (ThoiGianKhongChe1Chieu < 60) {
                strThoiGianTuyen1Chieu = String.format(Locale.ENGLISH, "%dphút ", (int) ThoiGianKhongChe1Chieu);
            }
            else {
                if (ThoiGianKhongChe1Chieu % 60 == 0) {
                    strThoiGianTuyen1Chieu = String.format(Locale.ENGLISH, "%dh", (int) ThoiGianKhongChe1Chieu / 60);
                }
                else {
                    strThoiGianTuyen1Chieu = String.format(Locale.ENGLISH, "%dh%dphút", (int) ThoiGianKhongChe1Chieu / 60, (int) ThoiGianKhongChe1Chieu % 60);
                }
            }
        }

        return strThoiGianTuyen1Chieu;
    }
}
