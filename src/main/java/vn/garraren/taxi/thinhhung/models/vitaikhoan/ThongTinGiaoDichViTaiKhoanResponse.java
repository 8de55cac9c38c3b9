/*
 * One wallet transaction record, sortable by time. The timestamp arrives as the string TimeUpdate;
 * setDate parses it into date using a fixed ISO-like pattern. Ordering compares the TimeUpdate
 * strings themselves, not the parsed Date. For timestamps in the same zero-padded
 * yyyy-MM-ddTHH:mm:ss form, that text order matches time order. The raw Comparable interface is
 * bridged to the typed compareTo overload by a cast.
 */
package vn.garraren.taxi.thinhhung.models.vitaikhoan;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ThongTinGiaoDichViTaiKhoanResponse implements Comparable{
    private int Id;
    private String Account;
    private String CompanyId;
    private String TimeUpdate;
    private String HandleUser;
    private int BookId;
    private int SoduHienTai;
    private int Money;
    private int Types;
    private String Actions;
    /**
     * Null until setDate parses TimeUpdate successfully.
     */
    private Date date;

    @Override
    public int compareTo(@NonNull Object o) {
        // The cast makes this call bind to the typed overload rather than recursing; comparing
        // against a non-matching type throws ClassCastException.
        return compareTo((ThongTinGiaoDichViTaiKhoanResponse) o);
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getTimeUpdate() {
        return TimeUpdate;
    }

    public void setTimeUpdate(String timeUpdate) {
        TimeUpdate = timeUpdate;
    }

    public int getTypes() {
        return Types;
    }

    public void setTypes(int types) {
        Types = types;
    }

    public String getActions() {
        return Actions;
    }

    public void setActions(String actions) {
        Actions = actions;
    }

    public int getBookId() {
        return BookId;
    }

    public void setBookId(int bookId) {
        BookId = bookId;
    }

    public String getHandleUser() {
        return HandleUser;
    }

    public void setHandleUser(String handleUser) {
        HandleUser = handleUser;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }

    public int getSoduHienTai() {
        return SoduHienTai;
    }

    public void setSoduHienTai(int soduHienTai) {
        SoduHienTai = soduHienTai;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Must run after TimeUpdate is set. On a parse failure the stack trace is printed and date
     * keeps its previous value.
     */
    public void setDate() {
        String sDate = this.TimeUpdate;
        // The pattern carries no zone, so the text is read in the device's default time zone, and
        // a new formatter is built on each call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            this.date = formatter.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public int compareTo( @NonNull ThongTinGiaoDichViTaiKhoanResponse o) {
        // Plain string comparison, so both TimeUpdate values must be non-null; "2020-01-02T..."
        // sorts after "2020-01-01T..." as expected.
        return this.getTimeUpdate().compareTo( o.getTimeUpdate());
    }
}
