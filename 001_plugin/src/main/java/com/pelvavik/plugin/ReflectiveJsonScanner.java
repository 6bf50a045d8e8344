/*
 * Searches an object graph by reflection for the first CopyOnWriteArrayList whose first element
 * has a string field containing a given substring. It then parses matching string fields of every
 * element of that list as JSON and collects one double from each. The matched flag, visited map
 * and values list are shared state for a single search, and the root is read only by
 * collectValues.
 */
package com.pelvavik.plugin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ReflectiveJsonScanner {
    /**
     * Once set, every later scan call returns at once, so only one list is ever processed.
     */
    public Boolean matched = Boolean.FALSE;
    /**
     * Marks objects already entered to stop cycles. It is a HashMap, so objects whose equals and
     * hashCode match count as one.
     */
    public HashMap visited = new HashMap<>();
    public List values = new ArrayList<>();
    public Object root;

    public ReflectiveJsonScanner(Object root) {
        this.root = root;
    }

    /**
     * Returns the first collected value, or 0 when none were found.
     */
    public double firstValue() {
        List list = collectValues();
        return list.isEmpty() ? 0 : ((Double) list.get(0));
    }

    /**
     * A second call rescans, but when a match was found earlier the scan returns at once and the
     * earlier values come back unchanged.
     */
    public List collectValues() {
        scan(root);
        return values;
    }

    // Walks the object graph by reflection until a matching CopyOnWriteArrayList is found.
    public final void scan(Object obj) {
        try {
            boolean found = false;
            if (matched || obj == null || visited.containsKey(obj)) {
                return;
            }
            // Core Java types are skipped, except CopyOnWriteArrayList, which is the target type.
            if (obj.getClass().getName().startsWith("java.") && !obj.getClass().getName().equals("java.util.concurrent.CopyOnWriteArrayList")) {
                return;
            }
            if (obj.getClass().getName().startsWith("android.")) {
                return;
            }

            // The object is recorded before its fields are visited, so a field pointing back at it
            // stops the recursion.
            visited.put(obj, null);
            if (obj instanceof CopyOnWriteArrayList) {
                CopyOnWriteArrayList list = (CopyOnWriteArrayList) obj;
                if (!list.isEmpty() && list.get(0) != null) {
                    Object data = list.get(0);
                    Class clazz = data.getClass();
                    outer1:
                    while (clazz != null) {
                        // An exception while fields of one class are read skips the rest of that
                        // class's fields, and the walk goes on with its superclass.
                        try {
                            for (Field field : clazz.getDeclaredFields()) {
                                if (field == null) {
                                    continue;
                                }
                                field.setAccessible(true);
                                Object fieldValue = field.get(data);
                                if (fieldValue instanceof String) {
                                    if (((String) fieldValue).contains("")) {
                                        found = true;
                                        break outer1;
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                        clazz = clazz.getSuperclass();
                    }
                }
                // Only a found list is processed, and a list that does not match ends this branch
                // without its elements being explored further.
                if (found) {
                    this.matched = true;
                    scanJsonList((CopyOnWriteArrayList) obj);
                }
                return;
            }
            // Every declared field of the class and each superclass is scanned recursively, depth
            // first.
            Class clazz = obj.getClass();
            while (clazz != null) {
                try {
                    for (Field field : clazz.getDeclaredFields()) {
                        if (field == null) {
                            continue;
                        }
                        field.setAccessible(true);
                        scan(field.get(obj));
                    }
                } catch (Throwable ignored) {
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Throwable ignored) {
        }
    }

    // Parses the JSON string fields of each list element and collects their numeric value.
    public final void scanJsonList(CopyOnWriteArrayList<Object> list) {
        try {
            // Each field of an element is checked, superclasses included, so one element can add
            // several values.
            for (Object obj : list) {
                Class clazz = obj.getClass();
                while (clazz != null) {
                    try {
                        for (Field field : clazz.getDeclaredFields()) {
                            if (field == null) {
                                continue;
                            }
                            field.setAccessible(true);
                            Object fieldValue = field.get(obj);
                            if (fieldValue instanceof String) {
                                if (((String) fieldValue).contains("")) {
                                    // A string that is not valid JSON, or that lacks the key,
                                    // throws, and the remaining fields of that class for this
                                    // element are skipped.
                                    JSONObject json = new JSONObject((String) fieldValue);
                                    double value = json.getDouble("");
                                    values.add(Double.valueOf(value));
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    clazz = clazz.getSuperclass();
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
