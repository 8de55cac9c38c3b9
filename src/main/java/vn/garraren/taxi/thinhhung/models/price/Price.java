/*
 * Holds one row of a price table (model name, seat count, amount) and uses a list of such rows to
 * fill in the price and promotion data of each CarItem. getPrice finds each car's base price
 * through getPriceByCarItem, which matches the part of the model name before the first underscore
 * against the car type, ignoring case, and also matches the seat count. It then applies the
 * ticket's discount, if there is one, and stores the base price and final price on the item. A
 * "BatKy" item, if present, is reset first. It then gets the min/max range of prices and of final
 * prices taken from cars that are not in its exclusion list.
 */
package vn.garraren.taxi.thinhhung.models.price;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vn.garraren.taxi.thinhhung.networking.model.CarItem;
import vn.garraren.taxi.thinhhung.networking.model.PromotionItemData;
import vn.garraren.taxi.thinhhung.networking.model.TicketInfo;

public class Price {
    private String ModelName;
    /**
     * Compared for equality against CarItem.getCountSeat() when looking up a row.
     */
    private int Sheat;
    private int Quality;
    /**
     * The amount returned as a car's base price by getPriceByCarItem.
     */
    private int Money;

    public Price() {
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public int getSheat() {
        return Sheat;
    }

    public void setSheat(int sheat) {
        Sheat = sheat;
    }

    public int getQuality() {
        return Quality;
    }

    public void setQuality(int quality) {
        Quality = quality;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }


    public static void    getPrice(ArrayList<Price> prices, List<CarItem> carItems, TicketInfo ticketInfo)
    {
        // May be null. The two range lists are created only when it exists, which is why every
        // later add to them sits behind a batkyitem null check.
        CarItem batkyitem = CarItem.getBatKyItem(carItems);
        ArrayList<Integer> priceBatKy = null;
        ArrayList<Integer> finalPriceBatKy = null;
        if (batkyitem != null) {
            priceBatKy = new ArrayList<>();
            finalPriceBatKy = new ArrayList<>();
            // Clears the range item's earlier promotion result, so a stale discount does not
            // survive when no car supplies a new one in this pass.
            batkyitem.getPromotionItemData().setDiscount(null);
            batkyitem.getPromotionItemData().setIsPercent(false);
            batkyitem.getPromotionItemData().setError("NoPromotion");
            batkyitem.setPrice(0);
            Log.e("Price" , "x\u00f3a gia model = " + batkyitem.getName() );

        }


        for (CarItem item : carItems){
            if (item.isBatKy()) continue;
            int price = getPriceByCarItem(prices, item);
            // Cars with no matching row (-1) or with a zero price are skipped entirely, so their
            // price and promotion data keep whatever an earlier call set.
            if (price <= 0) continue;
            item.getPromotionItemData().setPrices(Collections.singletonList(price));
            if(batkyitem != null) {
                // Excluded car types add nothing to the range item's price span.
                if (!batkyitem.getListLoaiTru().contains(item.getCarType())) priceBatKy.add(price);
            }
            item.setPrice(price);
            Log.e("Price" , "set gia model = " + item.getName() + " gia = " + price);
            int disCount = 0 ;
            // Default no-promotion state; with a null ticketInfo the car keeps it and disCount
            // stays 0, so the final price equals the base price.
            item.getPromotionItemData().setDiscount(null);
            item.getPromotionItemData().setIsPercent(false);
            item.getPromotionItemData().setError("NoPromotion");


            if(ticketInfo != null)
            {
                PromotionItemData promotionItemData = ticketInfo.getPromotionMoney(price,item.getCarType(),item.getCountSeat());
                // A negative discount leaves disCount at 0, but the negative value is still copied
                // onto the item below.
                if(promotionItemData.getDiscount() < 0)
                {

                }else {
                    if(promotionItemData.getError() == null)
                    {
                        if(promotionItemData.getIsPercent())
                        {
                            // Percent case, for example price 200000 with discount 10 gives
                            // round(200000 * 0.1) = 20000.
                            disCount = (int)Math.round( price * ( (promotionItemData.getDiscount()) /100.0));
                        }else {disCount = promotionItemData.getDiscount();}
                        // The range item receives the discount of every qualifying car in turn, so
                        // the last one in list order wins.
                        if(batkyitem!= null && !batkyitem.getListLoaiTru().contains(item.getCarType()))
                        {
                            batkyitem.getPromotionItemData().setDiscount(promotionItemData.getDiscount());
                            batkyitem.getPromotionItemData().setIsPercent(promotionItemData.getIsPercent());
                        }
                    }


                }

                item.getPromotionItemData().setDiscount(-1);

                // Copied even when the ticket reports an error or a negative discount, so callers
                // can read the ticket's verdict from the item.
                item.getPromotionItemData().setDiscount(promotionItemData.getDiscount());
                item.getPromotionItemData().setIsPercent(promotionItemData.getIsPercent());
                item.getPromotionItemData().setError(promotionItemData.getError());

            }
            int finalPrice = 0;
            // The final price never goes below 0: price 50000 with discount 60000, or with an
            // equal discount, yields 0.
            if(price > disCount)
            {
                finalPrice = price -disCount;
            }
            item.getPromotionItemData().setFinalPrices(Collections.singletonList( finalPrice ));
            if(batkyitem == null) {continue;}
            if(batkyitem.getListLoaiTru().contains(item.getCarType())) continue;
            // Only reached for a non-excluded car when the range item exists, matching the rule
            // used for priceBatKy.
            finalPriceBatKy.add(finalPrice);



        }

        // Sorted ascending to take the span, for example 300000, 250000, 300000 gives [250000,
        // 300000]; when all values are equal a single value is stored.
        if(priceBatKy != null && priceBatKy.size() > 0)
        {
            Collections.sort(priceBatKy);
            int min = priceBatKy.get(0);
            int max = priceBatKy.get(priceBatKy.size()-1);
            if(min == max)
            {
                batkyitem.getPromotionItemData().setPrices(Collections.singletonList(min));
            }else {
                batkyitem.getPromotionItemData().setPrices(Arrays.asList(min , max));
            }
        }else {
            // No contributing car, so the range item gets null prices rather than an empty list.
            if(batkyitem == null) {}else {
                batkyitem.getPromotionItemData().setPrices(null);
            }
        }
        if(finalPriceBatKy != null && finalPriceBatKy.size() > 0)
        {
            Collections.sort(finalPriceBatKy);
            int min = finalPriceBatKy.get(0);
            int max = finalPriceBatKy.get(finalPriceBatKy.size()-1);
            if(min == max)
            {
                batkyitem.getPromotionItemData().setFinalPrices(Collections.singletonList(min));
            }else {
                batkyitem.getPromotionItemData().setFinalPrices(Arrays.asList(min , max));
            }
        }else {
            if(batkyitem == null) {}else {
                batkyitem.getPromotionItemData().setFinalPrices(null);
            }
        }
    }

    /**
     * Linear scan that returns the first row matching both type and seat count, or -1 when none
     * does; each row's ModelName must be non-null.
     */
    public static int   getPriceByCarItem(ArrayList<Price> prices, CarItem carItem) {
        for (Price price : prices) {
            if (price.getModelNameHeader().equalsIgnoreCase(carItem.getCarType())) {
                if (price.getSheat() == carItem.getCountSeat()) return price.getMoney();
            }
        }
        return -1;
    }

    /**
     * Keeps only the text before the first underscore, so "SUV_7" becomes "SUV"; a name without an
     * underscore is returned whole.
     */
    public String   getModelNameHeader() {
        if (ModelName.contains("_"))
            return ModelName.split("_")[0];
        return ModelName;
    }
}
