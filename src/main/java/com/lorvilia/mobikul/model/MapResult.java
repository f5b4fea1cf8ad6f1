/*
 * Mirrors the nested geometry.location.lat/lng path of one geocoding result so Gson can fill the
 * coordinates; other result fields are not mapped and are dropped.
 */
package com.lorvilia.mobikul.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One geocoding result. Only its geometry is read.
 */
public class MapResult {

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }

    public static class Geometry {
        @SerializedName("location")
        @Expose
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    /**
     * An absent lat or lng key leaves that field at 0.0, so a partial location reads as 0,0 rather
     * than failing.
     */
    public static class Location {
        @SerializedName("lat")
        @Expose
        private double lat;
        @SerializedName("lng")
        @Expose
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
