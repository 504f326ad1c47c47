// Part of the backend stand-in (see BackendStandIn): helpers over the in-memory JSON records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Finding, filtering, paging and numbering records held as JsonObjects in JsonArrays. */
final class Store {
    private Store() {
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonObject byId(JsonArray list, String id) {
        return find(list, "id", id);
    }

    static JsonObject find(JsonArray list, String field, String value) {
        if (list == null || value == null) {
            return null;
        }
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray filter(JsonArray list, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Records whose field equals value; a null value keeps everything. */
    static JsonArray where(JsonArray list, String field, String value) {
        return value == null ? list : filter(list, o -> value.equals(str(o, field)));
    }

    /** Records whose field contains text; a null text keeps everything. */
    static JsonArray like(JsonArray list, String field, String text) {
        return text == null ? list : filter(list, o -> str(o, field) != null && str(o, field).contains(text));
    }

    /** A page in the shape the app's *ListBean classes read: records, total, size, current, pages. */
    static JsonObject page(JsonArray list, int current, int size) {
        current = Math.max(1, current);
        size = size <= 0 ? 10 : size;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < list.size() && i < current * size; i++) {
            records.add(list.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", list.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (list.size() + size - 1) / size);
        return page;
    }

    static boolean remove(JsonArray list, Predicate<JsonObject> which) {
        List<JsonElement> gone = new ArrayList<>();
        for (JsonElement e : list) {
            if (which.test(e.getAsJsonObject())) {
                gone.add(e);
            }
        }
        for (JsonElement e : gone) {
            list.remove(e);
        }
        return !gone.isEmpty();
    }

    /** The next free numeric id in a list, as a string. */
    static String nextId(JsonArray list) {
        long max = 1000;
        for (JsonElement e : list) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), "id")));
            } catch (Exception ignored) {
                // non-numeric ids do not take part
            }
        }
        return String.valueOf(max + 1);
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** Copies every field of from onto to (a shallow merge). */
    static JsonObject merge(JsonObject to, JsonObject from) {
        for (String k : from.keySet()) {
            to.add(k, from.get(k));
        }
        return to;
    }
}
