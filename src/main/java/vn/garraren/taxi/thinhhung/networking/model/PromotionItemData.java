package vn.garraren.taxi.thinhhung.networking.model;

import java.util.List;

/**
 * Price and promotion state of one car item, computed on the client (see models.price.Price).
 * prices are the original fares and finalPrices the fares after the discount; each holds one
 * value or a min-max pair. error null means the promotion applies.
 */
public class PromotionItemData {
    private Integer discount;
    private boolean isPercent;
    private String error;
    private List<Integer> prices;
    private List<Integer> finalPrices;

    public PromotionItemData() {
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public boolean getIsPercent() {
        return isPercent;
    }

    public void setIsPercent(boolean isPercent) {
        this.isPercent = isPercent;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<Integer> getPrices() {
        return prices;
    }

    public void setPrices(List<Integer> prices) {
        this.prices = prices;
    }

    public List<Integer> getFinalPrices() {
        return finalPrices;
    }

    public void setFinalPrices(List<Integer> finalPrices) {
        this.finalPrices = finalPrices;
    }

    /**
     * True when the promotion lowered the price, so the struck-through original price is shown
     * next to the final one.
     */
    public boolean isShowOriginPrice() {
        return prices != null && finalPrices != null && !prices.equals(finalPrices);
    }
}
