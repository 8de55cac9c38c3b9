/*
 * Holds one condition record: a min and max bound, a value, an id, a car model, a seat count and a
 * note. Every numeric field is a boxed Integer, so a missing value stays null rather than becoming
 * 0. Callers must check for null before unboxing into an int, or they get a NullPointerException.
 */
package vn.garraren.taxi.thinhhung.networking.model;

public class Condition {
    /**
     * Nothing in the class enforces min <= max, or that value lies between the bounds.
     */
    private Integer min;
    private Integer max;
    private Integer value;
    private Integer id;
    private String model;
    private Integer seats;
    private String note;

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
