/*
 * Server reply that wraps a list of Price rows (the input to Price.getPrice) together with a
 * status code and a message.
 */
package vn.garraren.taxi.thinhhung.models.price;

import java.util.ArrayList;

public class PriceResponse {
    private ArrayList<Price> prices;
    private int status;
    private String message;

    public ArrayList<Price> getPrices() {
        return prices;
    }

    public void setPrices(ArrayList<Price> prices) {
        this.prices = prices;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
