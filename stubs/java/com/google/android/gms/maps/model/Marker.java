// Stands in for the Google Maps SDK's Marker: a marker on a map, kept by its map (its Owner), with position, title and tag.
package com.google.android.gms.maps.model;

public final class Marker {

    /** The map a marker is on: it drops the marker. */
    public interface Owner {
        void remove(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final String title;
    private Object tag;

    public Marker(MarkerOptions options, Owner owner) {
        this.owner = owner;
        position = options.getPosition();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.remove(this);
    }
}
