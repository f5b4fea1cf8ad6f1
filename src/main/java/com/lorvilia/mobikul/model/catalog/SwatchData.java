/*
 * Backs one swatch button as a data-binding observable: id, type, value and position describe the
 * swatch, and selected and enabled hold its state. Only selected is Bindable, and setSelected
 * sends BR.selected so that a bound view sees a change of choice. The other setters store their
 * values without a notice.
 */
package com.lorvilia.mobikul.model.catalog;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;

/**
 * One swatch button of a configurable attribute. All fields are set by the app.
 */
public class SwatchData extends BaseObservable {

    /**
     * No constructor is declared, so the fields start as null, 0 or false until the setters run.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("position")
    @Expose
    private int position;
    @SerializedName("selected")
    @Expose
    private boolean selected;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Without this notice a bound button would not see the new selected value.
        notifyPropertyChanged(BR.selected);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
