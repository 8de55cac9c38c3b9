package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notification list reply. Callers read data only when status is 1.
 */
public class ThongBaoResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("data")
    @Expose
    private List<ThongBao> data;

    public int getStatus() {
        return status;
    }

    public List<ThongBao> getData() {
        return data;
    }

    /**
     * One notification. Sorting puts the oldest first, so after sort and reverse the newest is
     * first.
     */
    public static class ThongBao implements Comparable<ThongBao> {

        /**
         * 0 text, 1 picture link, 2 to 4 HTML.
         */
        @SerializedName("Type")
        @Expose
        private int type;

        @SerializedName("Content")
        @Expose
        private String content;

        @SerializedName("Note")
        @Expose
        private String note;

        /**
         * "yyyy-MM-dd'T'HH:mm:ss". This fixed-width form sorts by time as plain text.
         */
        @SerializedName("CreateTime")
        @Expose
        private String createTime;

        public String getContent() {
            return content;
        }

        public String getNote() {
            return note;
        }

        public int getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Ascending by createTime. A missing createTime counts as the oldest.
         */
        @Override
        public int compareTo(ThongBao other) {
            if (createTime == null) {
                return other.createTime == null ? 0 : -1;
            }
            if (other.createTime == null) {
                return 1;
            }
            return createTime.compareTo(other.createTime);
        }
    }
}
