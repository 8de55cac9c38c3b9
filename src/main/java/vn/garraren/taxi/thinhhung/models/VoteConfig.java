/*
 * Holds the rating settings read from JSON by Gson: how many days a rating stays open, the tag
 * phrases offered to the rider and how many ratings are allowed. The constructor fills defaults,
 * so a missing key keeps its default value.
 */
package vn.garraren.taxi.thinhhung.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class VoteConfig {

    @SerializedName("soNgayHetHanDanhGia")
    @Expose
    private Integer soNgayHetHanDanhGia;
    @SerializedName("tags")
    @Expose
    private List<String> tags = null;
    @SerializedName("soLanDanhGia")
    @Expose
    private Integer soLanDanhGia;

    public Integer getSoLanDanhGia() {
        return soLanDanhGia;
    }

    public void setSoLanDanhGia(Integer soLanDanhGia) {
        this.soLanDanhGia = soLanDanhGia;
    }

    public Integer getSoNgayHetHanDanhGia() {
        return soNgayHetHanDanhGia;
    }

    public void setSoNgayHetHanDanhGia(Integer soNgayHetHanDanhGia) {
        this.soNgayHetHanDanhGia = soNgayHetHanDanhGia;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Gson calls this no-argument constructor before filling fields, which keeps these defaults
     * for absent keys. The Arrays.asList list is fixed-size, so change tags by replacing the list
     * with setTags.
     */
    public VoteConfig(){
        soNgayHetHanDanhGia = 3;
        tags = Arrays.asList("Tài xế chu đáo - thân thiện","Tài xế chuyên nghiệp","Sạch sẽ và thoải mái");
        soLanDanhGia = 1;
    }
}
