/*
 * Holds rating settings read through Gson: a count, a number of days and a list of tag texts. Each
 * has a default that stays in place when the JSON leaves that key out.
 */
package com.quaronix.taxi.quocte.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class VoteConfig {
    @SerializedName("soLanDanhGia")
    @Expose
    private Integer soLanDanhGia = 1;
    @SerializedName("soNgayHetHanDanhGia")
    @Expose
    private Integer soNgayHetHanDanhGia = 3;
    @SerializedName("tags")
    @Expose
    private List<String> tags = Arrays.asList(
            "Tài xế chu đáo - thân thiện",
            "Tài xế chuyên nghiệp",
            "Sạch sẽ và thoải mái");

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
}
