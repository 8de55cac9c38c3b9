/*
 * Holds one route record with an id, an ordering number, a name, a vehicle type and two limit
 * values, and orders records by their ordering number. The one-way time is kept as a number of
 * minutes. Each time it is set, a display string is rebuilt, so reading it needs no formatting.
 * getThoiGianTuyen1Chieu builds a shorter form on demand from the same number.
 */
package vn.garraren.taxi.thinhhung.models;

import androidx.annotation.NonNull;

import java.util.Locale;

public class TuyenModel implements Comparable {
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

	/**
	 * Setting the time also rebuilds strThoiGianKhongChe1Chieu, so its getter returns null until
	 * this setter has been called once.
	 */
	public void setThoiGianKhongChe1Chieu(double thoiGianKhongChe1Chieu) {
		ThoiGianKhongChe1Chieu = thoiGianKhongChe1Chieu;
		// Values under 60 give minutes only, exact multiples of 60 give hours only, and anything
		// else gives both. For example, 45 gives "45 phút ", 120 gives "2 giờ " and 135 gives "2
		// giờ 15 phút". The int casts truncate any fraction.
		if (ThoiGianKhongChe1Chieu < 60)
			strThoiGianKhongChe1Chieu =  String.format(Locale.ENGLISH, "%d phút ", (int) ThoiGianKhongChe1Chieu);
		else if (ThoiGianKhongChe1Chieu % 60 == 0)
			strThoiGianKhongChe1Chieu =  String.format(Locale.ENGLISH, "%d giờ ", (int) ThoiGianKhongChe1Chieu / 60);
		else
			strThoiGianKhongChe1Chieu =  String.format(Locale.ENGLISH, "%d giờ %d phút", (int) ThoiGianKhongChe1Chieu / 60, (int) ThoiGianKhongChe1Chieu % 60);
	}

	public String getStrThoiGianKhongChe1Chieu() {
		return strThoiGianKhongChe1Chieu;
	}

	@Override
	public int compareTo(@NonNull Object o) {
		// The argument must be a TuyenModel, otherwise the cast throws ClassCastException.
		return compareTo((TuyenModel) o);
	}

	public int compareTo(@NonNull TuyenModel objTuyen) {
		// Sorting is ascending by Sothutu: a negative result places this record first.
		return this.getSothutu() - objTuyen.getSothutu();
	}

	public String getThoiGianTuyen1Chieu() {
		String strThoiGian = "";
		// A zero or negative time yields an empty string; 135 yields the compact "2h15phút".
		if(ThoiGianKhongChe1Chieu > 0){
			if(ThoiGianKhongChe1Chieu < 60){
				strThoiGian = String.format(Locale.ENGLISH, "%dphút ", (int)ThoiGianKhongChe1Chieu);
			}
			else if((ThoiGianKhongChe1Chieu % 60)==0){
				strThoiGian = String.format(Locale.ENGLISH, "%dh", (int)ThoiGianKhongChe1Chieu / 60);
			}
			else {
				strThoiGian = String.format(Locale.ENGLISH, "%dh%dphút",(int)ThoiGianKhongChe1Chieu/60, (int)ThoiGianKhongChe1Chieu%60);
			}
		}
		return strThoiGian;
	}
}
