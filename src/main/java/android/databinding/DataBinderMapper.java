/*
 * Resolves data-binding requests by asking a list of mappers in turn. The list is built on first
 * use: it starts with the app's mapper and then adds, depth first, every mapper that mapper names
 * through collectDependencies, skipping any class already present. Each lookup returns the first
 * non-null binding or non-zero layout id in that order, so the app's own mapper is asked before
 * its dependencies. convertBrIdToString does not ask the mappers and reads BR by reflection
 * instead.
 */
package android.databinding;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What a data-binding build generates for the app: the mapper that DataBindingUtil creates. It
 * answers through the app's mapper and the mappers that it names in collectDependencies; each
 * mapper of the tree extends this class and overrides what it knows.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    private List<DataBinderMapper> mappers;

    /**
     * The list is built once, on first use, and kept. The field is assigned before add runs
     * because add both reads the list and appends to it.
     */
    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            add(new com.lorvilia.mobikulmp.DataBinderMapperImpl());
        }
        return mappers;
    }

    /**
     * Compares exact classes, so a second instance of a known mapper is dropped and a dependency
     * cycle ends the recursion; e.g. A naming B and B naming A yields [A, B].
     */
    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /**
     * 0 stands for an unknown tag, so a mapper that answers 0 passes the tag on to the next
     * mapper.
     */
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }

    /**
     * Checks the public fields of BR with getInt(null) and returns the name of the first field
     * whose value equals id. It returns null when none matches or when a field can't be read.
     */
    public String convertBrIdToString(int id) {
        for (Field field : com.lorvilia.mobikul.BR.class.getFields()) {
            try {
                if (field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
